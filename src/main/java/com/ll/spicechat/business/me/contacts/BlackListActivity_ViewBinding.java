/*
 * Binds BlackListActivity's annotated fields to views found under a root view and routes
 * back-button clicks to back through a debouncing listener. unbind nulls every bound field and
 * detaches that listener. The one-argument constructor takes the window's decor view as the root,
 * so the content view must already be set.
 */
package com.ll.spicechat.business.me.contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class BlackListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; calling unbind again then throws IllegalStateException.
   */
  private BlackListActivity target;

  private View view7f080090;

  public BlackListActivity_ViewBinding(BlackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlackListActivity_ViewBinding(final BlackListActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    View view;
    // The back view is both a bound field and a click source, so it is found once, cast to
    // ImageView for the field, and kept in view7f080090 so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    BlackListActivity target = this.target;
    // Guards against a second unbind after the target reference has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.back = null;
    target.title = null;
    target.recyclerView = null;

    // Removing the listener stops later clicks from reaching an activity whose fields are already
    // null.
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
  }
}
