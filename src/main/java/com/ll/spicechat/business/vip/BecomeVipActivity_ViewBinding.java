/*
 * Connects BecomeVipActivity's annotated fields and its onViewClicked handler to the views in its
 * layout, and undoes that in unbind. Both become_btn and back get debouncing listeners that pass
 * the tapped view to onViewClicked, which tells them apart by id. A required view that is missing
 * or of the wrong type fails at bind time. The two clickable views are kept only so unbind can
 * remove their listeners.
 */
package com.ll.spicechat.business.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class BecomeVipActivity_ViewBinding implements Unbinder {
  private BecomeVipActivity target;

  private View view7f0800c1;

  private View view7f080090;

  /**
   * Looks views up under the window's decor view, so the content view must already be set.
   */
  public BecomeVipActivity_ViewBinding(BecomeVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BecomeVipActivity_ViewBinding(final BecomeVipActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.dayMoney = Utils.findRequiredViewAsType(source, R.id.day_money, "field 'dayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.become_btn, "field 'becomeBtn' and method 'onViewClicked'");
    target.becomeBtn = Utils.castView(view, R.id.become_btn, "field 'becomeBtn'", TextView.class);
    view7f0800c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onViewClicked sees become_btn's id and goes to onBuy.
        target.onViewClicked(p0);
      }
    });
    // back has no field in the activity; onBackPressed reaches it with findViewById instead.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BecomeVipActivity target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.recyclerView = null;
    target.rule = null;
    target.money = null;
    target.dayMoney = null;
    target.becomeBtn = null;

    view7f0800c1.setOnClickListener(null);
    view7f0800c1 = null;
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
  }
}
