/*
 * Links BiliActivity to its views with ButterKnife. It looks up each view by id under a root view
 * and assigns it to the matching activity field. Only the back button gets a click listener, which
 * calls back(), and that button is kept so unbind can detach the listener. unbind clears all nine
 * view fields and throws if it runs a second time. Any required id missing from the layout makes
 * the lookup fail when the binding is built.
 */
package com.ll.spicechat.business.share;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class BiliActivity_ViewBinding implements Unbinder {
  private BiliActivity target;

  private View view7f080090;

  public BiliActivity_ViewBinding(BiliActivity target) {
    // Without an explicit root the activity window's decor view is searched, so the layout must
    // already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public BiliActivity_ViewBinding(final BiliActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bili = Utils.findRequiredViewAsType(source, R.id.bili, "field 'bili'", TextView.class);
    target.myValue = Utils.findRequiredViewAsType(source, R.id.my_value, "field 'myValue'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.maxValue = Utils.findRequiredViewAsType(source, R.id.max_value, "field 'maxValue'", TextView.class);
    target.minValues = Utils.findRequiredViewAsType(source, R.id.min_values, "field 'minValues'", TextView.class);
    target.outValue = Utils.findRequiredViewAsType(source, R.id.out_value, "field 'outValue'", TextView.class);
    // The list is cast to the project's BaseRecyclerView, so the layout must use that class for
    // this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f080090 = view;
    // The debouncing listener filters rapid repeat taps so back() runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    BiliActivity target = this.target;
    // A cleared target shows bindings were already released, so a repeated call throws instead of
    // silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.bili = null;
    target.myValue = null;
    target.progressBar = null;
    target.maxValue = null;
    target.minValues = null;
    target.outValue = null;
    target.recyclerView = null;

    // Detaching the listener drops the anonymous object that still refers to the activity.
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
  }
}
