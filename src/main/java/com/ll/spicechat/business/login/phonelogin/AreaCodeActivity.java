/*
 * Shows a list of country and region dialing codes fetched from the server and hands the tapped
 * entry back to the activity that opened it. initEventAndData sets up the list with an adapter
 * that has no data and then calls get(). When the response reports result code 1, get() fills the
 * list. Tapping a row packs its AreaCodeBean under the "data" extra, sets result code 10086 and
 * closes the screen. The caller must test for that same result code.
 */
package com.ll.spicechat.business.login.phonelogin;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.module.bean.AreaCodeBean;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.widget.LetterView;

import java.util.List;

public class AreaCodeActivity extends SimpleActivity {

    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.letter_view)
    LetterView letterView;
    @BindView(R.id.layout)
    View layout;

    @Override
    protected int getLayout() {
        return R.layout.act_area_layout;
    }

    @Override
    protected void initEventAndData() {
        // Pads the header view below the status bar so the title is not drawn underneath it.
        ImmersionBar.setTitleBar(this, layout);
        title.setText("选择国家和地区");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter is built with null data, so the list stays empty until get() succeeds.
        recyclerView.init(layoutManager,
                new AreaCodeAdapter(null), false)
                .addOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The adapter's item at the tapped position is the bean that the callback
                        // sends back.
                        AreaCodeBean bean = (AreaCodeBean) adapter.getItem(position);
                        Intent intent = new Intent();
                        intent.putExtra("data", bean);
                        // PhoneLoginActivity checks for exactly this code rather than RESULT_OK,
                        // so changing it here means changing that check too.
                        setResult(10086, intent);
                        finish();
                    }
                }).removeItemDecoration();
        get();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void get() {
        // The request takes the value from Tools.getUserHeadHttp, and compose applies the shared
        // scheduler setup before subscribing.
        addSubscribe(helper.getAreaCodeList(Tools.getUserHeadHttp(mContext))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<AreaCodeBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<AreaCodeBean>> bean) {
                        super.onNext(bean);
                        // super.onNext runs first for CommonSubscriber's own handling. Any result
                        // code other than 1 leaves the list as it was, which is empty on first
                        // load.
                        if (bean.getResultCode() == 1) {
                            recyclerView.setNewData(bean.getDataCollection());
                        }
                    }
                }));
    }
}
