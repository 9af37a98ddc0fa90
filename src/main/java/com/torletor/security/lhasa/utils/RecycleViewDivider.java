/*
 * Draws divider lines in a linear RecyclerView. getItemOffsets reserves a gap of height pixels
 * after each item except the one at adapter position itemCount - 1, and onDraw fills that same gap
 * with the paint's colour. Both methods compare orientation with LinearLayoutManager.VERTICAL, so
 * any other value takes the horizontal branch.
 */
package com.torletor.security.lhasa.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：orientation 为 LinearLayoutManager.VERTICAL 时画在行与行之间，HORIZONTAL 时画在列与列之间
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private int orientation;
    /**
     * Thickness in pixels of both the reserved gap and the drawn bar.
     */
    private int height;
    private Paint paint;

    public RecycleViewDivider(Context context, int orientation, int height, int color) {
        this.orientation = orientation;
        this.height = height;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 最后一项后面不留分割线
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // The gap goes below the item; the horizontal branch puts it on the right instead.
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, height, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the children currently attached are walked, so dividers are drawn only for items
        // that are laid out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The bar starts just past the child's bottom margin, inside the gap that
                // getItemOffsets reserved. A child with bottom 100, margin 4 and height 2 gets a
                // bar from y 104 to 106, spanning the parent's width minus its padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + height, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
