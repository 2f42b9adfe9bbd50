/*
 * Connects the activity's title, immersive layout and main list fields to views found by id, and
 * wires the back button to the activity's back method. unbind clears those fields and the click
 * listener, and may run only once.
 */
package com.ll.spicechat.business.find.dynamic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class DynamicTopicAllActivity_ViewBinding implements Unbinder {
  private DynamicTopicAllActivity target;

  /**
   * Kept so unbind can remove the back button's click listener.
   */
  private View view2131230864;

  public DynamicTopicAllActivity_ViewBinding(DynamicTopicAllActivity target) {
    // Uses the window's decor view as the root for every lookup by id.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicTopicAllActivity_ViewBinding(final DynamicTopicAllActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView* throws if the id is missing from the layout, naming the field in the
    // message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131230864 = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DynamicTopicAllActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.layout = null;
    target.recyclerView = null;

    view2131230864.setOnClickListener(null);
    view2131230864 = null;
  }
}
