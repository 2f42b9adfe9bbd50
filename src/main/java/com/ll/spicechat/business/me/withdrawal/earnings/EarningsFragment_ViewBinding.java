/*
 * Binds EarningsFragment's list, money and three selector text views to views under the given
 * root. Clicks on the time, month and sign selectors go to chooseTime, chooseMonth and chooseSign.
 * Each clickable view is kept in its own field so unbind can remove its listener. unbind also
 * nulls every bound field and refuses a second call.
 */
package com.ll.spicechat.business.me.withdrawal.earnings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class EarningsFragment_ViewBinding implements Unbinder {
  private EarningsFragment target;

  private View view7f090287;

  private View view7f090288;

  private View view7f0906c4;

  /**
   * Only a root-view constructor exists, and the caller passes the fragment's inflated layout.
   * Every lookup throws if a required id is missing from it.
   */
  public EarningsFragment_ViewBinding(final EarningsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", BaseRecyclerView.class);
    // Each selector view is both a field and a click target, so it is found once, cast to TextView
    // and reused for its listener.
    view = Utils.findRequiredView(source, R.id.choose_time, "field 'chooseTime' and method 'chooseTime'");
    target.chooseTime = Utils.castView(view, R.id.choose_time, "field 'chooseTime'", TextView.class);
    view7f090287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTime();
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_month, "field 'chooseMonth' and method 'chooseMonth'");
    target.chooseMonth = Utils.castView(view, R.id.choose_month, "field 'chooseMonth'", TextView.class);
    view7f090288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'signTv' and method 'chooseSign'");
    target.signTv = Utils.castView(view, R.id.tv_sign, "field 'signTv'", TextView.class);
    view7f0906c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSign();
      }
    });
  }

  @Override
  public void unbind() {
    EarningsFragment target = this.target;
    // Fails fast on a second call, before touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.chooseTime = null;
    target.money = null;
    target.chooseMonth = null;
    target.signTv = null;

    view7f090287.setOnClickListener(null);
    view7f090287 = null;
    view7f090288.setOnClickListener(null);
    view7f090288 = null;
    view7f0906c4.setOnClickListener(null);
    view7f0906c4 = null;
  }
}
