/*
 * Shows the signed-in user's profile page. It first paints the user cached in
 * SharedPreferencesUtil, then asks MePresenter for fresh user data and translate-server settings;
 * the View callbacks store what arrives back into SharedPreferencesUtil and redraw the labels.
 * asAuth switches which entries are visible by the cached user's type. Reloads come from
 * pull-to-refresh, from onResume once the first load has started, and from VipEvent posts on the
 * EventBus, while the click handlers open other screens, some of them chosen from the cached user.
 */
package com.ll.spicechat.business.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.TranslateServerBean;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.BaseFragment;
import com.ll.spicechat.billing.BillingActivity;
import com.ll.spicechat.business.me.authentication.AuthenticationCompleteActivity;
import com.ll.spicechat.business.me.authentication.AuthenticationNewSimpleActivity;
import com.ll.spicechat.business.me.bag.BagActivity;
import com.ll.spicechat.business.me.contacts.ContactsActivity;
import com.ll.spicechat.business.me.disturb.DisturbActivity;
import com.ll.spicechat.business.me.interview.InterviewActivity;
import com.ll.spicechat.business.me.price.PriceActivity;
import com.ll.spicechat.business.me.setting.ChooseFaceActivity;
import com.ll.spicechat.business.me.setting.PrivacyActivity;
import com.ll.spicechat.business.me.setting.SettingActivity;
import com.ll.spicechat.business.me.user_info.EditUserInfoActivity;
import com.ll.spicechat.business.me.wallet.WalletActivity;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.business.share.ShareActivity;
import com.ll.spicechat.business.vip.VipActivity;
import com.ll.spicechat.module.event.VipEvent;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment<MePresenter> implements MeContract.View {

    @BindView(R.id.me_user_photo)
    ImageView meUserPhoto;
    @BindView(R.id.me_sex_img)
    ImageView meSexImg;
    @BindView(R.id.me_user_name)
    TextView meUserName;
    @BindView(R.id.me_balance)
    TextView meBalance;
    @BindView(R.id.me_authentication)
    TextView meAuthentication;
    @BindView(R.id.me_disturb)
    TextView meDisturb;
    @BindView(R.id.me_price)
    TextView mePrice;
    @BindView(R.id.me_recharge)
    TextView meRecharge;
    @BindView(R.id.me_fans)
    TextView meFans;
    @BindView(R.id.me_focus)
    TextView meFocus;
    @BindView(R.id.me_fang_wen)
    TextView meFangWen;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.me_face_unity)
    TextView meBeauty;
    @BindView(R.id.me_user_id)
    TextView meUserId;
    @BindView(R.id.me_wallet)
    TextView meWalletBalance;
    @BindView(R.id.new_fang_num)
    TextView newFangNum;
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.me_vip_view)
    ImageView meVipView;
    @BindView(R.id.vip_view)
    TextView vipView;
    @BindView(R.id.wallet_view)
    TextView walletView;
    @BindView(R.id.share_view)
    TextView shareView;
    @BindView(R.id.equity_layout)
    View equityLayout;


    /**
     * Stays false until initEventAndData has run and is never reset, so onResume requests
     * getUserData_1 only after the initial load has been started.
     */
    private boolean isShow;
    /**
     * The last user drawn on screen; the callbacks replace it only with a non-null value.
     */
    private UserBean user;

    @Override
    public void onResume() {
        super.onResume();
        if (isShow) {
            // Fetches the user again each time the fragment comes back to the foreground, so
            // counts changed on other screens show up here.
            mPresenter.getUserData_1(Tools.getUserHeadHttp(mContext));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_me;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps onVipEvent subscribed for
        // the whole fragment lifetime; dropping the unregister would leave the EventBus holding
        // the destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(mActivity, layout);
        // Draws the cached copy at once so the page is filled before any network reply; setData
        // skips the view updates when this is null.
        user = SharedPreferencesUtil.getInstance(mActivity).getUserBean();
        setData(user);
        mPresenter.getUserData(Tools.getUserHeadHttp(mContext));
        mPresenter.getTranslateServer(Tools.getUserHeadHttp(mContext));
        // Set only after the first requests are issued, so onResume never adds a duplicate fetch
        // ahead of them.
        isShow = true;
        asAuth();
        // Pull-to-refresh re-issues both requests; only setData and setData_1 stop the spinner,
        // setTranslateServer does not.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mPresenter.getUserData(Tools.getUserHeadHttp(mContext));
            mPresenter.getTranslateServer(Tools.getUserHeadHttp(mContext));
        });
    }

    @OnClick(2131231464)
    void goSelfPro() {
        Intent intent = new Intent(getActivity(), ProfireNewActivity.class);
        // Both extras come from the stored bean rather than the user field, so they reflect
        // whatever was last persisted.
        intent.putExtra("user_id", SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId());
        intent.putExtra("user_sex",SharedPreferencesUtil.getInstance(mContext).getUserBean().getSex());
        startActivity(intent);
    }
    @OnClick(2131231145)
    void interview() {
        startActivity(new Intent(mActivity, InterviewActivity.class));
    }

    @OnClick(R.id.me_disturb)
    void disturb() {
        startActivity(new Intent(mActivity, DisturbActivity.class));
    }

    @OnClick(R.id.me_recharge)
    void recharge() {
    }

    @OnClick(R.id.me_price)
    void price() {
        startActivity(new Intent(mActivity, PriceActivity.class));
    }

    @OnClick(R.id.me_bag)
    void bag() {
        startActivity(new Intent(mActivity, BagActivity.class));
    }

    @OnClick(R.id.me_private)
    void privateSetting() {
        startActivity(new Intent(mActivity, PrivacyActivity.class));
    }

    @OnClick(R.id.me_authentication)
    void authentication() {
        UserBean user = SharedPreferencesUtil.getInstance(mContext).getUserBean();
        Intent intent;
        // isVideoAudit returns an int here: the value 1 opens the simple flow, and any other
        // value, such as 0 or 2, opens the complete screen with that value passed under
        // Constants.EXTRA_KEY.
        if (user.isVideoAudit() != 1) {
            intent = new Intent(mActivity, AuthenticationCompleteActivity.class);
            intent.putExtra(Constants.EXTRA_KEY, user.isVideoAudit());
        } else {
            intent = new Intent(mActivity, AuthenticationNewSimpleActivity.class);
        }
        startActivity(intent);
    }

    @OnClick(R.id.me_setting)
    void setting() {
        startActivity(new Intent(mActivity, SettingActivity.class));
    }

    @OnClick(2131231436)
    void contacts() {
        Intent intent = new Intent(mActivity, ContactsActivity.class);
        // This handler and contactsFrag open the same screen and differ only in the "default"
        // extra, 1 here and 0 there.
        intent.putExtra("default", 1);
        startActivity(intent);
    }

    @OnClick(2131231438)
    void contactsFrag() {
        Intent intent = new Intent(mActivity, ContactsActivity.class);
        intent.putExtra("default", 0);
        startActivity(intent);
    }

    @OnClick(R.id.me_edit)
    void editInfo() {
        startActivity(new Intent(mActivity, EditUserInfoActivity.class));
    }

    @OnClick(R.id.me_wallet)
    void wallet() {
        // User type 1 goes to WalletActivity and every other type to BillingActivity; the same
        // type test drives asAuth.
        if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 1) {
            startActivity(new Intent(mActivity, WalletActivity.class));
        } else {
            startActivity(new Intent(mActivity, BillingActivity.class));
        }
    }

    @OnClick(R.id.me_face_unity)
    void faceUnity() {
        startActivity(new Intent(mActivity, ChooseFaceActivity.class));
    }

    @OnClick(R.id.share_me)
    void share() {
        startActivity(new Intent(mActivity, ShareActivity.class));
    }

    @Override
    public void stateError() {

    }

    @Override
    public void setData(UserBean user) {
        // The spinner is stopped even when user is null, so a failed reload does not leave it
        // running.
        mSwipeRefreshLayout.setRefreshing(false);
        if (user != null) {
            this.user = user;
            // Persisting the fresh user lets asAuth and the click handlers, which read
            // SharedPreferencesUtil rather than this field, see the new values.
            SharedPreferencesUtil.getInstance(mContext).setUserId(this.user.getUserId());
            SharedPreferencesUtil.getInstance(mContext).setUserBean(this.user);
            ImageUtil.showCircleImgHead(meUserPhoto, this.user.getPortrait());
            // Sex 1 shows the boy icon; any other value, including 0 or an unknown code, shows the
            // girl icon.
            meSexImg.setImageDrawable(this.user.getSex() != 1 ?
                    ContextCompat.getDrawable(mContext, R.drawable.icon_my_girl) :
                    ContextCompat.getDrawable(mContext, R.drawable.icon_my_boy));
            meUserId.setText(getString(R.string.me_id, this.user.getShowId()));
            meUserName.setText(this.user.getNickName());
            ViewUtils.setVipView(meVipView, this.user.getMemberSign());
            meBalance.setText(String.valueOf(this.user.getIntegerMoney()));
            // Uses the same integer money as meBalance with a unit string appended, e.g. 120
            // becomes "120" followed by text_unit_1.
            meWalletBalance.setText(String.valueOf(this.user.getIntegerMoney()) + getString(R.string.text_unit_1));
            meFans.setText(String.valueOf(this.user.getFansNum()));
            meFocus.setText(String.valueOf(this.user.getFocusNum()));
            meFangWen.setText(String.valueOf(this.user.getVisitorNum()));
            // The badge is hidden when the unread count is 0 or negative, but its text is still
            // set to that count.
            newFangNum.setVisibility(this.user.getUnReadVisitorNum()<=0?View.GONE:View.VISIBLE);
            newFangNum.setText(String.valueOf(this.user.getUnReadVisitorNum()));
            // Called after the user has been stored, because asAuth reads the type from
            // SharedPreferencesUtil.
            asAuth();
        }
    }

    @Override
    public void setData_1(UserBean user) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (user != null) {
            this.user = user;
            SharedPreferencesUtil.getInstance(mContext).setUserId(this.user.getUserId());
            SharedPreferencesUtil.getInstance(mContext).setUserBean(this.user);
            meSexImg.setImageDrawable(this.user.getSex() != 1 ?
                    ContextCompat.getDrawable(mContext, R.drawable.icon_my_girl) :
                    ContextCompat.getDrawable(mContext, R.drawable.icon_my_boy));
            meUserId.setText(getString(R.string.me_id, this.user.getShowId()));
            meUserName.setText(this.user.getNickName());
            ViewUtils.setVipView(meVipView, this.user.getMemberSign());
            meBalance.setText(String.valueOf(this.user.getIntegerMoney()));
            meWalletBalance.setText(String.valueOf(this.user.getIntegerMoney()) + getString(R.string.text_unit_1));
            meFans.setText(String.valueOf(this.user.getFansNum()));
            meFocus.setText(String.valueOf(this.user.getFocusNum()));
            meFangWen.setText(String.valueOf(this.user.getVisitorNum()));
            newFangNum.setVisibility(this.user.getUnReadVisitorNum()<=0?View.GONE:View.VISIBLE);
            newFangNum.setText(String.valueOf(this.user.getUnReadVisitorNum()));
            asAuth();
         }
    }




    @Override
    public void setTranslateServer(TranslateServerBean bean) {
        // Only stores the bean for later readers; nothing on screen changes and the refresh
        // spinner is left as it is.
        SharedPreferencesUtil.getInstance(getActivity()).setTranslateBean(bean);
    }

    /**
     * 显示不同的按钮及功能
     */
    private void asAuth() {
        // Reads the type from the stored bean rather than the user field. Type 1 hides
        // authentication and the equity block, shows do-not-disturb and beauty, and labels the
        // recharge entry as withdrawal; other types get the reverse. mePrice is hidden in both
        // branches.
        if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 1) {
            meAuthentication.setVisibility(View.GONE);
            mePrice.setVisibility(View.GONE);
            meDisturb.setVisibility(View.VISIBLE);
            meRecharge.setText(getString(R.string.title_withrawal));
            meBeauty.setVisibility(View.VISIBLE);
            equityLayout.setVisibility(View.GONE);
        } else {
            meAuthentication.setVisibility(View.VISIBLE);
            mePrice.setVisibility(View.GONE);
            meDisturb.setVisibility(View.GONE);
            meRecharge.setText(getString(R.string.recharge));
            meBeauty.setVisibility(View.GONE);
            equityLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.wallet_view, R.id.vip_view, R.id.share_view})
    public void onViewClicked(View view) {
        // Each of the three bound ids opens its own screen; wallet_view always opens
        // BillingActivity, unlike wallet(), which checks the user type.
        switch (view.getId()) {
            case R.id.wallet_view:
                startActivity(new Intent(mActivity, BillingActivity.class));
                break;
            case R.id.share_view:
                startActivity(new Intent(mActivity, ShareActivity.class));
                break;
            case R.id.vip_view:
                startActivity(new Intent(mActivity, VipActivity.class));
                break;
        }
    }

    /**
     * Delivered on the main thread because the reply ends in view updates. Any non-null event
     * reloads the user through getUserData, while translate-server data is not fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipEvent(VipEvent event) {
        if (event != null) {
            mPresenter.getUserData(Tools.getUserHeadHttp(mContext));
        }
    }
}
