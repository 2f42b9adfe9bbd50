/*
 * Binds SettingLanguageActivity's layout, title, list and menu text from a root view. It wires the
 * menu to save and the back view to onViewClicked through debouncing listeners. unbind clears the
 * fields and listeners once.
 */
package com.ll.spicechat.business.me.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class SettingLanguageActivity_ViewBinding implements Unbinder {
  private SettingLanguageActivity target;

  private View menuView;
  private View backView;

  /**
   * Looks views up under the window's decor view, so the content view must already be set or the
   * required lookups throw.
   */
  public SettingLanguageActivity_ViewBinding(SettingLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingLanguageActivity_ViewBinding(final SettingLanguageActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
    // The menu view is both the mMenu field and the save click target.
    View view = Utils.findRequiredView(source, R.id.menu, "field 'mMenu' and method 'save'");
    target.mMenu = Utils.castView(view, R.id.menu, "field 'mMenu'", TextView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });

    // Back is bound only as a click target, so only backView keeps it for unbind.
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
    SettingLanguageActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.mTitle = null;
    target.recyclerView = null;
    target.mMenu = null;

    // Detaching the listeners drops their reference to the activity before the view fields are
    // cleared.
    menuView.setOnClickListener(null);
    menuView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
