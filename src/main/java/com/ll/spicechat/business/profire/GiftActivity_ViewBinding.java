/*
 * Links GiftActivity's layout, title and recyclerView fields to their views and sends clicks on
 * the back view to its back method through a debounced listener. unbind may run only once: it
 * nulls those fields and detaches the listener.
 */
package com.ll.spicechat.business.profire;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class GiftActivity_ViewBinding implements Unbinder {
  private GiftActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view7f080090;

  public GiftActivity_ViewBinding(GiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is a required lookup, so the layout must contain every bound id.
   */
  public GiftActivity_ViewBinding(final GiftActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    GiftActivity target = this.target;
    // A second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.recyclerView = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
  }
}
