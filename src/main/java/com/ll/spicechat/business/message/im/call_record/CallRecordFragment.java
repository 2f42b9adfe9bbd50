/*
 * Lists one kind of call record in pages of 10, the kind being the string given to getInstance.
 * "video" uses getVideoRecord and any other value uses getVoiceRecord. The adapter starts empty in
 * initEventAndData and is filled by setData. The page field is shared by onLoadData, setData and
 * the refresh and load-more entry points. Tapping a row opens ProfireNewActivity for that record's
 * target user.
 */
package com.ll.spicechat.business.message.im.call_record;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.faceunity.bean.CallRecordBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleFragment;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.CalendarUtil;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallRecordFragment extends SimpleFragment {
    @BindView(R.id.list_view)
    BaseRecyclerView recycleView;
    private int page = 1;
    /**
     * Set only through getInstance; it must be non-null before onLoadData runs, since onLoadData
     * calls equals on it.
     */
    private String currentType;

    public static CallRecordFragment getInstance(String type) {
        CallRecordFragment fragment = new CallRecordFragment();
        fragment.currentType = type;
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.common_list_layout;
    }

    @Override
    protected void initEventAndData() {
        // The helper is taken from the application component before any request uses it.
        helper = DefaultApplication.getAppComponent().retrofitHelper();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // The adapter starts with null data and is filled later through setNewData or addDataList.
        recycleView.init(mLayoutManager, new BaseQuickAdapter<CallRecordBean, BaseViewHolder>(R.layout.item_call_record, null) {
            @Override
            protected void convert(BaseViewHolder holder, CallRecordBean bean) {
                ImageUtil.showCircleImg((ImageView) holder.getView(R.id.item_head), bean.getHead());
                holder.setText(R.id.item_name, bean.getNickName())
                        .setText(R.id.item_time, CalendarUtil.formatWholeDate(bean.getCreateTime()))
                        .setText(R.id.item_state, getString(bean.getIsAnswer() == 0 ? R.string.text_not_answer : R.string.text_answer));
            }
        }).setOnRefreshListener(this::onLoadFirstData)
                .removeItemDecoration().setEmptyView(R.layout.empty_layout).addOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ProfireNewActivity.class);
                // Passes the record's target id and sex as the profile's user_id and user_sex
                // extras.
                intent.putExtra("user_id", ((CallRecordBean) adapter.getItem(position)).getTargetId());
                intent.putExtra("user_sex", ((CallRecordBean) adapter.getItem(position)).getSex());
                startActivity(intent);
            }
        });
        onLoadData();
    }

    private void onLoadData() {
        recycleView.setRefreshing(true);
        Map<String, Object> map = new HashMap<>();
        map.put("head", Tools.getUserHeadHttp(getActivity()));
        // The user id and type come from the user bean stored by SharedPreferencesUtil.
        map.put("u_id", SharedPreferencesUtil.getInstance(getActivity()).getUserBean().getUserId());
        map.put("u_type", SharedPreferencesUtil.getInstance(getActivity()).getUserBean().getUserType());
        map.put("page_no", page);
        map.put("page_size", 10);
        map.put("flag", 0);
        // Only the exact string "video" picks the video endpoint; "voice" and any other value fall
        // through to the voice endpoint.
        if (currentType.equals("video")) {
            addSubscribe(helper.getVideoRecord(map).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<List<CallRecordBean>>>() {
                @Override
                public void onNext(BaseBean<List<CallRecordBean>> listBaseBean) {
                    super.onNext(listBaseBean);
                    // A resultCode of 1 counts as success. Any other code shows the server
                    // message, stops the spinner and, for a load-more, steps page back, e.g. 3
                    // back to 2, and marks the footer failed.
                    if (listBaseBean.getResultCode() == 1) {
                        setData(listBaseBean);
                    } else {
                        ToastUtil.shortShow(listBaseBean.getResultMessage());
                        recycleView.setRefreshing(false);
                        if (page > 1) { page--; recycleView.getAdapter().loadMoreFail(); }
                    }
                }
            }));
        } else {
            addSubscribe(helper.getVoiceRecord(map).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<List<CallRecordBean>>>() {
                @Override
                public void onNext(BaseBean<List<CallRecordBean>> listBaseBean) {
                    super.onNext(listBaseBean);
                    if (listBaseBean.getResultCode() == 1) {
                        setData(listBaseBean);
                    } else {
                        ToastUtil.shortShow(listBaseBean.getResultMessage());
                        recycleView.setRefreshing(false);
                        if (page > 1) { page--; recycleView.getAdapter().loadMoreFail(); }
                    }
                }
            }));
        }

    }

    private void onLoadMoreData() {
        // The page is raised first so setData appends the new rows instead of replacing them.
        page++;
        onLoadData();
    }

    private void onLoadFirstData() {
        // Resetting to 1 makes setData replace the list instead of appending.
        page = 1;
        onLoadData();
    }

    private void setData(BaseBean<List<CallRecordBean>> listBaseBean) {
        List<CallRecordBean> dataList = listBaseBean.getDataCollection();
        // Page 1 replaces the rows; later pages are appended and the load-more footer released.
        if (page == 1) recycleView.setNewData(dataList);
        else {
            recycleView.addDataList(dataList);
            recycleView.getAdapter().loadMoreComplete();
        }
        // Example: with totalPage 2, loading page 1 leaves load-more open, and loading page 2 ends
        // it here.
        if (page == listBaseBean.getTotalPage()) recycleView.getAdapter().loadMoreEnd();

        recycleView.setRefreshing(false);
        // With a single page, load-more is switched off. Otherwise the listener is set again on
        // each response and always points to onLoadMoreData.
        if (listBaseBean.getTotalPage() == 1) {
            recycleView.setEnableLoadMore(false);
            recycleView.getAdapter().loadMoreEnd();
        } else {
            recycleView.setEnableLoadMore(true);
            recycleView.setOnLoadMoreListener(this::onLoadMoreData);
        }
    }
}
