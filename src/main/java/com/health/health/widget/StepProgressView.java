/*
 * Draws a ring of tick marks with a gap at the bottom. The canvas is moved to the center and
 * turned one step at a time, and at each step a short inner tick and an outer tick are drawn.
 * Outer ticks before the progress point use the selected color, and the tick at the progress point
 * is replaced by a longer indicator. setProgress stores the percent and redraws. onMeasure derives
 * both radii from the measured width and rebuilds the rectangles through setRect, so the ring
 * scales with the view.
 */
package com.health.health.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 分段控件
 */

public class StepProgressView extends View {
    // 外部矩形宽度
    private int outerRectLength = 60;
    // 外部矩形指示时候宽度
    private int outerIndicatorLength = 100;
    // 外部矩形高度
    private int outerRectHeight = 7;
    // 保留的角度
    private int retainAngle = 100;

    // 内部矩形宽度
    private int insideRectLength = 10;
    // 内部矩形高度
    private int insideRectHeight = 3;
    // 内部矩形指示时候宽度
    private int insideRectIndicatorLength = 20;
    // 内部半径
    private int insideRadius = 240;
    // 外部半径
    private int outerRadius = 300;
    // 外部矩形被选中时颜色
    private int outerRectSelectColor = Color.parseColor("#10D69C");
    // 外部矩形未选中时颜色
    private int outerRectUnSelectColor = Color.parseColor("#C9C9C9");
    // 内部矩形颜色
    private int insideRectColor = Color.parseColor("#C9C9C9");

    // 角度间距
    private int spaceAngle = 5;

    /**
     * The rectangles are in rotated canvas coordinates along the x axis from the center, and
     * setRect recomputes them on each measure.
     */
    private Rect outerRect = new Rect();
    private Rect insideRect = new Rect();
    private Rect outerIndicatorRect = new Rect();
    private Rect insideIndicatorRect = new Rect();

    /**
     * Progress as a percent of the swept angle; 0 draws no indicator and leaves every outer tick
     * unselected.
     */
    private int percent = 0;

    private Paint insidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StepProgressView(Context context) {
        super(context);
        init();
    }


    public StepProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StepProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        insidePaint.setColor(insideRectColor);
        outerPaint.setColor(outerRectUnSelectColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The radius is half the width, and onDraw uses it for both the x and y of the center.
        outerRadius = getMeasuredWidth() / 2;
        insideRadius = outerRadius - 150;
        setRect();
    }

    private void setRect(){

        // For a 600-pixel-wide view, outerRadius is 300 and insideRadius is 150. insideRect then
        // has edges at x=140 and x=130, and outerRect has edges at x=260 and x=200.
        insideRect.left = insideRadius-(insideRectIndicatorLength-insideRectLength);
        insideRect.top = 0;
        insideRect.right = insideRadius-insideRectIndicatorLength;
        insideRect.bottom = insideRectHeight;

        outerRect.left = outerRadius-(outerIndicatorLength-outerRectLength);
        outerRect.top = 0;
        outerRect.right = outerRadius-outerIndicatorLength;
        outerRect.bottom = outerRectHeight;

        outerIndicatorRect.left = outerRadius;
        outerIndicatorRect.top = 0;
        outerIndicatorRect.right = outerRadius-outerIndicatorLength;
        outerIndicatorRect.bottom = outerRectHeight;

        insideIndicatorRect.left = insideRadius;
        insideIndicatorRect.top = 0;
        insideIndicatorRect.right = insideRadius-insideRectIndicatorLength;
        insideIndicatorRect.bottom = insideRectHeight;

    }

    public void setProgress(int percent){
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(outerRadius,outerRadius);
        // Turns the start by 100/2+90 = 140 degrees. A 260-degree clockwise sweep then ends at 40
        // degrees, which centers the 100-degree gap at the bottom.
        canvas.rotate(retainAngle/2+90);
        int scanAngle = 360 - retainAngle;
        // 260/5 = 52, and the loop runs i from 0 to 52, drawing 53 ticks.
        int circle = scanAngle / spaceAngle;
        //评估进度
        int startAngle = percent*scanAngle/100;
        for (int i = 0;i<=circle;i++){
            // At the progress tick only the indicator is drawn, with no inner tick.
            if (percent!=0&&startAngle/spaceAngle==i){
                // 经过计算 记录指定进度的位置的矩形
                outerPaint.setColor(outerRectSelectColor);
                canvas.drawRect(outerIndicatorRect,outerPaint);

            }else{

                // Steps at 40, 130 and 220 degrees from the start (i = 8, 26 and 44) fall at left,
                // top and right after the 140-degree start, and these get the longer inner tick.
                if (spaceAngle*i == 90-retainAngle/2 || spaceAngle*i == 180-retainAngle/2 || spaceAngle*i == 270-retainAngle/2){
                    canvas.drawRect(insideIndicatorRect,insidePaint);
                }else{
                    canvas.drawRect(insideRect,insidePaint);
                }

                // The color is set again for every ordinary tick, so the selected color from the
                // indicator does not carry over to the ticks after it.
                if (percent!=0&&startAngle/spaceAngle>i){
                    outerPaint.setColor(outerRectSelectColor);
                }else{
                    outerPaint.setColor(outerRectUnSelectColor);
                }
                canvas.drawRect(outerRect,outerPaint);

            }
            // Rotations add up, so each tick is drawn 5 degrees past the one before.
            canvas.rotate(spaceAngle);

        }
    }


}
