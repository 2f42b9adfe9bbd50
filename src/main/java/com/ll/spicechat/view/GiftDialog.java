/*
 * Bottom sheet for picking and sending gifts. A tab strip and ViewPager hold one GiftFragment per
 * server gift category, plus a final GiftBagFragment tab, and every tab reports taps through
 * click(), which stores currentGift. The send button checks the cached balance and deducts the
 * gift's money locally. It then updates the balance text, hands the gift to the showActionGif
 * listener and can play its SVGA animation in a host-supplied layout. Categories come from a
 * preset giftList or are fetched in initView, and subscriptions collect in a CompositeDisposable
 * cleared on dismiss. A static helper sends a P2P gift message through the NIM SDK.
 */
package com.ll.spicechat.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.MenuItemBean;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.billing.BillingActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.GiftBean;
import com.ll.spicechat.module.bean.GiftListBean;
import com.ll.spicechat.module.bean.im.CustomAttachment;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.module.http.RetrofitHelper;
import com.ll.spicechat.utils.BalanceUtil;
import com.ll.spicechat.utils.GiftUtils;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.SystemUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.view.dialog.ViewPagerBottomSheetDialogFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftDialog extends ViewPagerBottomSheetDialogFragment implements View.OnClickListener , GiftFragment.OnGiftItemClickListener{

    private TextView mBalance;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private List<GiftListBean> giftList;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<MenuItemBean> mTitles = new ArrayList<>();
    private Context context;
    private RetrofitHelper helper;
    private GiftUtils giftUtils;
    private RelativeLayout relativeLayout;
    /**
     * Set with setGifListener; the send path calls both of its methods on each send that passes
     * the balance check.
     */
    private showActionGif gifListener;
    /**
     * The last gift tapped in any tab; while it is null the send button does nothing.
     */
    private  GiftBean currentGift;
    private LinearLayout mBottomLayout;
    /**
     * Created lazily by addSubscribe and cleared, not disposed, on dismiss, so the same container
     * works if the dialog is shown again.
     */
    protected CompositeDisposable mCompositeDisposable;

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_gift_layout;
    }

    @Override
    protected void initView() {
        // The host activity; getGiftList casts it to SimpleActivity, so the dialog has to be shown
        // from one.
        context = getActivity();
        helper = DefaultApplication.getAppComponent().retrofitHelper();
        // Created only once per dialog instance, so repeated initView calls reuse the same
        // GiftUtils.
        if (giftUtils == null) {
            giftUtils = new GiftUtils(getActivity());
        }
        tabLayout = mRootView.findViewById(R.id.tabLayout);
        viewPager = mRootView.findViewById(R.id.view_pager);
        mBalance = mRootView.findViewById(R.id.balance);
        // Tapping the area outside the sheet closes the dialog.
        mRootView.findViewById(R.id.touch_outside).setOnClickListener(v->dismiss());
        View sendTV = mRootView.findViewById(R.id.send);

        sendTV.setOnClickListener(this);
        View recharge = mRootView.findViewById(R.id.recharge);
        recharge.setOnClickListener(this);

        mBottomLayout = (LinearLayout) mRootView.findViewById(R.id.bottom_layout);

        // Reuses categories already held in giftList, for example from an earlier fetch by this
        // instance, and only requests them when none are held.
        if (this.giftList != null && this.giftList.size() != 0){
            addView(this.giftList);
        }else{
            getGiftList();
        }

        // The balance shown comes from the locally cached user, not from the server.
        mBalance.setText(String.valueOf(SharedPreferencesUtil.getInstance(context).getUserBean().getIntegerMoney()));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A bottom margin equal to the navigation bar height keeps the bottom row above the system
        // navigation bar.
        layoutParams.bottomMargin = SystemUtil.getNavigationBarHeight(context);
        mBottomLayout.setLayoutParams(layoutParams);
        // Users whose type is 1 get no bottom row at all.
        if (SharedPreferencesUtil.getInstance(context).getUserBean().getUserType() == 1) {
            mBottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Hands the pager to the inherited onPageChange each time a different tab becomes
                // current.
                onPageChange(viewPager);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Optional; without a layout here the send path skips the SVGA animation.
     */
    public void initGifView(RelativeLayout relativeLayout){
        this.relativeLayout = relativeLayout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.send:
                if(currentGift==null)return;
                // Example: with a cached balance of 100 and a gift of money 30 that passes
                // BalanceUtil's check, 70 is stored and shown. Bag gifts carry money 0, so they
                // leave the balance unchanged.
                if(BalanceUtil.isEnough(context,currentGift.getMoney())){
                    sendGift(v);
                    //修改余额
                    UserBean userBean = SharedPreferencesUtil.getInstance(context).getUserBean();
                    userBean.setIntegerMoney(userBean.getIntegerMoney() - currentGift.getMoney());
                    SharedPreferencesUtil.getInstance(context).setUserBean(userBean);
                    mBalance.setText(String.valueOf(SharedPreferencesUtil.getInstance(context).getUserBean().getIntegerMoney()));
                    gifListener.show(currentGift);
                    gifListener.send(currentGift,v);
                    if(relativeLayout!=null){
                        giftUtils.showSvgaAnimation(currentGift.getActionUrl(),relativeLayout);
                    }
                    // Closes after sending only when getGiftCount() is above 0; with a count of 0
                    // the sheet stays open for further sends.
                    if(currentGift.getGiftCount()>0){
                        dismiss();
                    }
                }else {
                    dismiss();
                }
                break;
            case R.id.recharge:
                // Opens the billing screen and closes the sheet.
                Intent intent = new Intent(context, BillingActivity.class);
                startActivity(intent);
                dismiss();
                break;
        }
    }

    public void setGifListener(showActionGif gif){
        this.gifListener = gif;
    }
    /**
     * Callback for the host: show receives the sent gift, and send also receives the view that was
     * clicked.
     */
    public interface showActionGif{
        void show(GiftBean giftBean);
        void send(GiftBean giftBean,View view);
    }

    /**
     * clear rather than dispose, so the container still accepts later addSubscribe calls.
     */
    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancels a pending gift-list request so its onNext cannot build tabs after the sheet is
        // gone.
        unSubscribe();
    }

    private void getGiftList(){
        addSubscribe(
                helper.getDefaultGiftList(Tools.getUserHeadHttp(context))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<GiftListBean>>>((SimpleActivity) context) {
                    @Override
                    public void onNext(BaseBean<List<GiftListBean>> o) {
                        super.onNext(o);
                        // Null data is replaced by an empty list, so addView still adds the bag
                        // tab.
                        giftList = o.getDataCollection();
                        addView(giftList != null ? giftList : new ArrayList<GiftListBean>());
                    }
                }));
    }

    private void addView(List<GiftListBean> giftList){
        MenuItemBean menuItemBean;
        // Tabs are built only once: if mTitles already has entries (initView ran again on this
        // instance), the existing fragments are kept and only the adapter is rebuilt.
        if (mTitles.size() < 1) {
            for (GiftListBean gift : giftList){
                menuItemBean = new MenuItemBean();
                menuItemBean.setAuditName(gift.getTypeName());
                mTitles.add(menuItemBean);
                // mTitles and mFragments grow together and must stay index-aligned, because the
                // adapter reads both by position.
                mFragments.add(GiftFragment.getInstance(gift.getConfigs(),this));
            }

            menuItemBean = new MenuItemBean();
            menuItemBean.setAuditName(context.getString(R.string.bag));
            mTitles.add(menuItemBean);
            // The bag tab is always added last, after every category tab.
            mFragments.add(GiftBagFragment.getInstance(this));
        }
        // A limit equal to the page count keeps every tab's fragment alive, so swiping does not
        // recreate them or repeat the bag request.
        viewPager.setOffscreenPageLimit(mTitles.size());
        // The child fragment manager is used because the pages live inside this dialog fragment.
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        tabLayout.setViewPager(viewPager);
    }

    private void sendGift(View view){
        view.setClickable(true);
    }

    /**
     * Makes the given view clickable again; it is public, so code outside the dialog can call it.
     */
    public void sendComplete(View view){
        view.setClickable(true);
    }



    @Override
    public void click(GiftBean currentGift) {
        // Every tab calls this, so the latest tap in any tab wins. Each tab clears selection only
        // within its own grid, so another tab can still show a highlight.
        this.currentGift=currentGift;
    }

    /**
     * Serves pages and titles straight from mFragments and mTitles by index.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position).getAuditName();
        }
    }

    /**
     * Turns the gift into JSON with a chat_name entry and wraps it in a CustomAttachment of type
     * Constants.GIFT_ORTHER. It then sends it as a P2P custom message to friendYunxinId, marked as
     * outgoing from the cached user's Yunxin account.
     */
    public static void sendGiftMessageAnyWhere(Context context, String friendYunxinId, GiftBean giftBean) {
        JSONObject jsonObject = giftBean.toJson();
        // A JSONException from put is only logged, and the message is still built and sent.
        try {
            jsonObject.put("chat_name", "null");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CustomAttachment customAttachment = new CustomAttachment(jsonObject.toString(), Constants.GIFT_ORTHER);
        IMMessage customMessage = MessageBuilder.createCustomMessage(friendYunxinId, SessionTypeEnum.P2P, customAttachment);
        // Any existing local extension map is kept, and the type entry 2 is added to it.
        Map<String, Object> map = customMessage.getLocalExtension();
        if (map== null) {
            map = new HashMap<>();
        }
        map.put("type", 2);
        customMessage.setLocalExtension(map);

        customMessage.setContent("发送礼物");
        customMessage.setDirect(MsgDirectionEnum.Out);
        customMessage.setFromAccount(SharedPreferencesUtil.getInstance(context).getUserBean().getYunxinAccid());

        // Also writes chat_name on the attachment's own data object, in addition to the JSON it
        // was built from.
        try {
            ((CustomAttachment) customMessage.getAttachment()).getData().put("chat_name", "null");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The second argument false sends it as a new message rather than a resend.
        NIMClient.getService(MsgService.class).sendMessage(customMessage, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }
            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }
}
