/*
 * Butter Knife binding for DynamicFragment. The constructor finds the all, nearly, like and
 * recycler views in the inflated layout and fails if any is missing. It wires all and nearly to
 * the fragment's handlers through debounced click listeners. unbind clears the fields and
 * listeners, and may run only once.
 */
package com.ll.spicechat.business.find.dynamic;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  /**
   * Keeps the clicked views so unbind can remove their listeners.
   */
  private View view2131230816;

  private View view2131231534;

  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the message names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'all'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", RadioButton.class);
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.all();
      }
    });
    view = Utils.findRequiredView(source, R.id.nearly, "field 'nearly' and method 'nearly'");
    target.nearly = Utils.castView(view, R.id.nearly, "field 'nearly'", RadioButton.class);
    view2131231534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nearly();
      }
    });
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    DynamicFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all = null;
    target.nearly = null;
    target.like = null;
    target.recyclerView = null;

    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131231534.setOnClickListener(null);
    view2131231534 = null;
  }
}
