/*
 * Butter Knife binding for EditVideoActivity: it finds the activity's views under the given root,
 * stores them in the activity's fields, and attaches debounced click listeners that call
 * chooseVideo, editing and back. unbind reverses this by clearing the fields and detaching the
 * listeners; calling it a second time throws IllegalStateException.
 */
package com.ll.spicechat.business.me.user_info;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class EditVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EditVideoActivity target;

  /**
   * Kept only so unbind can detach the listener; the same holds for menuView and backView.
   */
  private View tvChooseView;

  private View menuView;

  private View backView;

  public EditVideoActivity_ViewBinding(EditVideoActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public EditVideoActivity_ViewBinding(final EditVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field in that
    // error.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.rgSourcesType = Utils.findRequiredViewAsType(source, R.id.rg_sources_type, "field 'rgSourcesType'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'chooseVideo'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'editing'");
    target.menu = Utils.castView(view, R.id.menu, "field 'menu'", TextView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editing();
      }
    });
    // The back view is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    EditVideoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clears each view field the constructor set so the activity no longer holds those views.
    target.layout = null;
    target.rgSourcesType = null;
    target.recyclerView = null;
    target.tvChoose = null;
    target.menu = null;

    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
