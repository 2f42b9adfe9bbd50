/*
 * Binds the fragment's views: the constructor stores the recycler view into the fragment's field
 * and routes debounced clicks on the scroll-to-top image to goTop, and unbind reverses both.
 */
package com.ll.spicechat.business.find.star;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class StarChildVideoFragment_ViewBinding implements Unbinder {
  private StarChildVideoFragment target;

  private View imgStarReplaceView;

  public StarChildVideoFragment_ViewBinding(final StarChildVideoFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_star_replace, "method 'goTop'");
    imgStarReplaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTop();
      }
    });
  }

  @Override
  public void unbind() {
    StarChildVideoFragment target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops the click handler's reference to the fragment.
    imgStarReplaceView.setOnClickListener(null);
    imgStarReplaceView = null;
  }
}
