/*
 * Fetches the server tips with the user's request head and shows each non-empty tip as a two-line
 * row under its title, in the fixed order chat, video, voice. Pull-to-refresh reruns the same
 * request, and the list is replaced only on result code 1. Both success and error stop the refresh
 * indicator.
 */
package com.ll.spicechat.business.message.notify;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.faceunity.bean.TipsBean;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleFragment;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Second page of the message tab: the server's notices (match/tip getTip) for chat, video and
 * voice calls, each under its title.
 */
public class NotifyFragment extends SimpleFragment {
    private BaseRecyclerView recyclerView;

    public static NotifyFragment getInstance() {
        return new NotifyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_notify;
    }

    @Override
    protected void initEventAndData() {
        recyclerView = getView().findViewById(R.id.recyclerView);
        // Each row is {title, text}.
        recyclerView.init(new BaseQuickAdapter<String[], BaseViewHolder>(android.R.layout.simple_list_item_2, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, String[] item) {
                helper.setText(android.R.id.text1, item[0]).setText(android.R.id.text2, item[1]);
            }
        }).setOnRefreshListener(this::loadData);
        loadData();
    }

    private void loadData() {
        // Uses the helper and addSubscribe inherited from SimpleFragment, with the request head
        // from Tools.getUserHeadHttp.
        addSubscribe(helper.getTips(Tools.getUserHeadHttp(mContext))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<TipsBean>>(this) {
                    @Override
                    public void onNext(BaseBean<TipsBean> bean) {
                        // Stops the spinner before the code check, so a failed result still ends
                        // it.
                        recyclerView.setRefreshing(false);
                        // A non-1 code keeps the rows already shown.
                        if (bean.getResultCode() != 1) return;
                        TipsBean tips = bean.getDataCollection();
                        List<String[]> rows = new ArrayList<>();
                        // Empty tips are skipped, so a response with only a video tip gives one
                        // row.
                        addRow(rows, R.string.text_chat, tips.getImTip());
                        addRow(rows, R.string.text_video, tips.getVideoTip());
                        addRow(rows, R.string.text_voice, tips.getAudioTip());
                        recyclerView.setNewData(rows);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Lets CommonSubscriber handle the error, then stops the spinner that
                        // onNext would otherwise have stopped.
                        super.onError(e);
                        recyclerView.setRefreshing(false);
                    }
                }));
    }

    /**
     * Skips null or empty text and resolves the title string resource only when a row is added.
     */
    private void addRow(List<String[]> rows, int title, String text) {
        if (!TextUtils.isEmpty(text)) {
            rows.add(new String[]{getString(title), text});
        }
    }
}
