/*
 * Shows one category of home profiles in a two-column list that the injected presenter fills page
 * by page. The fragment reads its category from the arguments, creates an empty adapter and asks
 * the presenter to load. The presenter then reaches back through the view methods for the list
 * widget, adapter, empty view and context.
 */
package com.ll.spicechat.business.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.spicechat.R;
import com.ll.spicechat.base.BaseFragment;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.utils.SystemUtil;

public class CommonFragment extends BaseFragment<CommonFragmentPresenter> implements CommonFragmentContract.View{
    @BindView(R.id.list_view)
    BaseRecyclerView listView;
    private String currentType;
    private HomeCommonAdapter adapter;
    private int photoWidth;
    private int photoHeight;

    /**
     * Stores the category under the "type" argument key, which initEventAndData reads back, so
     * instances must be built here or carry the same key.
     */
    public static CommonFragment getInstance(String type){
        CommonFragment commonFragment=new CommonFragment();
        Bundle bundle=new Bundle();
        bundle.putString("type",type);
        commonFragment.setArguments(bundle);
        return commonFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.common_list_layout;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        currentType = getArguments().getString("type");
        // Half of the screen width less 40 pixels, at a 3:4 width-to-height ratio; a 1080-pixel
        // screen gives (1080-40)/2 = 520 wide and 520*4/3 = 693 high.
        photoWidth=(SystemUtil.getScreenWidth(getAppContext())-40)/2;
        photoHeight=photoWidth*4/3;
        // The adapter starts with no data; the presenter attaches it to the list on the first
        // successful response.
        if (adapter==null){
            adapter=new HomeCommonAdapter(getAppContext(),null);
        }

        mPresenter.onLoadData();

    }

    @Override
    public BaseRecyclerView getBaseRecyclerView() {
        return listView;
    }



    @Override
    public Context getAppContext() {
        return getActivity();
    }

    @Override
    public String getDataType() {
        return currentType;
    }

    @Override
    public View getEmptyView() {

        return LayoutInflater.from(getActivity()).inflate(R.layout.empty_layout,null);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public CommonFragment getCommonFragment() {
        return this;
    }

    @Override
    public void stateError() {
    }
}
