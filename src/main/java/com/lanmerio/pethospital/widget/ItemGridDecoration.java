package com.lanmerio.pethospital.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrotor.lib_core.utils.ResUtils;

/**
 * 网格列表的分割线：列与列、行与行之间留出 dividerSize 像素的间隔，并用 colorId 的颜色填充
 */
public class ItemGridDecoration extends RecyclerView.ItemDecoration {

    private int dividerSize;  // 分割线宽度（px）
    private Paint paint;
    private Rect bounds = new Rect();

    public ItemGridDecoration(Context context, int dividerSize, int colorId) {
        this.dividerSize = dividerSize;
        paint = new Paint();
        paint.setColor(ResUtils.getColor(context, colorId));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1;
        int column = 0;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // Each column gives up the same width, so all columns stay equal. With 2 columns and a
        // 2px line, the left item keeps 1px on its right and the right item 1px on its left.
        outRect.left = column * dividerSize / spanCount;
        outRect.right = dividerSize - (column + 1) * dividerSize / spanCount;
        // Every row but the first has the line above it.
        outRect.top = parent.getChildAdapterPosition(view) >= spanCount ? dividerSize : 0;
        outRect.bottom = 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Fills the gap around each item, between its decorated bounds and the item itself.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, paint);
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, paint);
            c.drawRect(child.getLeft(), bounds.top, child.getRight(), child.getTop(), paint);
        }
    }
}
