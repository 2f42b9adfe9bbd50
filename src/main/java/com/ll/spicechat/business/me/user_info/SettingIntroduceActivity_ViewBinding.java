/*
 * Connects SettingIntroduceActivity's annotated fields and click handlers to views found under the
 * given root. A required lookup fails with the quoted description if its view is missing. The menu
 * view is both stored in tvMenu and wired to save, and back is wired to onViewClicked, both
 * through debouncing listeners. unbind clears the fields and listeners once.
 */
package com.ll.spicechat.business.me.user_info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class SettingIntroduceActivity_ViewBinding implements Unbinder {
  private SettingIntroduceActivity target;

  private View viewMenu;

  private View viewBack;

  public SettingIntroduceActivity_ViewBinding(SettingIntroduceActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingIntroduceActivity_ViewBinding(final SettingIntroduceActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.menu, "field 'tvMenu' and method 'save'");
    target.tvMenu = Utils.castView(view, R.id.menu, "field 'tvMenu'", TextView.class);
    // Kept so unbind can remove the listener.
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.edtIntroduce = Utils.findRequiredViewAsType(source, R.id.edt_introduce, "field 'edtIntroduce'", EditText.class);
    target.numberTips = Utils.findRequiredViewAsType(source, R.id.number_tips, "field 'numberTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingIntroduceActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.edtIntroduce = null;
    target.numberTips = null;

    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
