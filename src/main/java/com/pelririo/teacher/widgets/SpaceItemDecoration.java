/*
 * Adds spacing between list items. With spanCount 0 or less, each item except the first gets a
 * left gap in a horizontal list; otherwise the items form a grid whose columns share the gaps, and
 * every row after the first gets a top gap.
 */
package com.pelririo.teacher.widgets;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项间距：spanCount 为 0 时是横向列表，相邻两项之间留 space；
 * 大于 0 时是 spanCount 列的网格，列与列、行与行之间都留 space。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (spanCount <= 0) {
            //横向列表：除第一项外左边留间距
            outRect.set(position == 0 ? 0 : space, 0, 0, 0);
        } else {
            //网格：每列分摊间距，各列宽度相同
            int column = position % spanCount;
            // With space 30 and 3 columns, columns get left/right of 0/20, 10/10 and 20/0, so each
            // column gives up 20 px in total and all widths stay equal.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            outRect.top = position >= spanCount ? space : 0;
        }
    }
}
