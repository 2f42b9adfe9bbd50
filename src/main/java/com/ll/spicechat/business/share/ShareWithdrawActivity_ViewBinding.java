/*
 * Connects ShareWithdrawActivity's annotated fields and click methods to the views of its layout,
 * and undoes that in unbind. The constructor looks up each id under the source view and fails at
 * once when a required view is missing or has the wrong type. It wraps the menu, withdraw_btn and
 * back clicks in debouncing listeners that call the matching activity method. The three clickable
 * views are kept in fields only so unbind can detach their listeners.
 */
package com.ll.spicechat.business.share;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class ShareWithdrawActivity_ViewBinding implements Unbinder {
  private ShareWithdrawActivity target;

  private View view7f0802ed;

  private View view7f0805bb;

  private View view7f080090;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view is set.
   */
  public ShareWithdrawActivity_ViewBinding(ShareWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareWithdrawActivity_ViewBinding(final ShareWithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'menu'");
    target.menu = Utils.castView(view, R.id.menu, "field 'menu'", TextView.class);
    view7f0802ed = view;
    // DebouncingOnClickListener shares one enable flag across its instances, so a second tap on
    // any bound view arriving before the flag resets is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu();
      }
    });
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.withdrawMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_money, "field 'withdrawMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "field 'withdrawBtn' and method 'withdraw'");
    target.withdrawBtn = Utils.castView(view, R.id.withdraw_btn, "field 'withdrawBtn'", TextView.class);
    view7f0805bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
    // back is bound only for its click; the activity has no field for it.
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
    ShareWithdrawActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.menu = null;
    target.number = null;
    target.money = null;
    target.withdrawMoney = null;
    target.withdrawBtn = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes, which capture target.
    view7f0802ed.setOnClickListener(null);
    view7f0802ed = null;
    view7f0805bb.setOnClickListener(null);
    view7f0805bb = null;
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
  }
}
