/*
 * Binds WithdrawalCompleteActivity's layout, title and two popup text views by id, and routes
 * clicks on the back view to the activity's back method. unbind releases those references and the
 * listener so the activity is no longer held.
 */
package com.ll.spicechat.business.me.withdrawal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class WithdrawalCompleteActivity_ViewBinding implements Unbinder {
  private WithdrawalCompleteActivity target;

  private View view7f09017f;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public WithdrawalCompleteActivity_ViewBinding(WithdrawalCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalCompleteActivity_ViewBinding(final WithdrawalCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.popupAccount = Utils.findRequiredViewAsType(source, R.id.popup_account, "field 'popupAccount'", TextView.class);
    target.popupMoney = Utils.findRequiredViewAsType(source, R.id.popup_money, "field 'popupMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f09017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalCompleteActivity target = this.target;
    // A second unbind call fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.popupAccount = null;
    target.popupMoney = null;

    view7f09017f.setOnClickListener(null);
    view7f09017f = null;
  }
}
