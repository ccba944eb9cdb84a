/*
 * Draws a circular progress ring: a full background ring, a sweep-gradient arc over it, and
 * optional centred text showing a percentage or a homework label. The progress is held as a sweep
 * angle in degrees, where 360 is a full ring. setProgress converts progress/max into that angle,
 * and setValue stores its argument as the angle, animated unless animation is switched off. The
 * constructors load resource defaults first and then let styled XML attributes override them.
 * onDraw reads the view size on every pass, rebuilds the arc bounds when the size changes, and
 * takes the text colour from the gradient at the arc's end.
 */
package com.pridenia.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import com.pridenia.ui.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ProgressBarView extends View {
    /**
     * Pixel sizes for the homework percent symbol and the success-rate line, computed once when
     * the class loads.
     */
    private static final int HUNDRED_SIZE = DensityUtil.dp2px(12);
    private static final int SUCCESS_RATE_SIZE = DensityUtil.dp2px(15);
    private Context mContext;

    private Paint mPaint;

    private int mReachedStartColor;//进度条已经到达的颜色
    private int mReachedEndColor;//进度条已经到达的颜色
    private int mReachedHeight;//进度条已到达的高度
    private int mUnReachedColor;//进度条没有到达部分的颜色
    private int mUnReachedHeight;//进度条未到达的高度
    private int mUnReachedTextColor;//字体没有到达部分的颜色
    private int mTextSize;//字体的大小
    private boolean mIsStartAnim = true; // 加载动画开关

    /**
     * Start, end, start: the sweep gradient returns to the start colour at 360°, so there is no
     * visible colour jump where the gradient wraps at the top.
     */
    private int[] mProgressColors;//渐变色数组
    private String mHomeworkWaitRead;//等待统计
    private String mHomeworkHundredSymbol;//百分号文字
    private String mHomeworkSuccessRate;//正确率文字

    /**
     * Divisor used by setProgress; a max of 0 makes the division produce infinity or NaN.
     */
    private float max = 100; // 默认需要完成的状态数值设为100
    /**
     * Sweep angle in degrees; onDraw divides it by 360 to get the fraction used for the text and
     * its colour.
     */
    private float mCurrentValue = 0; // 当前进度数值

    private int mWidth;
    private int mHeight;
    /**
     * Cached arc bounds, inset by half the stroke width so the stroke stays inside the view.
     */
    private RectF mRectF;

    private boolean mIsHiddenText;//是否隐藏进度
    private boolean mIsHomework;//是不是作业
    private boolean mIsWaitRead;//是否等待阅读

    public ProgressBarView(Context context) {
        this(context, null, android.R.attr.progressBarStyle);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    /**
     * Defaults must be set before the attributes are read, so that attributes found in XML
     * overwrite them and missing ones keep their defaults.
     */
    public ProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        initDefaultAttrs(context);
        initCustomAttrs(context, attrs);
    }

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

        mIsHiddenText = false;
        mIsHomework = false;
        mHomeworkWaitRead = "";
        mHomeworkHundredSymbol = "";
        mHomeworkSuccessRate = "";
        mProgressColors = new int[]{mReachedStartColor, mReachedEndColor, mReachedStartColor};
    }

    /**
     * 初始化自定义属性
     */
    private void initCustomAttrs(Context context, AttributeSet attrs) {
        // getIndexCount covers only the attributes actually present, so the loop touches nothing
        // that XML leaves unset.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Homework_BGAProgressBar);
        int attrCount = ta.getIndexCount();
        for (int i = 0; i < attrCount; i++) {
            initAttr(ta.getIndex(i), ta);
        }
        ta.recycle();
    }

    /**
     * 设置自定义属性
     */
    protected void initAttr(int attr, TypedArray ta) {
        if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_textSize) {
            mTextSize = ta.getDimensionPixelOffset(attr, mTextSize);
        } else if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_reached_startColor) {
            mReachedStartColor = ta.getColor(attr, mReachedStartColor);
        } else if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_reached_endColor) {
            mReachedEndColor = ta.getColor(attr, mReachedEndColor);
        } else if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_reachedHeight) {
            mReachedHeight = ta.getDimensionPixelOffset(attr, mReachedHeight);
        } else if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_unReachedColor) {
            mUnReachedColor = ta.getColor(attr, mUnReachedColor);
        } else if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_unReachedHeight) {
            mUnReachedHeight = ta.getDimensionPixelOffset(attr, mUnReachedHeight);
        } else if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_isHiddenText) {
            mIsHiddenText = ta.getBoolean(attr, mIsHiddenText);
        } else if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_isHomework) {
            mIsHomework = ta.getBoolean(attr, mIsHomework);
        } else if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_homework_waitRead) {
            mHomeworkWaitRead = ta.getString(attr);
        }else if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_homework_hundredSymbol) {
            mHomeworkHundredSymbol = ta.getString(attr);
        }else if (attr == R.styleable.Homework_BGAProgressBar_bga_pb_homework_successRate) {
            mHomeworkSuccessRate = ta.getString(attr);
        }
        // Rebuilt after every attribute, so once the loop ends the gradient holds whatever start
        // and end colours were read last.
        mProgressColors = new int[]{mReachedStartColor, mReachedEndColor, mReachedStartColor};
    }

    private void resetParams() {
        mWidth = getWidth();
        mHeight = getHeight();
    }

    private void initPaint() {
        // Clears the shader, text size, colour and alignment left by the previous drawing step
        // before each part of onDraw.
        mPaint.reset();
        mPaint.setAntiAlias(true);
    }

    /**
     * 设置百分比或数値
     */
    public void setValue(final float value) {
        // Animates from the angle currently shown to the new value over 1000 ms.
        if (mIsStartAnim) {
            ValueAnimator progressAnim = ValueAnimator.ofFloat(mCurrentValue, value);
            progressAnim.setDuration(1000);
            progressAnim.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    // 1 - (1 - t)^3，先快后慢
                    t -= 1.0f;
                    // Ease-out curve; for example t=0.5 becomes -0.5, and -0.125+1 gives 0.875, so
                    // 87.5% of the change is done at half time.
                    return t * t * t + 1.0f;
                }
            });

            // 设置更新动画
            progressAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame stores the interpolated angle and requests a redraw, so onDraw
                    // always reads mCurrentValue.
                    mCurrentValue = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            progressAnim.start();
        } else {
            mCurrentValue = value;
            invalidate();
        }
    }

    /**
     * 是否开启动画
     */
    public void isStartAnim(boolean isStartAnim) {
        mIsStartAnim = isStartAnim;
    }

    public void setMax(float max) {
        this.max = max;
    }

    /**
     * 设置当前的百分比
     */
    public void setProgress(final float progress) {
        // For example progress 25 with max 100 gives 90°, a quarter ring; this path never
        // animates, whatever mIsStartAnim says.
        mCurrentValue = (progress / max) * 360; // 换算为圆弧角度
        invalidate();
    }

    /**
     * 是否等待阅读
     */
    public void isWaitRead(boolean isWaitRead) {
        this.mIsWaitRead = isWaitRead;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        resetParams();
        // 绘制背景矩形圆环
        initPaint();
        mPaint.setStrokeWidth(mReachedHeight);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mUnReachedColor);
        mPaint.setAntiAlias(true);
        // 创建用于绘制圆弧的矩形
        if (mRectF == null || mRectF.right != mWidth - mReachedHeight / 2 || mRectF.bottom != mHeight - mReachedHeight / 2) {
            int mRadius = mReachedHeight / 2; // 圆环线宽的一半，作为内缩距离
            mRectF = new RectF(mRadius, mRadius, mWidth - mRadius, mHeight - mRadius); // 用于定义的圆弧的形状和大小
        }
        canvas.drawArc(mRectF, 0, 360, false, mPaint); // 绘制完整的背景圆环

        // 绘制渐变圆环
        initPaint();
        // Rotating by -90° moves angle 0 from three o'clock to twelve o'clock, so both the arc and
        // the gradient start at the top and grow clockwise.
        canvas.rotate(-90, mWidth / 2, mHeight / 2);
        mPaint.setStrokeWidth(mReachedHeight);
        mPaint.setStyle(Paint.Style.STROKE);
        // With the three-colour array built in initAttr, the shader branch is the one taken.
        if (mProgressColors.length > 1) {
            mPaint.setShader(new SweepGradient(mWidth / 2, mHeight / 2, mProgressColors, null));
        } else {
            mPaint.setColor(mProgressColors[0]);
        }
        // Round caps extend each end of the arc by half the stroke width beyond the swept angle.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawArc(mRectF, 0, mCurrentValue, false, mPaint);

        if (!mIsHiddenText) {
            // Undoes the -90° rotation so the text is drawn upright.
            canvas.rotate(90, mWidth / 2, mHeight / 2);
            initPaint();
            // The text colour matches the gradient at the arc's current end.
            mPaint.setColor(getCurrentColor(mCurrentValue / 360, mProgressColors));
            // 绘制字体说明
            mPaint.setTextSize(mTextSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            // Half of descent plus ascent is the offset from the baseline to the glyphs' vertical
            // middle. For example ascent -30 and descent 8 give -11, so the baseline sits 11 px
            // below the centre.
            float descent = (mPaint.getFontMetrics().descent + mPaint.getFontMetrics().ascent) / 2;
            float y = mHeight / 2 - descent;
            if (mIsHomework) {
                if (mIsWaitRead) {
                    // Integer arithmetic; for example 120 px becomes 80 px.
                    mPaint.setTextSize(mTextSize * 2 / 3);
                    mPaint.setColor(mUnReachedTextColor);
                    descent = (mPaint.getFontMetrics().descent + mPaint.getFontMetrics().ascent) / 2;
                    float waitReadY = mHeight / 2 - descent;
                    canvas.drawText(mHomeworkWaitRead, mWidth / 2, waitReadY, mPaint);
                } else {
                    // Truncates toward zero: 180° gives 50, and 359° gives 99.
                    String progress = (int) (mCurrentValue / 360 * 100) + "";
                    canvas.drawText(progress + "", mWidth / 2, y, mPaint);
                    int measureW = (int) mPaint.measureText(progress);
                    mPaint.setTextSize(HUNDRED_SIZE);
                    // The number is centred, so its right edge lies at (width+measureW)/2. The
                    // alignment is still CENTER, so the symbol's centre sits 4 dp to the right of
                    // that edge.
                    canvas.drawText(mHomeworkHundredSymbol, (mWidth + measureW) / 2 + DensityUtil.dp2px(4), y, mPaint);

                    mPaint.setTextSize(SUCCESS_RATE_SIZE);
                    // Drawn 22 dp below the number's baseline, centred horizontally.
                    canvas.drawText(mHomeworkSuccessRate, mWidth / 2, y + DensityUtil.dp2px(22), mPaint);
                }
            } else {
                // Outside homework mode, a percent sign is appended to the same truncated
                // percentage.
                canvas.drawText((int) (mCurrentValue / 360 * 100) + "%", mWidth / 2, y, mPaint);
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
     * EXACTLY and AT_MOST both return the given size, so wrap_content takes all the space offered;
     * UNSPECIFIED returns 0.
     */
    private int measure(int measureSpec) {
        int result;
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = 0;
            if (mode == View.MeasureSpec.AT_MOST) {
                result = size;
            }
        }
        return result;
    }

    /**
     * Splits each colour into RGB, dropping alpha, and places the colours as evenly spaced stops
     * from 0 to 1. With three colours the stops are 0, 0.5 and 1. A fraction of 0.25 falls in the
     * first segment, so each channel is c0-(c0-c1)*0.25*2, halfway between the first two colours.
     */
    private int getCurrentColor(float fraction, int[] colors) {
        // 按进度在相邻渐变色之间线性插值
        float[][] mColors = new float[colors.length][3];
        for (int i = 0; i < colors.length; i++) {
            mColors[i][0] = (colors[i] & 0xff0000) >> 16;
            mColors[i][1] = (colors[i] & 0x00ff00) >> 8;
            mColors[i][2] = (colors[i] & 0x0000ff);
        }
        float[] rgbArr = new float[3];

        for (int j = 0; j < 3; j++) {
            for (int i = 0; i < mColors.length; i++) {
                if (mColors.length == 1
                        || fraction == (float) i / ((float) mColors.length - 1)) {
                    // A fraction that lands exactly on a stop uses that stop's colour as it is;
                    // for example 0.5 gives the middle colour.
                    rgbArr = mColors[i];
                    break;
                } else if (fraction > (float) i / ((float) mColors.length - 1)
                        && fraction < (float) (i + 1) / ((float) mColors.length - 1)) {
                    rgbArr[j] = mColors[i][j] - (mColors[i][j] - mColors[i + 1][j]) * (fraction - (float) i / ((float) mColors.length - 1)) * ((float) mColors.length - 1);
                }
            }
        }
        // A fraction above 1, from an angle over 360, matches no segment and leaves rgbArr at
        // zeros, which gives black.
        return Color.rgb((int) rgbArr[0], (int) rgbArr[1], (int) rgbArr[2]);
    }
}
