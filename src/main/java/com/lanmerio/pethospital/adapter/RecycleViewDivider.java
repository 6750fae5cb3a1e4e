/*
 * Draws plain divider bars for a linear RecyclerView. getItemOffsets reserves a gap after each
 * item, and onDraw paints a rectangle in the page background color into that gap. Both use the
 * orientation and pixel height fixed at construction, so the orientation passed in has to match
 * the LayoutManager's.
 */
package com.lanmerio.pethospital.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmerio.pethospital.R;

/**
 * 列表分割线：每一项下方（横向列表为右方）留出 dividerHeight 像素，并用页面底色填充
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    private int mDividerHeight;     //分割线高度（px）
    private int mOrientation;       //列表方向：LinearLayoutManager.VERTICAL 或 HORIZONTAL

    /**
     * @param context       上下文
     * @param orientation   列表方向
     * @param dividerHeight 分割线高度（px）
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight) {
        this.mOrientation = orientation;
        this.mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The color is read once here and reused for every bar drawn.
        mPaint.setColor(context.getResources().getColor(R.color.f0f4f7));
        mPaint.setStyle(Paint.Style.FILL);
    }

    //获取分割线尺寸
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Any value other than VERTICAL, including HORIZONTAL, takes the horizontal branch.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Only the bottom edge (the right edge for horizontal lists) is inset, so the last
            // item also gets a trailing gap.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    //绘制分割线
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // getChildCount counts only the children currently attached, so bars are drawn only for
        // the rows on screen.
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                int left = parent.getPaddingLeft();
                // The bar spans the list's padded width rather than the child's width, so it runs
                // across the whole list.
                int right = parent.getMeasuredWidth() - parent.getPaddingRight();
                // Starting below the child's bottom margin puts the bar exactly in the reserved
                // gap: a child bottom of 300 with margin 0 and height 2 fills 300 to 302.
                int top = child.getBottom() + layoutParams.bottomMargin;
                c.drawRect(left, top, right, top + mDividerHeight, mPaint);
            } else {
                int top = parent.getPaddingTop();
                int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
                // Mirrors the vertical case along x, filling from the child's right margin across
                // the reserved width.
                int left = child.getRight() + layoutParams.rightMargin;
                c.drawRect(left, top, left + mDividerHeight, bottom, mPaint);
            }
        }
    }
}
