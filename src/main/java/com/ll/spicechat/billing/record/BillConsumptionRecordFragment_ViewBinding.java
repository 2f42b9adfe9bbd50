/*
 * Binds the consumption fragment's list view by id under the given root view and clears it on
 * unbind. The lookup fails at construction if the id is missing or the view is not a
 * BaseRecyclerView.
 */
package com.ll.spicechat.billing.record;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class BillConsumptionRecordFragment_ViewBinding implements Unbinder {
  private BillConsumptionRecordFragment target;

  public BillConsumptionRecordFragment_ViewBinding(BillConsumptionRecordFragment target,
      View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recycleView'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    BillConsumptionRecordFragment target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
