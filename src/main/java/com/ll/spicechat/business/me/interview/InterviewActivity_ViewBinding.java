/*
 * Binds the visitor screen's layout, title, list and more-button fields, and sends clicks on the
 * back view to onViewClicked. Each of these views must be present in the source view. unbind
 * clears the fields and the listener, and may run only once.
 */
package com.ll.spicechat.business.me.interview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class InterviewActivity_ViewBinding implements Unbinder {
  private InterviewActivity target;

  private View backClick;

  public InterviewActivity_ViewBinding(InterviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The back view is looked up only for its click handler and has no field. It is kept in
   * backClick so unbind can detach the listener.
   */
  public InterviewActivity_ViewBinding(final InterviewActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
    target.moreView = Utils.findRequiredViewAsType(source, R.id.more_view, "field 'moreView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Throws if called twice, because target is cleared on the first call.
   */
  @Override
  public void unbind() {
    InterviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.recyclerView = null;
    target.moreView = null;

    backClick.setOnClickListener(null);
    backClick = null;
  }
}
