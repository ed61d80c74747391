/*
 * Draws a horizontal progress bar as two flat rectangles: the filled part in barColor up to the
 * progress point and the rest in restColor, both clipped to one rounded rectangle spanning the
 * track. Colors and heights come from the CustomHorizontalProgresStyle attributes in the
 * constructor, with defaults taken from resources. The text attributes are read too, but the text
 * size only affects the measured height, since nothing is written on the bar. Measuring gives
 * 200dp wide unless the parent fixes the width, and tall enough for the tallest of text, bar and
 * rest.
 */
package com.quasalin.jucent.foxue.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.base.AppContext;

/**
 * Horizontal bar with no percentage text. The part up to the progress uses barColor and the
 * remainder uses restColor.
 */
public class CustomHorizontalProgresNoNum extends ProgressBar{

    public static final int DEFAULT_REST_HEIGHT = 10;
    public static final int DEFAULT_BAR_HEIGHT = 10;
    /**
     * Read when the class is initialized, so AppContext.context must already be set before this
     * view class is first used.
     */
    public static final int DEFAULT_REST_COLOR = AppContext.context.getResources().getColor(R.color.blueLight);
    public static final int DEFAULT_BAR_COLOR = AppContext.context.getResources().getColor(R.color.blueBackground);
    public static final int DEFAULT_TEXT_COLOR = 0xffD3D6DA;

    public static final int DEFAULT_TEXT_SIZE = 10;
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
    public Path clipPath; //裁剪区域
    /**
     * The eight values are x and y radius pairs for the four corners of the clip path, 15 px each.
     */
    public float[] cornerRadii = new float[]{15, 15, 15, 15, 15, 15, 15, 15};

    public CustomHorizontalProgresNoNum(Context context) {
        this(context, null);
    }

    /**
     * Truncates toward zero; example: 10dp at density 1.5 gives 15 px, and at 2.625 gives 26 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    //在构造函数中获取自定义的属性
    public void initAttributes(AttributeSet attrs) {
        // Values from getDimension are already in pixels. The defaults are converted from dp or
        // sp, except the gap, which stays at a raw 10 px. The TypedArray is recycled once it has
        // been read.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomHorizontalProgresStyle);
        restColor = ta.getColor(R.styleable.CustomHorizontalProgresStyle_hpRestColor, DEFAULT_REST_COLOR);
        barColor = ta.getColor(R.styleable.CustomHorizontalProgresStyle_hpBarColor, DEFAULT_BAR_COLOR);
        barHeight = (int) ta.getDimension(R.styleable.CustomHorizontalProgresStyle_hpBarHeight, dpToPx(getContext(), DEFAULT_BAR_HEIGHT));
        restHeight = (int) ta.getDimension(R.styleable.CustomHorizontalProgresStyle_hpRestHeight, dpToPx(getContext(), DEFAULT_REST_HEIGHT));
        textColor = ta.getColor(R.styleable.CustomHorizontalProgresStyle_hpLabelColor, DEFAULT_TEXT_COLOR);
        textSize = (int) ta.getDimension(R.styleable.CustomHorizontalProgresStyle_hpLabelSize, spToPx(getContext(), DEFAULT_TEXT_SIZE));
        textGap = (int) ta.getDimension(R.styleable.CustomHorizontalProgresStyle_hpLabelGap, DEFAULT_GAP);
        ta.recycle();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        //将画布的y轴移动到此view的中间位
        canvas.translate(0, getHeight() / 2);
        // Fraction of the track that is filled; example: progress 30 of 100 on a 300 px view with
        // 10 px padding on each side gives a 280 px track and endX 84.
        float progress = getProgress() * 1.0f / getMax();
        float max = getWidth() - getPaddingLeft() - getPaddingRight();
        float endX = progress * max;
        // The clip is rebuilt each frame from the current size, so the flat rectangles drawn below
        // get rounded outer ends; save and restore keep the clip and the translation from carrying
        // into later drawing.
        clipPath.reset();
        clipPath.addRoundRect(new RectF(getPaddingLeft(),getPaddingTop() - barHeight/2,getPaddingLeft() + max,barHeight/2),cornerRadii, Path.Direction.CW);
        canvas.clipPath(clipPath);
        paint.setColor(barColor);
        paint.setStrokeWidth(barHeight);
        canvas.drawRoundRect(new RectF(getPaddingLeft(),getPaddingTop() - barHeight/2,(int) (getPaddingLeft() + endX),barHeight/2),0,0,paint);

        // The rest is drawn only while progress is below max. Its rectangle starts 15 px left of
        // endX and is painted after the bar, so it covers the last 15 px of the filled part; in
        // the example it starts at x 79.
        if (endX < getWidth() - getPaddingLeft() - getPaddingRight()) {
            paint.setColor(restColor);
            paint.setStrokeWidth(restHeight);
            canvas.drawRoundRect(new RectF(getPaddingLeft() + endX - 15,getPaddingTop() - restHeight/2,getPaddingLeft() + max,restHeight/2),0,0,paint);
        }
        canvas.restore();
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    public CustomHorizontalProgresNoNum(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHorizontalProgresNoNum(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read first because the paint's text size depends on them, and clipPath
        // must exist before the first onDraw.
        initAttributes(attrs);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        clipPath = new Path();
    }

    /**
     * Example at density 2: UNSPECIFIED gives 400 px, AT_MOST 300 gives 300 px, and EXACTLY keeps
     * the given size.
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
            // Text height comes from the paint's text size set in the constructor, so a large
            // label size makes the view taller even though no text is drawn.
            int textHeight = (int) (paint.descent() - paint.ascent());
            result = Math.max(textHeight, Math.max(barHeight, restHeight));
            result += getPaddingTop() + getPaddingBottom();
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, MeasureSpec.getSize(measureSpec));
            }
        }
        return result;
    }
}
