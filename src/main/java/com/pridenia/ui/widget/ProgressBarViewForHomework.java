/*
 * Draws a circular progress ring with a centred label: a full track circle in the unreached
 * colour, a gradient arc whose sweep angle is the progress, and text that shows either the rate
 * with a percent sign or a homework layout. Built-in defaults are set first and then overridden by
 * any styled XML attributes. setValue stores the integer rate shown as text and moves the sweep
 * angle, either animated or at once, while setProgress moves only the angle, measured against
 * setMax. onDraw rebuilds sizes, arc bounds and paint state on every pass, so setters that don't
 * call invalidate take effect on the next redraw.
 */
package com.pridenia.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import com.pridenia.core.http.core.HttpDataSource;
import com.pridenia.ui.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 类说明：进度条
 */
public class ProgressBarViewForHomework extends View {
    /**
     * Size of the main label text in pixels; 40dp unless the textSize attribute overrides it.
     */
    private int mTextSize;
    private int mReachedStartColor;
    private int mReachedEndColor;
    private int mReachedHeight;
    private int mUnReachedColor;
    /**
     * Copied from mReachedHeight by default; onDraw strokes the track with mReachedHeight.
     */
    private int mUnReachedHeight;
    private Paint mPaint = new Paint();
    private int mInnerRadius;
    /**
     * Current sweep angle in degrees, so 0 to 360 covers 0 to 100 percent; setValue animates it
     * and setProgress sets it directly.
     */
    private float mCurrentValue = 0;
    private Context mContext;
    /**
     * 进度弧线左侧的偏移量
     */
    private int mPaddingTop;

    /**
     * 未完成进度的文字颜色
     */
    private int mUnReachedTextColor;
    private boolean mIsHiddenText;
    private boolean mIsHomework;
    private String mHomeworkWaitRead;
    private String mHomeworkHundredSymbol;
    private String mHomeworkSuccessRate;
    /**
     * Last value passed to setValue, drawn as the number in the centre; setProgress leaves it
     * unchanged.
     */
    private int mRate;
    /**
     * Static, so both sizes are converted from dp once, when the class loads.
     */
    private static final int HUNDRED_SIZE = DensityUtil.dp2px(12);//百分比
    private static final int SUCCESS_RATE_SIZE = DensityUtil.dp2px(20);//作业完成率：
    private int mWidth;
    private int mHeight;
    /**
     * Read only by setValue, so changing it affects later calls, not an animation already running.
     */
    private boolean mIsStartAnim = true;
    //渐变色集合
    private int[] mProgressColors;
    private Typeface mType;
    private boolean mIsWaitRead;
    /**
     * Mutable ARGB_8888 copy of the wait-read icon, with its size cached below; it must be set
     * before a draw with both the homework flag and the wait-read flag on, because onDraw draws it
     * in that branch.
     */
    private Bitmap unReadSymbolBmp;
    private int mBmpWidth;
    private int mBmpHeight;

    /**
     * Decodes the drawable resource, copies it and caches its pixel width and height for centring
     * in onDraw.
     */
    public void setHomeworkUnReadSymbol(int bitmapId) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), bitmapId);
        unReadSymbolBmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
        mBmpWidth = unReadSymbolBmp.getWidth();
        mBmpHeight = unReadSymbolBmp.getHeight();
    }

    /**
     * 设置文字颜色
     *
     * @param textColor 默认为未完成区域的颜色
     */
    public void setTextColor(int textColor) {
        // Nothing is invalidated here; the new colour shows on the next draw.
        mTextColor = textColor;
    }

    private int mTextColor;

    public ProgressBarViewForHomework(Context context) {
        // Both shorter constructors pass the platform progressBarStyle as the default style
        // attribute.
        this(context, null, android.R.attr.progressBarStyle);
    }

    public ProgressBarViewForHomework(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public ProgressBarViewForHomework(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults must come first, because initAttr uses the current field values as fallbacks
        // and only overwrites the attributes that are actually set.
        initDefaultAttrs(context);
        initCustomAttrs(context, attrs);
    }

    /**
     * 初始化默认值
     *
     * @param context
     */
    private void initDefaultAttrs(Context context) {
        mContext = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mTextSize = DensityUtil.dp2px(40);
        Resources resources = context.getResources();
        mReachedStartColor = resources.getColor(R.color.progress_bar_4d7df8);
        mReachedEndColor = resources.getColor(R.color.progress_bar_66b4fb);
        mReachedHeight = DensityUtil.dp2px(10);
        mUnReachedColor = resources.getColor(R.color.progress_bar_f5f1f4);
        mUnReachedTextColor = resources.getColor(R.color.progress_bar_999999);
        mUnReachedHeight = mReachedHeight;
        mInnerRadius = DensityUtil.dp2px(53);
        mPaddingTop = DensityUtil.dp2px(3);
        mIsHiddenText = false;//默认不隐藏进度显示
        mIsHomework = false;//默认不是作业完成率

        mHomeworkWaitRead = "";
        mHomeworkHundredSymbol = "";
        mHomeworkSuccessRate = "";
        mProgressColors = new int[]{mReachedStartColor, mReachedEndColor, mReachedStartColor};
        // The Impact font is loaded from assets once per view and reused for the centre text.
        mType = Typeface.createFromAsset(mContext.getAssets(), "fonts/impact.ttf");
        // Set last so the default text colour follows the unreached-text colour read above.
        mTextColor = mUnReachedTextColor;

    }

    /**
     * 初始化自定义属性
     *
     * @param context
     * @param attrs
     */
    private void initCustomAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Homework_BGAProgressBar);
        // getIndexCount covers only attributes present in the XML or style, so unset attributes
        // keep their defaults.
        int attrCount = typedArray.getIndexCount();
        for (int i = 0; i < attrCount; i++) {
            initAttr(typedArray.getIndex(i), typedArray);
        }
        // The TypedArray goes back to the framework pool; it must not be read after this.
        typedArray.recycle();
    }

    /**
     * Protected, so a subclass can override it to read extra attributes from the same styleable.
     */
    protected void initAttr(int attr, TypedArray typedArray) {
        if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_textSize) {
            mTextSize = typedArray.getDimensionPixelOffset(attr, mTextSize);
        } else if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_reached_startColor) {
            mReachedStartColor = typedArray.getColor(attr, mReachedStartColor);
        } else if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_reached_endColor) {
            mReachedEndColor = typedArray.getColor(attr, mReachedEndColor);
        } else if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_reachedHeight) {
            mReachedHeight = typedArray.getDimensionPixelOffset(attr, mReachedHeight);
        } else if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_unReachedColor) {
            mUnReachedColor = typedArray.getColor(attr, mUnReachedColor);
        } else if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_unReachedHeight) {
            mUnReachedHeight = typedArray.getDimensionPixelOffset(attr, mUnReachedHeight);
        } else if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_isHiddenText) {
            mIsHiddenText = typedArray.getBoolean(attr, mIsHiddenText);
        } else if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_isHomework) {
            mIsHomework = typedArray.getBoolean(attr, mIsHomework);
        } else if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_homework_waitRead) {
            mHomeworkWaitRead = typedArray.getString(attr);
        } else if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_homework_hundredSymbol) {
            mHomeworkHundredSymbol = typedArray.getString(attr);
        } else if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_homework_successRate) {
            mHomeworkSuccessRate = typedArray.getString(attr);
        } else if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_inner_radius) {
            mInnerRadius = typedArray.getDimensionPixelOffset(attr, mInnerRadius);
        } else if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_padding_top) {
            mPaddingTop = typedArray.getDimensionPixelOffset(attr, mPaddingTop);
        }
        // Rebuilt after every attribute, so the gradient holds the final start and end colours
        // whichever order the colour attributes arrive in.
        mProgressColors = new int[]{mReachedStartColor, mReachedEndColor, mReachedStartColor};
    }


    private void resetParams() {
        // Sizes are read on each draw instead of in onSizeChanged, so a resize is picked up on the
        // next frame.
        mWidth = getWidth();
        mHeight = getHeight();
    }

    private void initPaint() {
        // reset clears colour, shader, cap, text size and anti-aliasing, so each drawing step
        // starts clean and the sweep shader never tints the text; anti-aliasing is then restored.
        mPaint.reset();
        mPaint.setAntiAlias(true);
    }

    public void setValue(int value) {
        mRate = value;
        // Percent to whole degrees, truncated: 75 gives 270, 33 gives 118.8 and so 118.
        int finish = (int) (mRate / 100F * 360);
        if (mIsStartAnim) {
            // The animation starts from the current angle, so a new value moves on from where the
            // arc already is.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(mCurrentValue, finish);
            valueAnimator.setDuration(1000);
            Interpolator interpolator = new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // Cubic ease-out: at half time, input 0.5 gives 1 - 0.125 = 0.875, so the arc
                    // has covered 87.5 percent of the way after 500ms.
                    return 1 - (1 - input) * (1 - input) * (1 - input);//减速
                }
            };
            valueAnimator.setInterpolator(interpolator);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mCurrentValue = (float) animation.getAnimatedValue();
                    // Each animation frame redraws the view with the new angle.
                    invalidate();
                }
            });
            valueAnimator.start();
        } else {
            mCurrentValue = finish;
            invalidate();
        }
    }

    public void isStartAnim(boolean isStartAnim) {
        mIsStartAnim = isStartAnim;
    }

    private float max = 100;

    public void setMax(float max) {
        this.max = max;
    }

    public void setProgress(float progress) {
        // Maps progress to degrees against max, which defaults to 100: with max 50, progress 20
        // gives 144 degrees. Float division means a max of 0 gives infinity or NaN, not an
        // exception.
        mCurrentValue = progress / max * 360;
        invalidate();
    }

    public void isWaitRead(boolean isWaitRead) {
        // No redraw is requested; the flag is read by onDraw only in homework mode.
        mIsWaitRead = isWaitRead;
    }

    private RectF mRectF;

    @Override
    protected void onDraw(Canvas canvas) {
        resetParams();
        initPaint();
        mPaint.setStrokeWidth(mReachedHeight);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mUnReachedColor);
        mPaint.setAntiAlias(true);
        // Half the stroke width; the arc bounds are inset by it so the thick stroke, which is
        // centred on the path, stays inside the intended square.
        int interval = mReachedHeight / 2;
        // The rectangle is built on each draw from the current width, so a resized view gets a
        // new one. With int math, width 300, inner radius 100, stroke 20 and padding 6 give v =
        // 30, interval 10 and a rectangle of (64, 40, 284, 260).
        float v = (mWidth - 2 * (mInnerRadius + mReachedHeight)) / 2;
        float left = 2 * v - mPaddingTop;
        float right = left + (mInnerRadius + mReachedHeight) * 2 - interval;
        float top = v + interval;
        float bottom = v + (mInnerRadius + mReachedHeight) * 2 - interval;
        mRectF = new RectF(left + interval, top, right, bottom);
        // The canvas is turned -90 degrees so arc angle 0, and the start of the sweep gradient,
        // sit at the top of the view; the arc then grows clockwise from 12 o'clock. mRectF is laid
        // out for the turned canvas, so the track is drawn after the turn too.
        canvas.rotate(-90, mWidth / 2, mHeight / 2);
        // Full 360-degree track in the unreached colour, drawn under the progress arc.
        canvas.drawArc(mRectF, 0, 360, false, mPaint);

        initPaint();
        // 画当前进度百分比弧线
        mPaint.setStrokeWidth(mReachedHeight);
        mPaint.setStyle(Paint.Style.STROKE);
        // SweepGradient with null positions spaces the colours evenly around the centre; with
        // start, end, start the colour returns to its start value at 360 degrees, so there is no
        // hard seam.
        if (mProgressColors.length > 1) {
            mPaint.setShader(new SweepGradient(mWidth / 2, mHeight / 2, mProgressColors, null));
        } else {
            mPaint.setColor(mProgressColors[0]);
        }
        // Rounded caps make both ends of the progress arc round.
        mPaint.setStrokeCap(Paint.Cap.ROUND);//设置线冒样式
        canvas.drawArc(mRectF, 0, mCurrentValue, false, mPaint);
        if (!mIsHiddenText) {
            // Turns the canvas back to upright so the text is not drawn sideways.
            canvas.rotate(90, mWidth / 2, mHeight / 2);
            initPaint();
            mPaint.setColor(mTextColor);
            mPaint.setTextSize(mTextSize);
            mPaint.setTextAlign(Paint.Align.CENTER);//居中显示
            mPaint.setTypeface(mType);
            //计算baseline 使得文字居于当前水平线中间处
            float offset = (mPaint.getFontMetrics().descent + mPaint.getFontMetrics().ascent) / 2;
            float baseline = mHeight / 2 - offset;
            //调整百分比的显示位置，百分号在数字的右上角，整体相对居中
            final float percent_offset_x = DensityUtil.dp2px(-4);
            final float percent_offset_y = DensityUtil.dp2px(15);
            if (mIsHomework) {
                if (mIsWaitRead) {
                    //判断是不是pad设备
                    final boolean isPad = HttpDataSource.getInstance().getClientType().equals("pad");
                    if (isPad) {
                        mPaint.setTextSize(DensityUtil.dp2px(25));
                    } else {
                        mPaint.setTextSize(DensityUtil.dp2px(20));
                    }
                    // Net 10dp below the centred baseline, since 25dp down and 15dp up.
                    float text_baseline = baseline + DensityUtil.dp2px(25) - percent_offset_y;
                    // 中间绘制图片，图片下方绘制文字
                    canvas.drawBitmap(unReadSymbolBmp, (mWidth - mBmpWidth) / 2, baseline - percent_offset_y - mBmpHeight, mPaint);
                    canvas.drawText(mHomeworkWaitRead, mWidth / 2, text_baseline, mPaint);
                } else {
                    //绘制作业完成率数值――――start
                    String homework_rate_str = mRate + "";//绘制当前数字
                    float homework_rate_x = (mWidth / 2 + percent_offset_x);
                    float homework_rate_y = baseline - percent_offset_y;
                    // The number uses the large text size and font, centred 4dp left of the middle
                    // and raised 15dp.
                    canvas.drawText(homework_rate_str, homework_rate_x, homework_rate_y, mPaint);
                    // Measured before the text size changes, so the width is the number's width at
                    // the large size; measuring after setTextSize would give the smaller symbol's
                    // width.
                    int rateLen = (int) mPaint.measureText(mRate + "");//因为要计算当前数字整体长度，并且数字宽度不固定
                    mPaint.setTextSize(HUNDRED_SIZE);//绘制百分号
                    String homework_hundred_str = mHomeworkHundredSymbol;
                    // The 4dp terms cancel, leaving x at half the view width plus half the
                    // number's width, with integer division: width 300 and rateLen 51 give 175.
                    // The symbol is centre-aligned and shares the number's baseline.
                    float homework_hundred_x = (mWidth + rateLen) / 2 + DensityUtil.dp2px(4) + percent_offset_x;
                    float homework_hundred_y = baseline - percent_offset_y;
                    canvas.drawText(homework_hundred_str, homework_hundred_x, homework_hundred_y, mPaint);
                    //绘制作业完成率数值――――end
                    //绘制homework_successRate――――start
                    mPaint.setTextSize(SUCCESS_RATE_SIZE);
                    float homework_successRate_x = mWidth / 2;
                    // Label baseline is 7dp below the centred baseline, since 22dp down and 15dp
                    // up.
                    float homework_successRate_y = baseline + DensityUtil.dp2px(22) - percent_offset_y;
                    canvas.drawText(mHomeworkSuccessRate, homework_successRate_x, homework_successRate_y, mPaint);
                    //绘制homework_successRate――――end

                }
            } else {
                // Plain mode draws the rate with a percent sign exactly on the centred baseline.
                String value = mRate + "%";
                canvas.drawText(value, mWidth / 2, baseline, mPaint);
            }


        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measure(widthMeasureSpec);
        int height = measure(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY and AT_MOST both take the full offered size, so wrap_content fills the space the
     * parent allows; UNSPECIFIED gives 0.
     */
    private int measure(int measureSpec) {
        int result = 0;
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            result = size;
        } else {
            if (mode == View.MeasureSpec.AT_MOST) {
                result = size;
            } else {
                result = 0;
            }
        }
        return result;
    }

    /**
     * Linear RGB blend across evenly spaced colours, with alpha dropped since Color.rgb returns an
     * opaque colour. With three colours, fraction 0.25 lies in the first segment and gives first +
     * (second - first) * 0.25 * 2, halfway between the first two; a fraction exactly on a stop
     * returns that colour, and one outside 0..1 matches no case and leaves black.
     */
    private int getCurrentColor(float fraction, int[] colors) {
        int[] result = new int[3];
        float[][] tempColors = new float[colors.length][3];
        for (int i = 0; i < colors.length; i++) {
            tempColors[i][0] = (colors[i] & 0xff0000) >> 16;
            tempColors[i][1] = (colors[i] & 0xff00) >> 8;
            tempColors[i][2] = (colors[i] & 0xff);
        }
        float[] resultTemp = new float[3];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < tempColors.length; j++) {
                if (tempColors.length == 1) {
                    resultTemp = tempColors[j];
                    break;
                } else if (fraction == j / (tempColors.length - 1f)) {
                    resultTemp = tempColors[j];
                    break;
                } else if (fraction > j / (tempColors.length - 1f) && fraction < (j + 1f) / (tempColors.length - 1)) {
                    resultTemp[i] = (tempColors[j][i] - (tempColors[j][i] - tempColors[j + 1][i]) * (fraction - j / (tempColors.length - 1f)) * (tempColors.length - 1f));
                }
            }
        }
        result[0] = (int) resultTemp[0];
        result[1] = (int) resultTemp[1];
        result[2] = (int) resultTemp[2];
        return Color.rgb(result[0], result[1], result[2]);
    }

    public void setReachedStartAndEndColor(int startColor, int endColor) {
        // Uses the same start, end, start order as the attribute path for a seamless sweep; it
        // does not redraw or update mReachedStartColor and mReachedEndColor.
        mProgressColors = new int[]{startColor, endColor, startColor};
    }
}
