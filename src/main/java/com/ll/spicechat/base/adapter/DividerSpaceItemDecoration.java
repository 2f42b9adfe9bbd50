/*
 * Sets a bottom offset of space px on every row, last one included; nothing is drawn, so the gap
 * shows whatever lies behind the list.
 */
package com.ll.spicechat.base.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An empty gap of space px below every row.
 */
public class DividerSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public DividerSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = space;
    }
}
