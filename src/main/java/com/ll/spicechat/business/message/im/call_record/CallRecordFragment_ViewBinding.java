/*
 * Connects CallRecordFragment's recycleView field to the list_view found inside the given source
 * view. unbind sets that field back to null and throws if the bindings were already cleared.
 */
package com.ll.spicechat.business.message.im.call_record;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class CallRecordFragment_ViewBinding implements Unbinder {
  private CallRecordFragment target;

  public CallRecordFragment_ViewBinding(CallRecordFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recycleView'", BaseRecyclerView.class
    );
  }

  @Override
  public void unbind() {
    CallRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
