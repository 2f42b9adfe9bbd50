/*
 * Connects ShareFragment to the views of its inflated layout. The constructor looks up each
 * required view by id, casts it into the fragment's fields, and attaches debounced click listeners
 * that call the fragment's handlers. Five views get listeners. Two of them, number_layout and
 * number_week_layout, are kept only for their listeners and never stored in the fragment. unbind
 * undoes all of this and may be called only once.
 */
package com.ll.spicechat.business.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class ShareFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and null afterwards marks the binding as released.
   */
  private ShareFragment target;

  /**
   * Views that hold click listeners are kept here so unbind can detach those listeners.
   */
  private View biliView;
  private View shareRankLayoutView;
  private View withdrawView;
  private View numberLayoutView;
  private View numberWeekLayoutView;

  /**
   * source is the root view to search. Each lookup throws when its id is absent, so the layout
   * must contain every id listed below.
   */
  public ShareFragment_ViewBinding(final ShareFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it appears in the exception message
    // if the view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.bili, "field 'bili' and method 'bili'");
    target.bili = Utils.castView(view, R.id.bili, "field 'bili'", TextView.class);
    biliView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the fragment's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bili();
      }
    });
    target.biliImg = Utils.findRequiredViewAsType(source, R.id.bili_img, "field 'biliImg'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.weekNumber = Utils.findRequiredViewAsType(source, R.id.week_number, "field 'weekNumber'", TextView.class);
    target.shareRank = Utils.findRequiredViewAsType(source, R.id.share_rank, "field 'shareRank'", TextView.class);
    // shareRankLayout is both stored as a field and wired to shareRank, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.share_rank_layout, "field 'shareRankLayout' and method 'shareRank'");
    target.shareRankLayout = Utils.castView(view, R.id.share_rank_layout, "field 'shareRankLayout'", LinearLayout.class);
    shareRankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareRank();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw, "field 'withdraw' and method 'withdraw'");
    target.withdraw = Utils.castView(view, R.id.withdraw, "field 'withdraw'", LinearLayout.class);
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.share_tip_layout, "field 'tipLayout'", LinearLayout.class);
    // Only a listener is attached here, because the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.number_layout, "method 'number'");
    numberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.number();
      }
    });
    view = Utils.findRequiredView(source, R.id.number_week_layout, "method 'numberWeek'");
    numberWeekLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.numberWeek();
      }
    });
  }

  @Override
  public void unbind() {
    ShareFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the released view hierarchy.
    target.bili = null;
    target.biliImg = null;
    target.number = null;
    target.weekNumber = null;
    target.shareRank = null;
    target.shareRankLayout = null;
    target.withdraw = null;
    target.tipLayout = null;

    // The listeners are removed so the views no longer hold a reference to the fragment.
    biliView.setOnClickListener(null);
    biliView = null;
    shareRankLayoutView.setOnClickListener(null);
    shareRankLayoutView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    numberLayoutView.setOnClickListener(null);
    numberLayoutView = null;
    numberWeekLayoutView.setOnClickListener(null);
    numberWeekLayoutView = null;
  }
}
