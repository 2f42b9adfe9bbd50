// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by Maven Central): only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Set on a BaseQuickAdapter; position is the data index (headers not counted). */
public interface OnItemChildLongClickListener {
    void onSimpleItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
}
