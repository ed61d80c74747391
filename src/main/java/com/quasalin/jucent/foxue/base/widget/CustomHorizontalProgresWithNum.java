/*
 * Draws a horizontal progress bar with its value written as text just after the filled part, then
 * the unfilled rest to the right of the text. The track is shortened by the text width plus the
 * gap, so the label still fits inside the view when progress reaches max. Attributes are read once
 * in the constructor. onDraw works out every position again from the current size and progress on
 * each frame. Measuring falls back to 200dp wide and a height that fits the text or the bar.
 */
package com.quasalin.jucent.foxue.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.quasalin.jucent.foxue.R;

public class CustomHorizontalProgresWithNum extends ProgressBar {

    public static final int DEFAULT_BAR_HEIGHT = 10;
    /**
     * The default colors are fixed ARGB values here, unlike the no-number bar, which reads them
     * from resources.
     */
    public static final int DEFAULT_REST_COLOR = 0xFFF7DEDA;
    public static final int DEFAULT_REST_HEIGHT = 10;
    public static final int DEFAULT_BAR_COLOR = 0xFFFC7C64;
    public static final int DEFAULT_TEXT_SIZE = 10;
    public static final int DEFAULT_TEXT_COLOR = 0xffD3D6DA;
    public static final int DEFAULT_GAP = 10;
    public static final int DEFAULT_MAX_WIDTH = 200;
    public int textColor;//字体颜色
    public int restColor;
    public int barColor;
    public int textGap;// 进度条与字体的间距
    public int textSize;//字体大小
    public int barHeight; //进度条高度
    public int restHeight; //进度条高度
    public Paint paint = new Paint();
    public CustomHorizontalProgresWithNum(Context context) {
        this(context, null);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    //在构造函数中获取自定义的属性
    public void initAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomHorizontalProgresStyle);
        restColor = ta.getColor(R.styleable.CustomHorizontalProgresStyle_hpRestColor, DEFAULT_REST_COLOR);
        barColor = ta.getColor(R.styleable.CustomHorizontalProgresStyle_hpBarColor, DEFAULT_BAR_COLOR);
        barHeight = (int) ta.getDimension(R.styleable.CustomHorizontalProgresStyle_hpBarHeight, dpToPx(getContext(), DEFAULT_BAR_HEIGHT));
        restHeight = (int) ta.getDimension(R.styleable.CustomHorizontalProgresStyle_hpRestHeight, dpToPx(getContext(), DEFAULT_REST_HEIGHT));
        textColor = ta.getColor(R.styleable.CustomHorizontalProgresStyle_hpLabelColor, DEFAULT_TEXT_COLOR);
        textSize = (int) ta.getDimension(R.styleable.CustomHorizontalProgresStyle_hpLabelSize, spToPx(getContext(), DEFAULT_TEXT_SIZE));
        // getDimension gives pixels for attributes that are set; only the gap default is unscaled,
        // staying at 10 px.
        textGap = (int) ta.getDimension(R.styleable.CustomHorizontalProgresStyle_hpLabelGap, DEFAULT_GAP);
        ta.recycle();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        //将画布的y轴移动到此view的中间位
        canvas.translate(0, getHeight() / 2);

        float progress = getProgress() * 1.0f / getMax();
        // The label uses the raw progress value with a percent sign, so it reads as a percentage
        // only when max is 100; its width is measured with the paint's current text size.
        int progressNumberWidth = (int) paint.measureText(getProgress() + "%");
        // Example: a 300 px view with no padding, a 30 px label and a 10 px gap leaves a 260 px
        // track, so progress 50 of 100 puts endX at 130.
        float max = getWidth() - getPaddingLeft() - getPaddingRight() - progressNumberWidth - textGap;
        float endX = progress * max;
        paint.setColor(barColor);
        paint.setStrokeWidth(barHeight);
        // Corners here are rounded directly with a 15 px radius instead of through a clip path.
        canvas.drawRoundRect(new RectF(getPaddingLeft(),getPaddingTop() - barHeight/2,(int) (getPaddingLeft() + endX),barHeight/2),15,15,paint);
        //绘制字体
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // Ascent is negative and descent positive, so this baseline offset centers the text on y
        // 0; example: ascent -28 and descent 8 give y 10.
        float y = -(paint.descent() + paint.ascent()) / 2;
        // Half the gap goes before the text and half after it, where the remainder starts.
        int offset = textGap/2;
        // The text starts half the gap after endX, which is x 135 in the example above.
        canvas.drawText(getProgress() + "%", getPaddingLeft() + offset + endX, getPaddingTop() + (int) y, paint);

        // At progress equal to max, endX plus gap plus label width equals the usable width
        // exactly, so the comparison fails and no rest is drawn.
        if (endX + textGap + progressNumberWidth < getWidth() - getPaddingLeft() - getPaddingRight()) {
            paint.setColor(restColor);
            paint.setStrokeWidth(restHeight);
            // The rest fills from just past the label to the right padding edge.
            canvas.drawRoundRect(new RectF(getPaddingLeft() + endX + textGap + progressNumberWidth,getPaddingTop() - restHeight/2,getWidth() - getPaddingRight(),restHeight/2),15,15,paint);
        }
        canvas.restore();
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    public CustomHorizontalProgresWithNum(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHorizontalProgresWithNum(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
        // The text size is set here so measureHeight sees it before the first draw.
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }

    /**
     * Same sizing as the no-number bar: the given size when EXACTLY, otherwise 200dp capped by any
     * AT_MOST limit.
     */
    public int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int result = MeasureSpec.getSize(measureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            result = dpToPx(getContext(), DEFAULT_MAX_WIDTH);
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, MeasureSpec.getSize(measureSpec));
            }
        }
        return result;
    }

    public int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int result = MeasureSpec.getSize(measureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            int textHeight = (int) (paint.descent() - paint.ascent());
            // Height is the tallest of text, bar and rest, plus vertical padding, capped under
            // AT_MOST; example: text 36, bar 20 and no padding give 36.
            result = Math.max(textHeight, Math.max(barHeight, restHeight));
            result += getPaddingTop() + getPaddingBottom();
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, MeasureSpec.getSize(measureSpec));
            }
        }
        return result;
    }
}
