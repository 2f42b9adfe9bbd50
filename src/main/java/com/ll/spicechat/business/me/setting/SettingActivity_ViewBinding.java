/*
 * Binds SettingActivity's title, layout, version label, translate row and switch image from a root
 * view. It wires the switch to translateSwitch and the back view to onViewClicked through
 * debouncing listeners. unbind undoes this once.
 */
package com.ll.spicechat.business.me.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View translateSwitchView;
  private View backView;

  /**
   * Uses the window's decor view as the root, so it needs the content view to be set already.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.check_version, "field 'mVersion'", TextView.class);
    target.translateLayout = Utils.findRequiredViewAsType(source, R.id.translate_layout, "field 'translateLayout'", RelativeLayout.class);
    // The switch is both the aSwitch field and the translateSwitch click target, so its one lookup
    // feeds both.
    View view = Utils.findRequiredView(source, R.id.translate_switch, "field 'aSwitch' and method 'translateSwitch'");
    target.aSwitch = Utils.castView(view, R.id.translate_switch, "field 'aSwitch'", ImageView.class);
    translateSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.translateSwitch();
      }
    });

    // Back has only a click method and no field, so it is kept only in backView for unbind.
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
    SettingActivity target = this.target;
    // Because target is cleared on the first call, a repeated unbind throws instead of
    // dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.mTitle = null;
    target.mVersion = null;
    target.translateLayout = null;
    target.aSwitch = null;

    // Removes the listeners that reference the activity, then drops this object's own references
    // to the views.
    translateSwitchView.setOnClickListener(null);
    translateSwitchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
