/*
 * Connects AideActivity's layout, title and recyclerView fields to views found in a source view.
 * Clicks on the back view go to onViewClicked through a debouncing listener. unbind clears those
 * fields and the listener.
 */
package com.ll.spicechat.business.message.im.aide;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class AideActivity_ViewBinding implements Unbinder {
  private AideActivity target;

  private View backView;

  public AideActivity_ViewBinding(AideActivity target) {
    // Uses the window's decor view as the source, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AideActivity_ViewBinding(final AideActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class
    );
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class
    );
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AideActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.recyclerView = null;

    // Removing the listener drops its reference to the activity along with the view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
