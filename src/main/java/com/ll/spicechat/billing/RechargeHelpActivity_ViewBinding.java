/*
 * Connects RechargeHelpActivity's title, feedback and show-id views to its fields and sends the
 * feedback, back and copy taps to its one onViewClicked method. The clickable views are kept in
 * private fields so unbind can detach them. Unbind also nulls the target's view fields and throws
 * if it is called a second time.
 */
package com.ll.spicechat.billing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class RechargeHelpActivity_ViewBinding implements Unbinder {
  private RechargeHelpActivity target;

  private View view7f0801ac;

  private View view7f080090;

  private View view7f080150;

  public RechargeHelpActivity_ViewBinding(RechargeHelpActivity target) {
    // Searches the window's decor view, which needs the activity's content to be in place already.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeHelpActivity_ViewBinding(final RechargeHelpActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Feedback is stored as a TextView field and also routes its debounced click to onViewClicked,
    // passing the view so the handler can switch on its id.
    view = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onViewClicked'");
    target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", TextView.class);
    view7f0801ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.showId = Utils.findRequiredViewAsType(source, R.id.show_id, "field 'showId'", TextView.class);
    // Back and copy are bound only for clicks, so the target gets no fields for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'onViewClicked'");
    view7f080150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeHelpActivity target = this.target;
    // Once the target has been cleared, any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.feedback = null;
    target.showId = null;

    // Every listener set in the constructor is removed, and the view references are dropped.
    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
    view7f080150.setOnClickListener(null);
    view7f080150 = null;
  }
}
