/*
 * Shows a user's share statistics and rule tips, and sends taps on to the screens for bili
 * details, invitations, weekly invitations, the share ranking and withdrawal. getInstance stores
 * the info bean and an int type in the arguments, but initEventAndData reads back only the type.
 * The infoBean field stays null until getData's request succeeds. On success the bean is stored,
 * handed to the hosting ShareActivity and drawn by setData, and the bili and withdraw handlers
 * rely on that field. Users whose type is not 1 have the rank row and the bili icon hidden.
 */
package com.ll.spicechat.business.share;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.Constants;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleFragment;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.ShareWithrawInfoBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

public class ShareFragment extends SimpleFragment {
    @BindView(R.id.bili)
    TextView bili;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.week_number)
    TextView weekNumber;
    @BindView(R.id.share_rank)
    TextView shareRank;
    @BindView(R.id.share_rank_layout)
    LinearLayout shareRankLayout;
    @BindView(R.id.withdraw)
    LinearLayout withdraw;
    @BindView(R.id.share_tip_layout)
    LinearLayout tipLayout;
    @BindView(R.id.bili_img)
    ImageView biliImg;

    /**
     * Set only by a successful getData response. It is null before that or after a failed request,
     * and the bili and withdraw handlers check for that.
     */
    private ShareWithrawInfoBean infoBean;
    /**
     * Read from the arguments in initEventAndData. It is sent as the request type and passed on
     * under the "isVideoAudit" extra.
     */
    private int type;

    /**
     * The bean goes under Constants.EXTRA_KEY and the type under "type" in the arguments bundle,
     * so both values survive when the framework recreates the fragment.
     */
    public static ShareFragment getInstance(ShareWithrawInfoBean infoBean, int type) {
        ShareFragment fragment = new ShareFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constants.EXTRA_KEY, infoBean);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_share;
    }

    @Override
    protected void initEventAndData() {
        // getArguments() must be non-null here, so the fragment has to be made through
        // getInstance. A missing "type" key reads as 0.
        type = getArguments().getInt("type");
        // The request is asynchronous, so the views keep their layout defaults until setData runs.
        getData();

        // The user bean is read from SharedPreferencesUtil on each check. For any type other than
        // 1, the rank row and bili icon are hidden, and the bili handler below does nothing for
        // those users.
        if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() != 1) {
            shareRankLayout.setVisibility(View.GONE);
            biliImg.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.bili)
    void bili() {
        // Only user type 1 can open BiliActivity, which matches the views hidden in
        // initEventAndData.
        if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 1) {
            // A tap before the info arrives shows a try-later toast instead of opening the screen
            // with no data.
            if (infoBean == null) {
                ToastUtil.shortShow(getString(R.string.tra_later));
                return;
            }
            Intent intent = new Intent(mContext, BiliActivity.class);
            intent.putExtra(Constants.EXTRA_KEY, infoBean);
            startActivity(intent);
        }
    }

    @OnClick(R.id.number_layout)
    void number() {
        Intent intent = new Intent(getActivity(), InvitationActivity.class);
        // The fragment's type goes out under the "isVideoAudit" key, not "type".
        intent.putExtra("isVideoAudit", type);
        startActivity(intent);
    }

    @OnClick(R.id.number_week_layout)
    void numberWeek() {
        Intent intent = new Intent(getActivity(), InviteWeekActivity.class);
        intent.putExtra("isVideoAudit", type);
        startActivity(intent);
    }

    @OnClick(R.id.share_rank_layout)
    void shareRank() {
        startActivity(new Intent(getActivity(), ShareRankActivity.class));
    }

    @OnClick(R.id.withdraw)
    void withdraw() {
        // The tap is silently ignored until getData has stored the info bean.
        if (infoBean != null) {
            Intent intent = new Intent(getActivity(), ShareWithdrawActivity.class);
            intent.putExtra(Constants.EXTRA_KEY, infoBean);
            startActivity(intent);
        }
    }

    private void getData() {
        // Sends the user's head value from Tools together with the type, and the resulting
        // subscription goes to addSubscribe.
        addSubscribe(helper.shareWithrawInfo(Tools.getUserHeadHttp(mContext), type)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<ShareWithrawInfoBean>>() {
                    @Override
                    public void onNext(BaseBean<ShareWithrawInfoBean> value) {
                        super.onNext(value);
                        // A result code of 1 is the only one treated as success. Any other code
                        // shows the server's message as a toast and leaves infoBean unchanged.
                        if (value.getResultCode() == 1) {
                            // The bean is stored, then getActivity() is cast to ShareActivity to
                            // share it, so this fragment must be hosted by ShareActivity.
                            infoBean = value.getDataCollection();
                            // The code and message are copied from the envelope onto the data
                            // bean, so the bean carries them wherever it is passed.
                            infoBean.setCode(value.getResultCode());
                            infoBean.setMsg(value.getResultMessage());
                            ((ShareActivity) getActivity()).setInfoBean(infoBean);
                            setData();
                        } else {
                            ToastUtil.shortShow(value.getResultMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the base handling the error is only logged, and infoBean stays as
                        // it was.
                        t.printStackTrace();
                    }
                }));
    }

    /**
     * Fills the four counters and appends one grey 12sp TextView per rule tip. Tips are added to
     * whatever tipLayout already holds.
     */
    private void setData() {
        // The percent value is shown with a % sign appended, so 15 becomes "15%".
        bili.setText(infoBean.getSharePercent() + "%");
        number.setText(String.valueOf(infoBean.getTotalShareCount()));
        weekNumber.setText(String.valueOf(infoBean.getThisWeekShareCount()));
        shareRank.setText(String.valueOf(infoBean.getShareRanking()));
        // A single LayoutParams instance with a 30px top margin is shared by every tip view.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = 30;
        // An empty tip list adds nothing, and a null list throws here.
        for (String s : infoBean.getShareRuleTipList()) {
            TextView textView = new TextView(getActivity());
            textView.setText(s);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setTextSize(12);
            textView.setLayoutParams(params);
            tipLayout.addView(textView);
        }
    }
}
