/*
 * Binds ShareRankActivity's layout, title and recyclerView fields and wires the back view to its
 * back method. The one-argument constructor searches the window's decor view, and each id is
 * required.
 */
package com.ll.spicechat.business.share;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class ShareRankActivity_ViewBinding implements Unbinder {
  private ShareRankActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View backView;

  public ShareRankActivity_ViewBinding(ShareRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareRankActivity_ViewBinding(final ShareRankActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ShareRankActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.recyclerView = null;

    // Removing the listener drops the view's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
