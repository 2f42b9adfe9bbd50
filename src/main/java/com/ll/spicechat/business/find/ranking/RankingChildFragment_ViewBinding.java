package com.ll.spicechat.business.find.ranking;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class RankingChildFragment_ViewBinding implements Unbinder {
  private RankingChildFragment target;

  public RankingChildFragment_ViewBinding(RankingChildFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    RankingChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
