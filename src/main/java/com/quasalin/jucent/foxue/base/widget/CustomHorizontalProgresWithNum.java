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

/**
 * Horizontal bar with a percentage label that travels at the end of the filled part.
 */
public class CustomHorizontalProgresWithNum extends ProgressBar {

    public static final int DEFAULT_HEIGHT = 10;
    public static final int DEFAULT_PROGRESS_COLOR = 0xFFF7DEDA;
    public static final int DEFAULT_PROGRESS_HEIGHT = 10;
    public static final int DEFAULT_BACKGROUND_COLOR = 0xFFFC7C64;
    public static final int DEFAULT_TEXT_SIZE = 10;
    public static final int DEFAULT_TEXT_COLOR = 0xffD3D6DA;
    public static final int DEFAULT_GAP = 10;
    public static final int DEFAULT_MAX_WIDTH = 200;
    public int textColor;//字体颜色
    public int progressColor;
    public int backgroundColor;
    public int textGap;// 进度条与字体的间距
    public int textSize;//字体大小
    public int trackHeight; //进度条高度
    public int progressHeight; //进度条高度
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
        // The indices are positions in the shared CustomHorizontalProgresStyle array and must
        // follow its attribute order.
        progressColor = ta.getColor(5, DEFAULT_PROGRESS_COLOR);
        backgroundColor = ta.getColor(0, DEFAULT_BACKGROUND_COLOR);
        trackHeight = (int) ta.getDimension(1, dpToPx(getContext(), DEFAULT_HEIGHT));
        progressHeight = (int) ta.getDimension(6, dpToPx(getContext(), DEFAULT_PROGRESS_HEIGHT));
        textColor = ta.getColor(2, DEFAULT_TEXT_COLOR);
        textSize = (int) ta.getDimension(4, spToPx(getContext(), DEFAULT_TEXT_SIZE));
        textGap = (int) ta.getDimension(3, DEFAULT_GAP);
        ta.recycle();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        //将画布的y轴移动到此view的中间位
        canvas.translate(0, getHeight() / 2);

        float progress = getProgress() * 1.0f / getMax();
        int progressNumberWidth = (int) paint.measureText(getProgress() + "%");
        // Reserves room for the percentage text and the gap. With width 300, no padding, a 30 px
        // label and a gap of 10, max is 260, and at 40% endX is 104.
        float max = getWidth() - getPaddingLeft() - getPaddingRight() - progressNumberWidth - textGap;
        float endX = progress * max;
        paint.setColor(backgroundColor);
        paint.setStrokeWidth(trackHeight);
        canvas.drawRoundRect(new RectF(getPaddingLeft(),getPaddingTop() - trackHeight/2,(int) (getPaddingLeft() + endX),trackHeight/2),15,15,paint);
        //绘制字体
        paint.setColor(textColor);
        // The text size is re-applied on each draw.
        paint.setTextSize(textSize);
        // This baseline centres the text on the translated centre line.
        float y = -(paint.descent() + paint.ascent()) / 2;
        // Half the gap goes before the text. The remainder starts a full gap after the text.
        int offset = textGap/2;
        canvas.drawText(getProgress() + "%", getPaddingLeft() + offset + endX, getPaddingTop() + (int) y, paint);

        // The remainder is drawn only if space is left after the text, so it is skipped at 100%.
        if (endX + textGap + progressNumberWidth < getWidth() - getPaddingLeft() - getPaddingRight()) {
            paint.setColor(progressColor);
            paint.setStrokeWidth(progressHeight);
            canvas.drawRoundRect(new RectF(getPaddingLeft() + endX + textGap + progressNumberWidth,getPaddingTop() - progressHeight/2,getWidth() - getPaddingRight(),progressHeight/2),15,15,paint);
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
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }

    public int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int result = MeasureSpec.getSize(measureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            // Any mode other than EXACTLY gets a width of 200 dp, capped by the parent's size
            // under AT_MOST.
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
            // The tallest of the text, track and progress heights, plus vertical padding.
            result = Math.max(textHeight, Math.max(trackHeight, progressHeight));
            result += getPaddingTop() + getPaddingBottom();
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, MeasureSpec.getSize(measureSpec));
            }
        }
        return result;
    }
}
