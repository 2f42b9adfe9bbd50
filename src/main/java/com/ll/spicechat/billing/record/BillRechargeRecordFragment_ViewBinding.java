/*
 * Binds the recharge fragment's list view by id under the given root view and releases it on
 * unbind. The lookup fails at construction if the view is missing or has the wrong type.
 */
package com.ll.spicechat.billing.record;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class BillRechargeRecordFragment_ViewBinding implements Unbinder {
  private BillRechargeRecordFragment target;

  public BillRechargeRecordFragment_ViewBinding(BillRechargeRecordFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recycleView'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    BillRechargeRecordFragment target = this.target;
    // A second unbind throws here because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
