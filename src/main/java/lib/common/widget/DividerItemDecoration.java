/*
 * getItemOffsets reserves a gap under or to the right of every RecyclerView child, and onDraw
 * fills that same gap, so the two methods must agree on orientation and size.
 */
package lib.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线. orientation 0: a line of dividerHeight px under each row; any other value: a line
 * of that width right of each item. dividerHeight 0 draws nothing.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int dividerHeight;
    /**
     * A filled, anti-aliased paint in the given color, reused for every rectangle.
     */
    private final Paint paint;

    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int color) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 0) {
            // Only the bottom or right edge gets space, so the first item has no gap before it.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (dividerHeight <= 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == 0) {
                // The gap sits outside the child's margins, so the line starts after bottomMargin;
                // for example, bottom 100, margin 0 and height 2 fill rows 100 to 102.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(child.getLeft(), top, child.getRight(), top + dividerHeight, paint);
            } else {
                // Same as the vertical case turned sideways: the line starts at right plus
                // rightMargin and is dividerHeight px wide.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, child.getTop(), left + dividerHeight, child.getBottom(), paint);
            }
        }
    }
}
