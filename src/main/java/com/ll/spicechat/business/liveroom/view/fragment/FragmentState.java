/*
 * Contract for reporting which fragments are currently shown.
 */
package com.ll.spicechat.business.liveroom.view.fragment;

import java.util.List;

public interface FragmentState {
    //返回当前界面显示的Fragment
    public List fragmentVisible();
}
