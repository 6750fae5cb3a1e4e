/*
 * Draws a thin horizontal bar with its percentage text riding at the end of the filled part.
 * setProgress clamps and stores the value and asks for a redraw; onMeasure sizes the height to the
 * taller of text and bar; onDraw splits the padded width into a filled run, the text with a gap on
 * each side, and a gray remainder.
 */
package com.lanmerio.pethospital.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lanmerio.pethospital.R;
import com.fenrotor.lib_core.utils.ResUtils;

/**
 * 带数字的进度条（下载安装包时显示）：已完成部分、当前百分比文字、未完成部分依次画在一行上。
 * Progress runs from 0 to 100.
 */
public class NumberProgressBar extends View {

    /**
     * Divisor in onDraw; setProgress keeps progress within 0..MAX.
     */
    private static final int MAX = 100;

    private int progress = 0;

    private Paint reachedPaint;
    private Paint unreachedPaint;
    private Paint textPaint;

    private float barHeight;    // 进度条高度（px）
    private float textOffset;   // 文字与两侧进度条的间距（px）

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 2 dp and 3 dp are converted to pixels once for this display; on a 3x screen they are 6
        // px and 9 px.
        barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        textOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        int color = ResUtils.getColor(context, R.color.colorPrimary);

        reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        reachedPaint.setColor(color);
        unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unreachedPaint.setColor(Color.rgb(204, 204, 204));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(color);
        // The text size is given in sp, so it also follows the user's font scale.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    // 设置进度（0-100），超出范围的值取边界值
    public void setProgress(int progress) {
        // Example: 150 stores 100, and -5 stores 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content is as tall as the text (the bar is thinner).
        int height = (int) (Math.max(textPaint.descent() - textPaint.ascent(), barHeight)) + getPaddingTop() + getPaddingBottom();
        // getDefaultSize takes the width the parent offers; resolveSize keeps the computed height
        // unless the parent's spec is exact or allows less.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // One vertical centre is shared by both bar pieces and the text.
        float centerY = getHeight() / 2f;

        // The text sits at the end of the reached part and moves along with it.
        float textStart = left + (right - left - textWidth - textOffset * 2) * progress / MAX;
        // Example: 300 px wide, no padding, 30 px text, 9 px offset at 50%: textStart = (300 - 30
        // - 18) * 50 / 100 = 126. At 0% textStart equals left, so no filled piece is drawn.
        if (textStart - left > 0) {
            canvas.drawRect(left, centerY - barHeight / 2, textStart, centerY + barHeight / 2, reachedPaint);
        }
        // The baseline is moved down by half of (ascent + descent), which centres the glyphs on
        // centerY because ascent is negative.
        canvas.drawText(text, textStart + textOffset, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + textOffset * 2;
        // At 100% unreachedStart lands exactly on right, so no gray piece is drawn.
        if (right - unreachedStart > 0) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, unreachedPaint);
        }
    }
}
