/*
 * Draws a circular progress indicator: a filled disc, a full ring track around it, and a clockwise
 * arc that starts at the top and covers the progress percentage. The constructor reads sizes and
 * colours from the TasksCompletedView styleable attributes and then builds the paints from those
 * values. setProgress stores a new percentage and posts a redraw, and onDraw repaints all three
 * layers from the current fields.
 */
package com.quasalin.jucent.foxue.tasbilh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.quasalin.jucent.foxue.R;

public class CompletedView extends View {

    public float radius;				// 半径
    public float strokeWidth;		// 圆环的宽度
    public int progressColor;		// 圆弧颜色
    public int backgroundColor;	// 背景颜色
    public int trackColor;	        // 圆环背景颜色
    /**
     * Percentage of the ring to fill; a value of 0 or below draws only the disc and the track.
     */
    public int progress;			// 设置进度
    /**
     * Radius of the ring's stroke centreline, half a stroke outside the disc so the ring's inner
     * edge sits on the disc edge; with radius 80 and stroke 10 it is 85, and the ring spans 80 to
     * 90.
     */
    public float arcRadius;

    public Paint progressPaint;
    public Paint backgroundPaint;
    public Paint trackPaint;

    /**
     * readAttributes must run before initPaints because the paints copy the colours and stroke
     * width when they are built; changing the public colour fields afterwards does not reach the
     * paints.
     */
    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaints();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedAttrs = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.TasksCompletedView, 0, 0);

        // The defaults are raw pixels and opaque white.
        radius = typedAttrs.getDimension(R.styleable.TasksCompletedView_tcvRadius,
                80);
        strokeWidth = typedAttrs.getDimension(R.styleable.TasksCompletedView_tcvStrokeWidth,
                10);
        backgroundColor = typedAttrs.getColor(R.styleable.TasksCompletedView_tcvCircleColor,
                Color.WHITE);
        progressColor = typedAttrs.getColor(R.styleable.TasksCompletedView_tcvRingColor,
                Color.WHITE);
        trackColor = typedAttrs.getColor(R.styleable.TasksCompletedView_tcvRingBgColor,
                Color.WHITE);

        // Derived once here, so later changes to radius or strokeWidth leave arcRadius unchanged.
        arcRadius = radius + strokeWidth / 2f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Integer division, so for an odd width the centre rounds down by half a pixel.
        int centreX = getWidth() / 2; // 获取圆心的x坐标
        int centreY = getHeight() / 2; // 获取圆心的y坐标

        canvas.drawCircle(centreX, centreY, radius, backgroundPaint);   //背景

        RectF areaInside = new RectF();
        areaInside.left = centreX - arcRadius; // 左上角x
        areaInside.top = centreY - arcRadius; // 左上角y
        areaInside.right = centreX + arcRadius; // 右下角x
        areaInside.bottom = centreY + arcRadius; // 右下角y
        // A full 360 degree sweep with the track paint draws the ring behind the progress arc.
        canvas.drawArc(areaInside, 0, 360, false, trackPaint);   //背景圆环

        if (progress > 0) { // 绘制圆环
            RectF oval = new RectF();
            oval.left = (centreX - arcRadius); // 左上角x
            oval.top = (centreY - arcRadius); // 左上角y
            oval.right = centreX + arcRadius; // 右下角x
            oval.bottom = centreY + arcRadius; // 右下角y
            // Angles run clockwise from three o'clock, so -90 starts at the top; the float cast
            // keeps 25 / 100 from becoming 0, and progress 25 sweeps 90 degrees, from the top to
            // the right side.
            canvas.drawArc(oval, -90, ((float) progress / 100) * 360, false, progressPaint);  //  根据进度画圆弧
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate can be called off the UI thread; onDraw then runs on a later frame.
        postInvalidate();
    }

    private void initPaints(){
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);  // 消除锯齿
        backgroundPaint.setColor(backgroundColor); // 设置背景颜色
        backgroundPaint.setStyle(Paint.Style.FILL); // 实心

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);  // 消除锯齿
        trackPaint.setColor(trackColor); // 设置背景颜色
        trackPaint.setStyle(Paint.Style.STROKE);  //空心圆环
        // Track and progress strokes share one width, so the arc covers the track exactly.
        trackPaint.setStrokeWidth(strokeWidth);  // 设置圆环的宽度

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);  // 消除锯齿
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);  //空心圆环
        progressPaint.setStrokeWidth(strokeWidth);  // 设置圆环的宽度

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);  // 消除锯齿
        textPaint.setStyle(Paint.Style.FILL);  //实心
        textPaint.setColor(progressColor);  //设置字体颜色
        textPaint.setTextSize(radius / 2f);  //设置字体大小
        textPaint.getFontMetrics();  //文字基线
    }

}
