/*
 * Looks up each view BillingActivity needs inside a root view and stores it in the activity's
 * fields. Clicks on five of those views are forwarded to onMenu, onBuy, onContact, onHelp and
 * onViewClicked. Each clickable view is also kept in this binding's own fields, so unbind can
 * detach its listener after the activity's fields are cleared. The constructor must run once the
 * content view exists, and unbind works once per binding.
 */
package com.ll.spicechat.billing;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

/**
 * The target field doubles as the "still bound" flag: it is set in the constructor and nulled
 * first in unbind, which is what makes a second unbind throw.
 */
public class BillingActivity_ViewBinding implements Unbinder {
  private BillingActivity target;

  /**
   * Keeps the menu view for unbind, since the activity's own field is nulled before the listeners
   * are removed; the next four fields do the same for the ok, contact, help and back views.
   */
  private View view2131230802;
  private View view2131231556;
  private View view2131231008;
  private View view2131230911;
  private View view2131230864;

  public BillingActivity_ViewBinding(BillingActivity target) {
    // Searches the whole window through its decor view, so every id in the activity's content is
    // reachable; this only works after the content view has been set, because
    // Utils.findRequiredView throws when an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public BillingActivity_ViewBinding(final BillingActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description string appears only in the exception message for a missing view; here it
    // names both the field and the click method that share this view.
    view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'onMenu'");
    // castView checks that the found view really is a TextView, failing with the given description
    // instead of a later ClassCastException.
    target.menu = Utils.castView(view, R.id.menu, "field 'menu'", TextView.class);
    view2131230802 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the menu
    // reaches onMenu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu();
      }
    });
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balanceTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
    target.wp = Utils.findRequiredViewAsType(source, R.id.wp, "field 'wp'", RadioButton.class);
    target.fp = Utils.findRequiredViewAsType(source, R.id.fp, "field 'fp'", RadioButton.class);
    target.gp = Utils.findRequiredViewAsType(source, R.id.gp, "field 'gp'", RadioButton.class);
    target.payGroup = Utils.findRequiredViewAsType(source, R.id.pay_group, "field 'payGroup'",
            RadioGroup.class);
    // The ok id is bound to the field buyTv, and its clicks go to onBuy; the field and id names
    // differ on purpose.
    view = Utils.findRequiredView(source, R.id.ok, "field 'buyTv' and method 'onBuy'");
    target.buyTv = Utils.castView(view, R.id.ok, "field 'buyTv'", TextView.class);
    view2131231556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact, "field 'contact' and method 'onContact'");
    target.contact = Utils.castView(view, R.id.contact, "field 'contact'", TextView.class);
    view2131231008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onHelp'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", TextView.class);
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelp();
      }
    });
    target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.bottom_space, "field 'bottomSpace'", Space.class);
    // The back view has no field in the activity, only a click method, so view2131230864 is its
    // only reference.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BillingActivity target = this.target;
    // Reads target before clearing it, so a repeated unbind fails loudly instead of touching an
    // already-released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the view hierarchy from it, including the
    // non-clickable views that have no listener to remove.
    target.layout = null;
    target.title = null;
    target.menu = null;
    target.balanceTv = null;
    target.recyclerView = null;
    target.wp = null;
    target.fp = null;
    target.gp = null;
    target.payGroup = null;
    target.buyTv = null;
    target.contact = null;
    target.help = null;
    target.bottomSpace = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by the
    // still-attached view.
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131231556.setOnClickListener(null);
    view2131231556 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
  }
}
