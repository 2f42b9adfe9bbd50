/*
 * Connects PriceActivity's annotated fields to views found in a source view and gives each of its
 * five clickable views a debouncing click listener that calls onViewClicked. The constructors do
 * all lookups and wiring at once; unbind reverses it by clearing the target's fields, detaching
 * each listener and dropping every stored reference. A second unbind call throws.
 */
package com.ll.spicechat.business.me.price;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class PriceActivity_ViewBinding implements Unbinder {
  private PriceActivity target;

  /**
   * Each view field keeps one clicked view so unbind can remove its listener later.
   */
  private View view2131232069;

  private View view2131232083;

  private View view2131232084;

  private View view2131232063;

  private View view2131230864;

  public PriceActivity_ViewBinding(PriceActivity target) {
    // Uses the activity's decor view as the root to search for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  public PriceActivity_ViewBinding(final PriceActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups are used for every binding here, so an id missing from the layout
    // fails at bind time with the quoted field or method name in the message.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_video_price, "field 'tvVideoPrice' and method 'onViewClicked'");
    // Found once and used both as the typed field and as the click target for onViewClicked.
    target.tvVideoPrice = Utils.castView(view, R.id.tv_video_price, "field 'tvVideoPrice'", TextView.class);
    view2131232083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_price, "field 'tvVoicePrice' and method 'onViewClicked'");
    target.tvVoicePrice = Utils.castView(view, R.id.tv_voice_price, "field 'tvVoicePrice'", TextView.class);
    view2131232084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_picture_price, "field 'tvPhotoPrice' and method 'onViewClicked'");
    target.tvPhotoPrice = Utils.castView(view, R.id.tv_picture_price, "field 'tvPhotoPrice'", TextView.class);
    view2131232063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and reset are bound only for clicks and get no field on the target.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    view2131232069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PriceActivity target = this.target;
    // target is set to null below, so this check is what makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.mTitle = null;
    target.tvVideoPrice = null;
    target.tvVoicePrice = null;
    target.tvPhotoPrice = null;

    // Listeners are detached before the references are dropped so the views stop calling into the
    // activity.
    view2131232083.setOnClickListener(null);
    view2131232083 = null;
    view2131232084.setOnClickListener(null);
    view2131232084 = null;
    view2131232063.setOnClickListener(null);
    view2131232063 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131232069.setOnClickListener(null);
    view2131232069 = null;
  }
}
