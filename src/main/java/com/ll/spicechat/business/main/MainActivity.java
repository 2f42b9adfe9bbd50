/*
 * Hosts the app's five-tab main screen and starts session-wide services when it opens.
 * initEventAndData builds the tabs from three arrays that share one index per tab. It then
 * registers a broadcast receiver and a NIM online-status observer, starts or re-initialises the
 * socket service, asks for permissions and sends the presenter requests. The MainContract.View
 * methods implemented below are how the presenter reports back to the screen. onResume picks up
 * call notifications stored in shared preferences and refreshes the unread badge. onDestroy
 * releases what onCreate and initEventAndData registered, so any new registration needs a matching
 * release there.
 */
package com.ll.spicechat.business.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.CallEvent;
import com.faceunity.nama.entity.MenuItemBean;
import com.faceunity.nama.entity.TranslateServerBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.AppConfig;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.a.communication.VideoCallActivity;
import com.ll.spicechat.a.communication.VoiceCallActivity;
import com.ll.spicechat.base.BaseActivity;
import com.ll.spicechat.business.find.FindFragment;
import com.ll.spicechat.business.find.star.StarAndLiveFragment;
import com.ll.spicechat.business.home.HomeFragment;
import com.ll.spicechat.business.integral.IntegralManager;
import com.ll.spicechat.business.login.IndonesiaLoginActivity;
import com.ll.spicechat.business.login.googlelogin.GoogleLoginManager;
import com.ll.spicechat.business.main.action.ActionPopup;
import com.ll.spicechat.business.me.MeFragment;
import com.ll.spicechat.business.message.MessageFragment;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.ImageConfigBean;
import com.ll.spicechat.module.bean.im.CustomAttachParser;
import com.ll.spicechat.module.event.NewMsgEvent;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.CalendarUtil;
import com.ll.spicechat.utils.NotificationUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.videoplayer.DkVideoManager;
import com.ll.spicechat.widget.CustomFragmentTabHost;
import com.ll.spicechat.z.SocketService;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.tenjin.android.TenjinSDK;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, TabHost.OnTabChangeListener {
    @BindView(android.R.id.tabhost)
    CustomFragmentTabHost mTabHost;
    @BindView(R.id.mask_layout)
    LinearLayout maskLayout;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.item_photo)
    ImageView itemPhoto;
    @BindView(R.id.tips)
    TextView tipsText;

    /**
     * Time of the last back press, in milliseconds. Starting at 0 means the first press always
     * shows the exit tip instead of exiting.
     */
    private long chickTime = 0;
    /**
     * Index i in this array, mImageArray and mTextArray describes the same tab, so the three must
     * keep the same order and length. Index 3 must stay the message tab, because setIndicator
     * looks up the badge only for i == 3.
     */
    private Class mFragmentArray[] = {
            StarAndLiveFragment.class,
            FindFragment.class,
            HomeFragment.class,
            MessageFragment.class,
            MeFragment.class
    };

    private int mImageArray[] = {
            R.drawable.selector_tab_star_icon,
            R.drawable.selector_tab_found_icon,
            R.drawable.selector_tab_home_icon,
            R.drawable.selector_tab_im_icon,
            R.drawable.selector_tab_me_icon
    };
    /**
     * Filled from string resources in initEventAndData. These labels are also used as the tab
     * tags, which onTabChanged compares against.
     */
    private String mTextArray[] = new String[5];

    private FragmentManager mFragmentManager;
    private TabHost.TabSpec mSpec;
    /**
     * Unread badge inside the message tab's indicator. It stays null until setIndicator builds tab
     * 3, which is why notifyMsgCount checks it.
     */
    private TextView msgCount;
    private boolean isNew = false;

    /**
     * initEventAndData overwrites this from an intent extra that defaults to false, so the true
     * here only holds before that runs.
     */
    private boolean isShowPopup = true;
    private boolean isNeedLoginYX;
    /**
     * Kept in a field so onDestroy can unregister the same instance it registered.
     */
    private Observer<StatusCode> onlineStatusObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the @Subscribe method onNewMsgEvent receive events. It is balanced by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initEventAndData() {
        isNew = getIntent().getBooleanExtra(Constants.EXTRA_KEY, false);
        // Defaults to 1. Only 1 and 2 lead to a popup, here and in isNewPeople.
        sex = getIntent().getIntExtra("sex", 1);
        isShowPopup = getIntent().getBooleanExtra(Constants.EXTRA_KEY_SOURCE_OTHER, false);
        isNeedLoginYX = getIntent().getBooleanExtra(Constants.EXTRA_KEY_SOURCE, false);
        IntentFilter filter = new IntentFilter();
        filter.addAction("SP_action_logout");
        filter.addAction("SPping");
        filter.addAction("SPACTION_RECREATE");
        filter.addAction("SPACTION_CALL_ON_FACE");
        // Registered as not exported, so broadcasts from other apps do not reach
        // mBroadcastReceiver.
        ContextCompat.registerReceiver(this, mBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        mFragmentManager = getSupportFragmentManager();
        mTextArray[0] = getString(R.string.live_text);
        mTextArray[1] = getString(R.string.main_tab_item_meun_find);
        mTextArray[2] = getString(R.string.main_tab_item_meun_home);
        mTextArray[3] = getString(R.string.main_tab_item_meun_msg);
        mTextArray[4] = getString(R.string.main_tab_item_meun_mine);


        // setup must run before any addTab. Tab fragments are placed into content_layout.
        mTabHost.setup(this, mFragmentManager, R.id.content_layout);
        mTabHost.getTabWidget().setDividerDrawable(android.R.color.transparent);

        for (int i = 0, l = mFragmentArray.length; i < l; i++) {
            // The tag is the tab's label text. onTabChanged matches tabId against the message
            // label string, so tab labels should stay distinct.
            mSpec = mTabHost.newTabSpec(mTextArray[i]);
            mSpec = setIndicator(mContext, mSpec, i);
            //将Tab按钮添加进Tab选项卡中
            mTabHost.addTab(mSpec, mFragmentArray[i], null);
        }


        mTabHost.setOnTabChangedListener(this);

        onLoadMenuItem();

        mPresenter.getUploadImgUrl();
        mPresenter.onLoadData();

        // 注册自定义消息的解析器，所有自定义消息需要在这里解析，否则为无效消息
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // A null instance means the service is not running yet. On Android 8.0 and later a service
        // that goes to the foreground has to be started with startForegroundService.
        SocketService server = SocketService.getInstance();
        if (server == null) {
            Intent intent = new Intent(this, SocketService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        } else {
            server.initSocket(true, 0);
        }
        // 判断权限
        mRxPermissions
                .request(Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> mPresenter.uploadLocation(mRxPermissions));

        mPresenter.getUserData(Tools.getUserHeadHttp(this));
        mPresenter.getTranslateServer(Tools.getUserHeadHttp(this));
        setDeviceToken();
        // Registered with true and removed with false in onDestroy. wontAutoLogin means NIM will
        // not reconnect by itself, so the user sees the kick-off toast and the server logout is
        // called.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode statusCode) {
                if (statusCode.wontAutoLogin()) {
                    ToastUtil.shortShow(getString(R.string.tip_kick_account));
                    helper
                            .logout(Tools.getUserHeadHttp(mContext), false)
                            .compose(RxUtil.rxSchedulerHelper())
                            .subscribeWith(new CommonSubscriber<BaseBean>() {
                                @Override
                                public void onNext(BaseBean result) {
                                    super.onNext(result);
                                    // Local state is cleared and the user is sent to login only
                                    // when the server answers resultCode 1. Any other answer
                                    // leaves the user on this screen.
                                    if (result.getResultCode() == 1) {
                                        SharedPreferencesUtil.getInstance(mContext).exit();
                                        GoogleLoginManager.GoogleSingOut(MainActivity.this, null);
                                        startActivity(new Intent(MainActivity.this, IndonesiaLoginActivity.class));
                                        finish();
                                    }
                                }
                            });
                }
            }
        }, true);
        // The mask is hidden in every branch. Only a new user (isNew) with sex 1 or 2 triggers an
        // image-config request, using sex as the second argument; the result reaches isNewPeople.
        if (isNew && sex == 1) {
            maskLayout.setVisibility(View.GONE);
            mPresenter.getImageConfig(Tools.getUserHeadHttp(mContext), 1);
        } else if (isNew && sex == 2) {
            maskLayout.setVisibility(View.GONE);
            mPresenter.getImageConfig(Tools.getUserHeadHttp(mContext), 2);
        } else {
            maskLayout.setVisibility(View.GONE);
        }
        // Runs on each creation to count today's openings for the share popup.
        isShowShare();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A call whose notification was stored while the app was away is answered as soon as this
        // screen is visible again.
        hasVideoCall();
        hasVoiceCall();
        // Resets the badge from NIM's total unread count each time the screen resumes.
        notifyMsgCount(NIMClient.getService(MsgService.class).getTotalUnreadCount());

        TenjinSDK tenjin = TenjinSDK.getInstance(this, getString(R.string.tenjin_api_key));
        IntegralManager.getInstance().getGaid();
        tenjin.connect();// 向 SaaS 报告一个 "app open" 事件
    }

    /**
     * Builds the custom tab view for tab i from mTextArray[i] and mImageArray[i]. For i == 3 it
     * also captures the unread badge view into msgCount.
     */
    public TabHost.TabSpec setIndicator(Context ctx, TabHost.TabSpec spec, int i) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_home_tab, null);

        TextView tv = (TextView) v.findViewById(R.id.title);
        ImageView img = (ImageView) v.findViewById(R.id.icon);
        tv.setText(mTextArray[i]);
        img.setImageResource(mImageArray[i]);
        if (i == 3) {
            msgCount = v.findViewById(R.id.msg_num);
        }
        int vect = getResources().getDimensionPixelSize(R.dimen.spacing_medium);
        int hor = getResources().getDimensionPixelSize(R.dimen.spacing_medium);
        v.setPadding(hor, vect, hor, vect);
        return spec.setIndicator(v);
    }

    /**
     * The badge only shows or hides: any count above 0 shows it, while 0 or a negative count hides
     * it. The number itself is never written into the view.
     */
    public void notifyMsgCount(int count) {
        if (msgCount != null) {
            msgCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
        supportInvalidateOptionsMenu();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onTabChanged(String tabId) {
        // True only when the message tab is selected, since tab tags equal their labels. The
        // broadcast asks listeners to refresh.
        if (tabId.equals(getString(R.string.main_tab_item_meun_msg))) {
            Intent refreshIntent = new Intent();
            refreshIntent.setAction("shuaxinguanfangxiaozhushou");
            sendBroadcast(refreshIntent);
        }
    }

    @OnClick(R.id.bottom_layout)
    void bottomClick() {
    }

    @OnClick(R.id.top_layout)
    void topLayout() {
    }

    @OnClick(R.id.test)
    void test() {
        maskLayout.setVisibility(View.GONE);

        Intent intent = new Intent(this, ProfireNewActivity.class);
        intent.putExtra("user_id", AppConfig.isTestMode ? 14365394 : 100635);
        intent.putExtra("user_sex", sex);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses within 2000 ms exit the app. For example, a press at t=10000 shows the
            // tip and stores 10000; a press at 11500 gives a difference of 1500, so exitApp runs.
            // A press at 12500 instead would give 2500, show the tip again and restart the window.
            // Both paths return true, so back never falls through to the default finish.
            if (System.currentTimeMillis() - chickTime > 2000) {
                showErrorMsg(getString(R.string.tip_exit));
                chickTime = System.currentTimeMillis();
            } else {
                DefaultApplication.getInstance().exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private List<MenuItemBean> menuItems;

    @Override
    public void setMenuItem(List<MenuItemBean> menuItems) {
        // Kept for getMenuItem, which fragments can query by position.
        this.menuItems = menuItems;
        mTabHost.getFragment(0);
    }

    @Override
    public void setTranslateServer(TranslateServerBean bean) {
        SharedPreferencesUtil.getInstance(this).setTranslateBean(bean);
    }

    private int sex;

    @Override
    public boolean isNeedYx() {
        return isNeedLoginYX;
    }

    @Override
    public void yxLoginFail() {
        startActivity(new Intent(this, IndonesiaLoginActivity.class));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsgEvent(NewMsgEvent event) {
        if (event != null) {
            notifyMsgCount(event.getCount());
        }
    }

    /**
     * Returns null until setMenuItem has delivered the list. A position outside the list throws
     * IndexOutOfBoundsException from List.get.
     */
    public MenuItemBean getMenuItem(int position) {
        if (menuItems != null) {
            return menuItems.get(position);
        }
        return null;
    }

    public void onLoadMenuItem() {
        mPresenter.getMenuItem();
    }

    /**
     * Sends the push token together with the user id and type 2. The key is the MD5 of userId +
     * token + "2", so the trailing "2" must change together with the type value.
     */
    public void setDeviceToken() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", Tools.getUserHeadHttp(mContext));
        map.put("id", SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId());
        map.put("type", 2);
        map.put("token", SharedPreferencesUtil.getInstance(mContext).getUMengToken());
        map.put("key", Tools.md5(SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId() + SharedPreferencesUtil.getInstance(mContext).getUMengToken() + "2"));
        mPresenter.setDeviceToken(map);
    }

    /**
     * Releases everything acquired in onCreate and initEventAndData: the EventBus subscription,
     * the receiver, the NIM status observer and the shared video player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mBroadcastReceiver);
        if (onlineStatusObserver != null) {
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, false);
        }
        DkVideoManager.getInstance().release();
    }

    int num;

    /**
     * Counts this screen's openings per day, keyed by today's formatted date. The share image
     * config (type 3) is requested only when the count reaches exactly 2. For example, a stored
     * value of 1 becomes 2 and triggers the request, while 2 becomes 3 and does not.
     */
    private void isShowShare() {
        num = SharedPreferencesUtil.getInstance(mContext).getSharePopupNumber(CalendarUtil.formatDataToString(System.currentTimeMillis()));
        num++;
        SharedPreferencesUtil.getInstance(mContext).setSharePopupNumber(CalendarUtil.formatDataToString(System.currentTimeMillis()), num);
        if (num == 2) {
            mPresenter.getShareImageConfig(Tools.getUserHeadHttp(mContext), 3);
        }
    }

    @Override
    public void isNewPeople(ImageConfigBean bean) {
        if (bean == null) return;
        switch (sex) {
            case 1:
                showAction(bean);
                break;
            case 2:
                if (isShowPopup && bean != null) {
                    ActionPopup actionPopup = new ActionPopup(this, 2);
                    actionPopup.setBackground(bean.getImageUrl());
                    actionPopup.show(this);
                }
                break;
        }
    }

    @Override
    public void showShare(ImageConfigBean bean) {
        if (bean == null) return;
        // The constructor's second argument selects the popup kind: 3 here for sharing, 1 in
        // showAction, 2 for the sex-2 case.
        ActionPopup actionPopup = new ActionPopup(this, 3);
        actionPopup.setBackground(bean.getImageUrl());
        actionPopup.show(this);
    }

    /**
     * Shows the sex-1 popup centred over the tab host. The ColorDrawable background is set before
     * showAtLocation.
     */
    public void showAction(ImageConfigBean bean) {
        ActionPopup actionPopup = new ActionPopup(MainActivity.this, 1);
        actionPopup.setBackground(bean.getImageUrl());
        actionPopup.setBackgroundDrawable(new ColorDrawable());
        actionPopup.showAtLocation(mTabHost, Gravity.CENTER, 0, 0);
        Log.e("dialog", "show");
    }


    private boolean onlyShowOnce = true;

    /**
     * Runs at most once per activity instance, on the first focus gain while the stored guide flag
     * is set. The flag is then cleared in preferences, so later launches skip it as well. The
     * result returns through isNewPeople.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && onlyShowOnce && SharedPreferencesUtil.getInstance(mContext).getIsGuide()) {
            mPresenter.getImageConfig(Tools.getUserHeadHttp(mContext), 1);
            onlyShowOnce = false;
            SharedPreferencesUtil.getInstance(mContext).setIsGuide(false);
            Log.e("onWindowFocusChanged", "show");
        }
    }


    @Override
    public Context getAppContext() {
        return this;
    }

    /**
     * A logout action hands off to the presenter. Ping and recreate are received but ignored. A
     * call-on-face action opens VoiceCallActivity in answer mode, passing the CallEvent extra
     * through under the same key.
     */
    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals("SP_action_logout")) {
                Log.e("mBroadcastReceiver", "被挤下线");
                mPresenter.logout();
            } else if ((action != null && action.equals("SPping")) || (action != null && action.equals("SPACTION_RECREATE"))) {
                // ping and recreate need no handling here
            } else if (action != null && action.equals("SPACTION_CALL_ON_FACE")) {
                CallEvent callEvent = intent.getParcelableExtra(Constants.EXTRA_KEY_SOURCE_OTHER);
                Intent intentVedio = new Intent(MainActivity.this, VoiceCallActivity.class);
                intentVedio.putExtra(Constants.EXTRA_KEY_SOURCE_OTHER, callEvent);
                intentVedio.putExtra(Constants.EXTRA_KEY, "type_answer");
                startActivity(intentVedio);
            }
        }
    };


    /**
     * A non-null stored video notification means a call is waiting. The stored value is cleared
     * before starting the call screen, so the next onResume does not open it again; the
     * notification is then cancelled. hasVoiceCall follows the same steps for voice calls.
     */
    private void hasVideoCall() {
        if (SharedPreferencesUtil.getInstance(mContext).hasVideoNotify() != null) {
            Intent intent = new Intent(mContext, VideoCallActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Constants.EXTRA_KEY_SOURCE_OTHER, SharedPreferencesUtil.getInstance(mContext).hasVideoNotify());
            intent.putExtra(Constants.EXTRA_KEY, "type_answer");
            SharedPreferencesUtil.getInstance(mContext).setVideoNotify(null);
            startActivity(intent);
            NotificationUtil.cancelNotify();
        }
    }

    private void hasVoiceCall() {
        if (SharedPreferencesUtil.getInstance(mContext).hasVoiceNotify() != null) {
            Intent intent = new Intent(mContext, VoiceCallActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Constants.EXTRA_KEY_SOURCE_OTHER, SharedPreferencesUtil.getInstance(mContext).hasVoiceNotify());
            intent.putExtra(Constants.EXTRA_KEY, "type_answer");
            SharedPreferencesUtil.getInstance(mContext).setVoiceNotify(null);
            startActivity(intent);
            NotificationUtil.cancelNotify();
        }
    }

    /**
     * The argument is used directly as the height in pixels. The top layout's parent must give it
     * LinearLayout.LayoutParams, otherwise the cast fails.
     */
    public void setViewHeight(int type) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
        params.height = type;
        topLayout.setLayoutParams(params);
    }

}
