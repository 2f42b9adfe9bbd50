/*
 * Binds BagActivity's annotated fields to views found under a root view and wires the back view's
 * click to onViewClicked through a debouncing listener. unbind reverses this by nulling each bound
 * field and detaching the listener. The one-argument constructor uses the window's decor view as
 * the root, so it must run after the activity's content view is set.
 */
package com.ll.spicechat.business.me.bag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class BagActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; a second unbind finds it null and throws IllegalStateException.
   */
  private BagActivity target;

  /**
   * Keeps the back view so unbind can remove the click listener attached to it.
   */
  private View view7f080090;

  public BagActivity_ViewBinding(BagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BagActivity_ViewBinding(final BagActivity target, View source) {
    this.target = target;

    // findRequiredView throws with the quoted field description if the id is not present under
    // source.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
    view7f080090 = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f080090.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.recyclerView = null;

    view7f080090.setOnClickListener(null);
    view7f080090 = null;
  }
}
