/*
 * ButterKnife binding for LoginActivity2 that attaches debounced click listeners calling
 * emailLogin and phoneLogin. unbind removes both listeners, and a second call to unbind throws.
 */
package com.ll.spicechat.business.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class LoginActivity2_ViewBinding implements Unbinder {
  private LoginActivity2 target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View view2131232062;

  private View view2131232045;

  public LoginActivity2_ViewBinding(LoginActivity2 target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity2_ViewBinding(final LoginActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the exception message names the bound
    // method.
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "method 'emailLogin'");
    view2131232062 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_facebook_login, "method 'phoneLogin'");
    view2131232045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneLogin();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131232062.setOnClickListener(null);
    view2131232062 = null;
    view2131232045.setOnClickListener(null);
    view2131232045 = null;
  }
}
