/*
 * Binds recyclerView of StarChildImageFragment and routes clicks on img_star_replace to goTop.
 * DebouncingOnClickListener drops rapid repeat clicks. The clicked view is kept so that unbind can
 * remove its listener, and unbind may run only once.
 */
package com.ll.spicechat.business.find.star;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class StarChildImageFragment_ViewBinding implements Unbinder {
  private StarChildImageFragment target;

  private View imgStarReplace;

  public StarChildImageFragment_ViewBinding(final StarChildImageFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_star_replace, "method 'goTop'");
    // Kept so unbind can detach the listener, which holds a reference to the fragment.
    imgStarReplace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goTop();
      }
    });
  }

  @Override
  public void unbind() {
    StarChildImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener stops further clicks from reaching goTop on a fragment whose bindings
    // are cleared.
    imgStarReplace.setOnClickListener(null);
    imgStarReplace = null;
  }
}
