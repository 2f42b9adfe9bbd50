/*
 * Connects WithdrawalActivity's annotated fields to their views by id and its back view to back(),
 * and undoes these links in unbind. Lookups search the given source view and fail with the field
 * description if a view is missing or of the wrong type.
 */
package com.ll.spicechat.business.me.withdrawal;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * Held only so that unbind can detach the back listener.
   */
  private View view2131230864;

  /**
   * Roots every lookup at the window's decor view.
   */
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.canWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.can_withdraw_money, "field 'canWithdrawMoney'", TextView.class);
    target.withdrawBtn = Utils.findRequiredViewAsType(source, R.id.withdraw_btn, "field 'withdrawBtn'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.awardMoney = Utils.findRequiredViewAsType(source, R.id.award_money, "field 'awardMoney'", TextView.class);
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // back is the only click wired here, through a debouncing listener that ignores quick repeat
    // taps.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * A second call throws because target is cleared first. Nulling the fields and the listener lets
   * the activity be released.
   */
  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.canWithdrawMoney = null;
    target.withdrawBtn = null;
    target.money = null;
    target.awardMoney = null;
    target.layout = null;
    target.swipeRefreshLayout = null;

    view2131230864.setOnClickListener(null);
    view2131230864 = null;
  }
}
