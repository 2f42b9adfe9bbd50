/*
 * Lists the users the signed-in user has blacklisted and lets each be removed. initEventAndData
 * fetches the Retrofit helper from the application component, builds a vertical list adapter whose
 * cancel button raises a child click, and then loads the list. The response's data collection
 * replaces the list contents. Tapping cancel sends a remove request for that row's blacklisted id
 * and, on result code 1, drops the same bean from the adapter data and redraws the list.
 */
package com.ll.spicechat.business.me.contacts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.faceunity.bean.BlackListBean;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;

import java.util.List;

public class BlackListActivity extends SimpleActivity {
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
@BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;


    @Override
    protected int getLayout() {
        return R.layout.act_black_list;
    }

    @Override
    protected void initEventAndData() {
        // helper must be assigned before getBlackList or cancelBlack runs, since both send their
        // requests through it.
        helper = DefaultApplication.getAppComponent().retrofitHelper();
        ImmersionBar.setTitleBar(this, layout);
        title.setText(getString(R.string.title_black_list));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.init(manager, new BaseQuickAdapter<BlackListBean, BaseViewHolder>(R.layout.item_black_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, BlackListBean item) {
                // Inside convert, helper is the view holder parameter, which shadows the
                // activity's Retrofit helper field.
                ImageUtil.showCircleImg((ImageView) helper.getView(R.id.photo), item.getPortrait());

                helper.setText(R.id.name, item.getNickName())
                        .setText(R.id.time, getString(R.string.setting_black_list_time, item.getCrateTime()));
                // Registering cancel as a child view makes taps on it reach the child-click
                // listener instead of being treated as a whole-row click.
                helper.addOnClickListener(R.id.cancel);
            }
        }).addOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the bean passed on is the
                // row whose cancel was tapped.
                cancelBlack((BlackListBean) adapter.getData().get(position));
            }
        }).setEmptyView(getEmptyView());
        // Loading starts after the adapter is attached, because onNext writes straight into
        // recyclerView.
        getBlackList();
    }

    private void getBlackList() {
        addSubscribe(helper.getBlackList(Tools.getUserHeadHttp(this)).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<BlackListBean>>>(BlackListActivity.this) {
                    @Override
                    public void onNext(BaseBean<List<BlackListBean>> bean) {
                        super.onNext(bean);
                        // setNewData replaces any rows already shown with the returned collection.
                        recyclerView.setNewData(bean.getDataCollection());
                    }
                }));

    }

    private void cancelBlack(BlackListBean item) {
        // The blacklisted id is sent as a string, and the bean itself is captured so the matching
        // row can be removed once the server replies.
        addSubscribe(helper.removeBlackList(Tools.getUserHeadHttp(this), String.valueOf(item.getBlacklistedId()))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(BlackListActivity.this) {
                    @Override
                    public void onNext(BaseBean response) {
                        super.onNext(response);
                        if (response.getResultCode() == 1) {
                            // Removing by object rather than by position still hits the right row
                            // if the list changed while the request was pending;
                            // notifyDataSetChanged then redraws the whole list.
                            recyclerView.getData().remove(item);
                            recyclerView.notifyDataSetChanged();
                        }
                    }
                })
        );
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    public View getEmptyView() {
        // Inflating with a null parent means layout_ attributes on the empty layout's root are not
        // applied at this point.
        View headerView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        return headerView;
    }
}
