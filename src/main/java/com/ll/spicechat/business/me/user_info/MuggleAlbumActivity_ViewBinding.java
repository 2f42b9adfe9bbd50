/*
 * Connects MuggleAlbumActivity's annotated fields and click handlers to views found under the
 * given root. A required lookup fails with the quoted field or method description if its view is
 * missing. Clicks on menu, back and tv_choose go through a debouncing listener to editPhoto and
 * onViewClicked. unbind reverses this once, clearing the activity's fields and detaching the
 * listeners.
 */
package com.ll.spicechat.business.me.user_info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class MuggleAlbumActivity_ViewBinding implements Unbinder {
  private MuggleAlbumActivity target;

  private View viewMenu;

  private View viewBack;

  private View viewTvChoose;

  public MuggleAlbumActivity_ViewBinding(MuggleAlbumActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MuggleAlbumActivity_ViewBinding(final MuggleAlbumActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'editPhoto'");
    target.menu = Utils.castView(view, R.id.menu, "field 'menu'", TextView.class);
    // Views that get listeners are kept so unbind can detach them.
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPhoto();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // back and tv_choose share onViewClicked, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose, "method 'onViewClicked'");
    viewTvChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MuggleAlbumActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.menu = null;
    target.recyclerView = null;

    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvChoose.setOnClickListener(null);
    viewTvChoose = null;
  }
}
