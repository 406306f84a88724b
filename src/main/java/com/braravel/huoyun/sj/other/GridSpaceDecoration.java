/*
 * Adds equal spacing around the items of a RecyclerView grid by setting item offsets only; both
 * draw hooks are empty.
 */
package com.braravel.huoyun.sj.other;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 *    desc   : 九宫格间距装饰
 */
public final class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public GridSpaceDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {}

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {}

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int itemPosition = parent.getChildAdapterPosition(view);
        // 列数
        final int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // 是否是最后一列
        final boolean isLastRow = (itemPosition + 1) % spanCount == 0;
        if (isLastRow) {
            rect.right = mSpace;
        }
        // Every item gets left and bottom space, but only the first row (positions below
        // spanCount) gets top space, so gaps between rows are not doubled.
        if (itemPosition < spanCount) {
            rect.top = mSpace;
        }
        rect.bottom = mSpace;
        rect.left = mSpace;
    }
}
