/*
 * Sets the fragment's recyclerView field from the view with id list_view when constructed, and
 * sets it back to null on unbind. Each binding can be unbound only once.
 */
package com.ll.spicechat.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class GiftBagFragment_ViewBinding implements Unbinder {
  private GiftBagFragment target;

  public GiftBagFragment_ViewBinding(GiftBagFragment target, View source) {
    this.target = target;

    // Throws if list_view is missing or isn't a BaseRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    GiftBagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
