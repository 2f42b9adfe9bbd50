/*
 * Connects WithdrawalActionActivity's annotated fields to their views and its back view to back(),
 * and removes those links again in unbind. Each field is looked up by id in the source view; if a
 * view is missing or of the wrong type, the lookup fails and reports the field description given.
 */
package com.ll.spicechat.business.me.withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class WithdrawalActionActivity_ViewBinding implements Unbinder {
  private WithdrawalActionActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View view2131230864;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public WithdrawalActionActivity_ViewBinding(WithdrawalActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActionActivity_ViewBinding(final WithdrawalActionActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.chooseAccount = Utils.findRequiredViewAsType(source, R.id.choose_account, "field 'chooseAccount'", RelativeLayout.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.waitMoney = Utils.findRequiredViewAsType(source, R.id.wait_money, "field 'waitMoney'", TextView.class);
    target.expectMoney = Utils.findRequiredViewAsType(source, R.id.expect_money, "field 'expectMoney'", TextView.class);
    target.tax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'tax'", TextView.class);
    target.poundage = Utils.findRequiredViewAsType(source, R.id.poundage, "field 'poundage'", TextView.class);
    target.edtCaptcha = Utils.findRequiredViewAsType(source, R.id.edt_captcha, "field 'edtCaptcha'", EditText.class);
    target.captchaBtn = Utils.findRequiredViewAsType(source, R.id.captcha_btn, "field 'captchaBtn'", TextView.class);
    target.withdrawBtn = Utils.findRequiredViewAsType(source, R.id.withdraw_btn, "field 'withdrawBtn'", TextView.class);
    // back is the only click this binding wires. Its listener debounces, so a second tap in quick
    // succession is ignored.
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
   * Calling unbind a second time throws, because target is cleared on the first call. Nulling each
   * field and the listener allows the activity and its views to be released.
   */
  @Override
  public void unbind() {
    WithdrawalActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.account = null;
    target.chooseAccount = null;
    target.money = null;
    target.waitMoney = null;
    target.expectMoney = null;
    target.tax = null;
    target.poundage = null;
    target.edtCaptcha = null;
    target.captchaBtn = null;
    target.withdrawBtn = null;

    view2131230864.setOnClickListener(null);
    view2131230864 = null;
  }
}
