/*
 * Computes the offsets for each item in a RecyclerView laid out by a GridLayoutManager, so that
 * the outer edges and the gaps between cells get even spacing. In a vertical grid, topBottom
 * spaces the rows and leftRight is split across the columns; in a horizontal grid the two roles
 * swap. Each call writes only into outRect, using the item's span index, span size and span group.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * leftRight is the horizontal spacing and topBottom the vertical spacing, both in pixels as
     * written into outRect.
     */
    private int leftRight;
    private int topBottom;

    public GridSpacingItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Both casts assume the parent uses a GridLayoutManager and that its children carry grid
        // layout params; any other manager throws ClassCastException here.
        GridLayoutManager layoutManager = (GridLayoutManager)  parent.getLayoutManager();
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        int position = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();

        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            int spanGroupIndex = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);

            // Only the first span group gets a top offset, while every item gets a bottom one, so
            // the top edge and each gap between rows all equal topBottom.
            if (spanGroupIndex == 0) { //第一行添加顶部间距
                outRect.top = topBottom;
            }
            outRect.bottom = topBottom;

            int itemViewType = parent.getLayoutManager().getItemViewType(view);
            // Header items keep zero left and right offsets, so they sit flush with the parent.
            if (itemViewType != BaseQuickAdapter.HEADER_VIEW) { //273 类型的 item 不设置左右间距
                int columnPos = layoutParams.getSpanIndex();
                // A full-width item takes leftRight on both sides, which matches the outer edges
                // of the split cells, and it skips the column math.
                if (layoutParams.getSpanSize() == spanCount) { //假如item本身占据了一行（spanCount列）的大小
                    outRect.left = leftRight;
                    outRect.right = leftRight;
                    return;
                }
                //当前 item 在 spanAll 宽度中所占的份数
                float parts = spanCount - columnPos;
                //每个单元格左右间距之和
                float totalSaveWidth = (float) leftRight * (spanCount + 1) / spanCount;

                // Each cell gets (spanCount+1)/spanCount of leftRight in total, shared between its
                // sides by column. With spanCount 3 and leftRight 30 the total is 40: column 0
                // gets left 30 and right 10, column 1 gets 20 and 20, column 2 gets 10 and 30. The
                // edges are then 30 and each inner gap (10+20 or 20+10) is also 30. The int casts
                // truncate, so uneven values can be off by a pixel.
                outRect.left = (int) (parts / spanCount * leftRight);
                //右间距 = 每个单元格左右间距之和 - 左间距
                outRect.right = (int) (totalSaveWidth - outRect.left);
            }

        } else {
            // Horizontal grids mirror the vertical case: only the first span group gets a left
            // offset, and the span index picks the top/bottom split. Header items are not excluded
            // in this branch.
            int spanGroupIndex = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
            if (spanGroupIndex == 0) { //第一列添加左侧间距
                outRect.left = leftRight;
            }
            outRect.right = leftRight;

            if (layoutParams.getSpanSize() == spanCount) { //假如item本身占据了一行（spanCount行）的大小
                outRect.top = topBottom;
                outRect.bottom = topBottom;
                return;
            }

            int columnPos = layoutParams.getSpanIndex();
            //当前 item 在 spanAll 长度中所占的份数
            float parts = spanCount - columnPos;
            //每个单元格上下间距之和
            float totalSaveHeight = (float) topBottom * (spanCount + 1) / spanCount;

            outRect.top = (int) (parts / spanCount * topBottom);
            //下间距 = 每个单元格上下间距之和 - 上间距
            outRect.bottom = (int) (totalSaveHeight - outRect.top);
        }
    }
}
