/*
 * RecyclerView divider that reserves mDividerHeight pixels above each item except adapter position
 * 0 and paints a filled rectangle into that gap. getItemOffsets opens the space and onDraw fills
 * it, and both use the same position test so gap and paint line up. The setters return this for
 * chaining.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <pre>
 *     desc  : RecyclerView 分割线 (非第一项都绘制分割线)
 * </pre>
 */
public class CommonDecoration extends RecyclerView.ItemDecoration {

    /**
     * In pixels. getItemOffsets truncates it to int, so 1.5 reserves 1 px while onDraw still
     * paints 1.5.
     */
    private float mDividerHeight = 1;
    /**
     * Inset applied to both the left and right ends of the divider, inside the parent's own
     * padding.
     */
    private float margin = 0;
    private Paint mPaint;

    public CommonDecoration() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.GRAY);
    }

    public CommonDecoration setMargin(float margin) {
        this.margin = margin;
        return this;
    }

    public CommonDecoration setColor(int color) {
        mPaint.setColor(color);
        return this;
    }

    public CommonDecoration setDividerHeight(float dividerHeight) {
        mDividerHeight = dividerHeight;
        return this;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Views without a bound adapter position get NO_POSITION (-1), which is not 0, so they
            // still get a divider.
            int index = parent.getChildAdapterPosition(child);
            if (index == 0) {
                continue;
            }
            // The rectangle fills the band just above the child's top edge, the same band that
            // getItemOffsets reserves.
            float dividerTop = child.getTop() - mDividerHeight;
            float dividerLeft = parent.getPaddingLeft() + margin;
            float dividerBottom = child.getTop();
            float dividerRight = parent.getWidth() - parent.getPaddingRight() - margin;
            c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int index = parent.getChildAdapterPosition(view);
        if (index == 0) {
            return;
        }
        outRect.top = (int) mDividerHeight;
    }
}
