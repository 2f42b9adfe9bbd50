/*
 * Looks up BillingChooseBankActivity's views inside a root view and stores them in the activity's
 * fields. Clicks on the ok view are forwarded to ok(), and clicks on the back view to back(). Both
 * clickable views are also kept here so unbind can detach their listeners, and unbind may run only
 * once.
 */
package com.ll.spicechat.billing;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class BillingChooseBankActivity_ViewBinding implements Unbinder {
  private BillingChooseBankActivity target;

  private View view2131231556;
  private View view2131230864;

  public BillingChooseBankActivity_ViewBinding(BillingChooseBankActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public BillingChooseBankActivity_ViewBinding(final BillingChooseBankActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", EditText.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // The ok view is both a field and a click target, hence the description naming both "field
    // 'ok'" and "method 'ok'".
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'ok'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    view2131231556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    // Back has no field in the activity; view2131230864 is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    BillingChooseBankActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.recyclerView = null;
    target.tvEmail = null;
    target.money = null;
    target.ok = null;
    target.tvName = null;

    // Removing listeners drops the anonymous listeners' references to the activity from views that
    // may outlive it.
    view2131231556.setOnClickListener(null);
    view2131231556 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
  }
}
