/*
 * Binds the video guide activity's views from a root view into its fields and routes clicks on the
 * next, ok and back views to guideNext, closeGuide and onViewClicked. The three clickable views
 * are stored in this holder so their listeners can be removed later. unbind may run only once: it
 * nulls the activity's fields and listeners, then clears target so a repeated call throws.
 */
package com.ll.spicechat.business.find.star;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class StarDisplayVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private StarDisplayVideoActivity target;

  /**
   * Holds the next button separately, because unbind nulls target.nextBtn before it detaches this
   * view's listener.
   */
  private View nextBtnView;

  private View okView;

  private View backView;

  public StarDisplayVideoActivity_ViewBinding(StarDisplayVideoActivity target) {
    // The window decor view is the search root, so the content view must be set before this runs,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public StarDisplayVideoActivity_ViewBinding(final StarDisplayVideoActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
    target.lift = Utils.findRequiredViewAsType(source, R.id.lift, "field 'lift'", ImageView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.tips1 = Utils.findRequiredViewAsType(source, R.id.tips_1, "field 'tips1'", TextView.class);
    View view;
    // The description string names both the field and the method, and it appears in the exception
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'guideNext'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
    nextBtnView = view;
    // Debounced, so rapid repeat taps trigger guideNext only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guideNext();
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
    target.under = Utils.findRequiredViewAsType(source, R.id.under, "field 'under'", ImageView.class);
    target.tips2 = Utils.findRequiredViewAsType(source, R.id.tips_2, "field 'tips2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'closeGuide'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeGuide();
      }
    });
    target.guideLayout = Utils.findRequiredViewAsType(source, R.id.guide_layout, "field 'guideLayout'", RelativeLayout.class);
    // No field receives the back view; only its click is bound, and the reference is kept here for
    // unbind.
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
    StarDisplayVideoActivity target = this.target;
    // A repeated unbind fails here instead of hitting the null listener views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lift = null;
    target.right = null;
    target.tips1 = null;
    target.nextBtn = null;
    target.top = null;
    target.under = null;
    target.tips2 = null;
    target.ok = null;
    target.guideLayout = null;

    // Detaching the handlers lets the views drop their captured reference to the activity.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    okView.setOnClickListener(null);
    okView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
