/*
 * Shows another user's profile: the user id arrives in the intent, the presenter loads a UserBean,
 * and setData fills a photo banner, two tab pages, status and price labels and a bottom action
 * bar. setData can run several times (first load, pull-to-refresh, return from a call screen), so
 * the pager is built once and later loads only refresh it. Follow/unfollow and gifts call the
 * Retrofit helper directly, while data loads, blacklist changes and call orders go through the
 * presenter, whose callbacks return here. Most action handlers read userBean, so they expect
 * setData to have run first.
 */
package com.ll.spicechat.business.profire;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.entity.VideoBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.spicechat.AppConfig;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.a.communication.VideoCallActivity;
import com.ll.spicechat.a.communication.VoiceCallActivity;
import com.ll.spicechat.base.BaseActivity;
import com.ll.spicechat.business.BigPictureActivity;
import com.ll.spicechat.business.find.dynamic.DynamicFragment;
import com.ll.spicechat.business.main.video.VideoTestAct;
import com.ll.spicechat.im.IMChatActivity;
import com.ll.spicechat.module.bean.AllPhotoBean;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.GiftBean;
import com.ll.spicechat.module.bean.ImageConfigBean;
import com.ll.spicechat.module.bean.com.VideoOrderBean;
import com.ll.spicechat.module.bean.com.VoiceOrderBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.BalanceUtil;
import com.ll.spicechat.utils.GiftUtils;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.LanguageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.SystemUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.utils.ViewUtils;
import com.ll.spicechat.view.GiftDialog;
import com.ll.spicechat.widget.CustomBannerImageView;
import com.ll.spicechat.widget.MyScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The View side of ProfireContract; mPresenter, helper, mContext, mImmersionBar and mRxPermissions
 * are not declared here, so they come from BaseActivity.
 */
public class ProfireNewActivity extends BaseActivity<ProfirePresenter> implements ProfireContract.View {

    @BindView(R.id.title_name)
    TextView nameTv;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.user_id)
    TextView userId;

    @BindView(R.id.number)
    TextView number;

    @BindView(R.id.tips)
    TextView tipsText;


    @BindView(R.id.vip_view)
    ImageView vipView;

    @BindView(R.id.local)
    TextView local;

    @BindView(R.id.auth)
    TextView auth;

    @BindView(R.id.tabLayout)
    LinearLayout tabLayout;

    @BindView(R.id.layout)
    View layout;

    @BindView(R.id.fans)
    TextView fans;

    @BindView(R.id.follow)
    TextView follow;

    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    @BindView(R.id.scrollView)
    MyScrollView scrollView;

    @BindView(R.id.age)
    TextView age;

    @BindView(R.id.state)
    TextView state;

    @BindView(R.id.friend)
    TextView friend;

    @BindView(R.id.slid_tabLayout)
    SlidingTabLayout mTabLayout;

    /**
     * Mirrors the follow state: set from the bean in setData and flipped only after a follow or
     * unfollow request succeeds; friend() uses it to choose delFollow or addFollow.
     */
    private boolean isFriend;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.big_gif)
    RelativeLayout gifLayout;

    @BindView(R.id.price_layout)
    LinearLayout priceLayout;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.video_price)
    TextView videoPrice;

    @BindView(R.id.send_video)
    TextView sendVideo;

    @BindView(R.id.send_voice)
    TextView sendVoice;

    @BindView(R.id.voice_price)
    TextView voicePrice;

    private GiftUtils giftUtils;

    @BindView(R.id.more)
    ImageView more;

    @BindView(R.id.send_gift)
    TextView sendGift;

    @BindView(R.id.share)
    ImageView share;

    /**
     * showId is the profile owner's id from the "user_id" extra (0 if absent); guideId is a fixed
     * id chosen by AppConfig.isTestMode, and when the two match the guide mask is shown and the
     * bottom tip is hidden.
     */
    private int showId, guideId;
    private int sex;
    /**
     * Target IM account taken from the bean; it stays null until the first setData, which is why
     * sendMessage returns early on null.
     */
    private String yunxinId;
    // Replaced by localized titles in initEventAndData
    private final String[] mTitles = {"动态", "排行榜"};

    /**
     * Last loaded profile, replaced on every setData; more(), sendGift, callVideo, callVoice and
     * the order callbacks dereference it.
     */
    private UserBean userBean;

    /**
     * Pager pages, filled once in setData (index 0 the info page, index 1 the dynamic page) and
     * read by MyViewPagerAdapter; an empty list is how setData tells a first load from a refresh.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.mask_layout)
    LinearLayout maskLayout;

    @BindView(R.id.send_message)
    TextView sendMessage;

    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Scroll distance over which the header fades in; it is set to the screen width in
     * initEventAndData.
     */
    private int bannerHeight;

    /**
     * Created by isNewPeople and closed in onPause when present.
     */
    private PopupWindow popupWindow;

    @BindView(R.id.bottom_menu_layout)
    LinearLayout bottomMenuLayout;

    private List<VideoBean> photoList;

    @BindView(R.id.bottom_tips)
    TextView bottomTips;

    @BindView(R.id.bottom_tip_layout)
    RelativeLayout bottomLayout;

    @BindView(R.id.bottom_sanjiaoxing)
    ImageView bottomSanjiaoxing;


    @Override
    protected int getLayout() {
        return R.layout.act_profire_new;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The array reference is final but its elements are not, so the localized titles can
        // replace the defaults before the adapter reads them in getPageTitle.
        mTitles[0] = getString(R.string.profire_basic);
        mTitles[1] = getString(R.string.profire_moments);
        // For example, on a 1080 px wide screen the header reaches full colour after 1080 px of
        // scrolling.
        bannerHeight = SystemUtil.getScreenWidth(this);
        // helper must be set here before friend() or sendGift can run, since both call it
        // directly.
        helper = DefaultApplication.getAppComponent().retrofitHelper();
        showId = getIntent().getIntExtra("user_id", 0);
        sex = getIntent().getIntExtra("user_sex", 0);
        // The id chosen here decides whether maskLayout is visible and, later, whether the bottom
        // tip is shown.
        guideId = AppConfig.isTestMode ? 14365394 : 100635;
        maskLayout.setVisibility(showId == guideId ? View.VISIBLE : View.GONE);
        // The loading view stays up until setData calls dismissLoading; on failure showErrorMsg
        // closes the whole screen.
        showLoading("Loading...");
        mPresenter.getData(showId);
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // scale runs from 0 to 1 and blends from fully transparent (0) to the target
                // colour; e.g. bannerHeight 1080 and scrollY 540 give 0.5, a half-transparent
                // header and status bar.
                if (scrollY <= bannerHeight) {
                    float scale = (float) scrollY / bannerHeight;
                    tabLayout.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(mContext, R.color.colorPrimaryDark), scale));
                    layout.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(mContext, R.color.colorPrimaryDark), scale));
                    nameTv.setTextColor(ColorUtils.blendARGB(0, ContextCompat.getColor(mContext, R.color.color_fff), scale));
                    mImmersionBar.statusBarAlpha(scale);
                } else {
                    // Past the threshold the colours are pinned at full strength, so a fast fling
                    // that skips intermediate values still ends fully opaque.
                    tabLayout.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(mContext, R.color.colorPrimaryDark), 1));
                    layout.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(mContext, R.color.colorPrimaryDark), 1));
                    nameTv.setTextColor(ColorUtils.blendARGB(0, ContextCompat.getColor(mContext, R.color.color_fff), 1));
                    mImmersionBar.statusBarAlpha(1);
                }
            }
        });

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the same id; setData turns the spinner off when the data arrives.
                mPresenter.getData(showId);

            }
        });
        tipsText.setText(LanguageUtil.getString(this, R.string.home_guide_tip_2));
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    /**
     * Every error message closes the screen after the toast, including one from a pull-to-refresh.
     */
    @Override
    public void showErrorMsg(String message) {
        ToastUtil.shortShow(message);
        finish();
    }


    @Override
    public void setData(UserBean bean) {
        // First load builds the pages and the pager; later loads only pass the new bean to the
        // info page, so the dynamic page keeps the user id it was created with.
        if (mFragments.size() == 0) {
            mFragments.add(ProfireInfoFragment.getInstance(bean));
            mFragments.add(DynamicFragment.getInstance(true, String.valueOf(bean.getUserId())));
            // A limit equal to the page count (2) keeps both pages alive instead of recreating
            // them on swipe.
            viewPager.setOffscreenPageLimit(mFragments.size());
            viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
            mTabLayout.setViewPager(viewPager);
        } else {
            ((ProfireInfoFragment) mFragments.get(0)).onRefresh(bean);
        }

        swipeLayout.setRefreshing(false);

        dismissLoading();
        yunxinId = bean.getTargetYunxinAccid();
        userBean = bean;
        // User type 0 hides the price views; any other type fills them from getPrice and
        // getVoicePrice through the format strings.
        if (bean.getUserType() == 0) {
            videoPrice.setVisibility(View.GONE);
            voicePrice.setVisibility(View.GONE);
            priceLayout.setVisibility(View.GONE);
        } else {
            videoPrice.setText(getString(R.string.profire_video_price, bean.getPrice()));
            voicePrice.setText(getString(R.string.profire_voice_price, bean.getVoicePrice()));
            priceLayout.setVisibility(View.GONE);
        }
        nameTv.setText(userBean.getNickName());
        // Compares the viewed user's type with the logged-in user's type from
        // SharedPreferencesUtil: the same type hides the whole bottom menu and tip; a type 0
        // profile seen by a type 1 user hides the call and gift buttons; every other pairing shows
        // the tip with the bean's guide text.
        if (userBean.getUserType() == SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType()) {
            bottomMenuLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        } else {
            if (userBean.getUserType() == 0 && SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 1) {
                sendVideo.setVisibility(View.GONE);
                sendVoice.setVisibility(View.GONE);
                sendGift.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
                bottomTips.setText(bean.getGuideTips());
            }
        }
        // Runs after the branch above, so on the guide profile or for a type 1 viewer the tip text
        // and its arrow stay hidden even when the tip layout was made visible.
        if (showId == guideId || SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 1) {
            bottomTips.setVisibility(View.GONE);
            bottomSanjiaoxing.setVisibility(View.GONE);
        }
        List<String> list;
        // Without photos the banner falls back to the single portrait, so the list always holds at
        // least one entry and the modulo in the page listener never divides by zero.
        if (bean.getPhotos() != null && bean.getPhotos().size() > 0) {
            list = new ArrayList<>(bean.getPhotos());
        } else {
            list = new ArrayList<>();
            list.add(bean.getPortrait());
        }
        // A final copy is needed because the anonymous listeners below capture it.
        final List<String> finalBannerList = list;
        // The counter starts at page 1 of the list size before any scroll event.
        number.setText(getString(R.string.text_number, 1, list.size()));
        convenientBanner.setPages(
                CustomBannerImageView::new, list)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // The banner position is reduced modulo the list size before display; e.g.
                        // with 3 photos position 4 gives 4 % 3 + 1 = 2, shown as page 2 of 3.
                        number.setText(getString(R.string.text_number, (position % finalBannerList.size()) + 1, finalBannerList.size()));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }
                })
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The viewer gets every banner path wrapped in an AllPhotoBean under
                        // EXTRA_KEY_SOURCE plus the tapped index; the cast holds because listBean
                        // is an ArrayList.
                        Intent intent = new Intent(mContext, BigPictureActivity.class);
                        List<AllPhotoBean> listBean = new ArrayList<>();
                        for (String path : finalBannerList) {
                            AllPhotoBean photoBean = new AllPhotoBean();
                            photoBean.setPhotoPath(path);
                            listBean.add(photoBean);

                        }
                        intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) listBean);
                        intent.putExtra("current_position", position);
                        startActivity(intent);
                    }
                })
                .startTurning(5000);

        // Only the followed state restyles the button here; an unfollowed profile keeps the
        // layout's default look.
        isFriend = bean.isFollowFlag();
        photoList = bean.getImageVos();
        if (isFriend) {
            friend.setText(getString(R.string.text_followed));
            friend.setCompoundDrawables(null, null, null, null);
            friend.setTextColor(getColor(R.color.color_fff_20));
            friend.setBackground(getDrawable(R.drawable.shape_radio_check_bg));
        }
        name.setText(bean.getNickName());
        ViewUtils.setVipView(vipView, bean.getMemberSign(), bean.getUserId());
        // An empty region shows "--" instead of a blank label.
        local.setText(bean.getRegion().isEmpty() ? "--" : bean.getRegion());
        Drawable girlDrawable = ContextCompat.getDrawable(this, R.drawable.icon_user_girl);
        Drawable boyDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_user_boy, null);
        // setCompoundDrawables draws a drawable only within its bounds, so each icon needs
        // setBounds to its own size first or it would have zero size.
        girlDrawable.setBounds(0, 0, girlDrawable.getMinimumWidth(), girlDrawable.getMinimumHeight());
        boyDrawable.setBounds(0, 0, boyDrawable.getMinimumWidth(), boyDrawable.getMinimumHeight());
        // Sex 1 gets the boy icon and blue background; any other value gets the girl icon and red
        // background.
        age.setCompoundDrawables(bean.getSex() == 1 ? boyDrawable : girlDrawable, null, null, null);
        age.setBackground(bean.getSex() == 1 ? ContextCompat.getDrawable(mContext, R.drawable.shape_blue_round_bg) : ContextCompat.getDrawable(mContext, R.drawable.shape_red_round_bg));
        age.setText(String.valueOf(bean.getUserAge()));
        auth.setVisibility(bean.getUserType() == 1 ? View.VISIBLE : View.GONE);
        Drawable voiceDrawable = ContextCompat.getDrawable(this, R.drawable.voice);
        Drawable videoDrawable = ContextCompat.getDrawable(this, R.drawable.video);
        String str;
        // chatState drives the video icon and voiceChatState the voice icon: 1 on both shows
        // offline, 3 on both shows busy with red button text, and any other mix shows online with
        // per-channel icons; e.g. chatState 3 with voiceChatState 2 gives the busy video icon in
        // red and the default voice icon.
        if (bean.getChatState() == 1 && bean.getVoiceChatState() == 1) {
            str = getString(R.string.text_offline);
            state.setBackground(getDrawable(R.drawable.shape_offline_round_bg));
            voiceDrawable = ContextCompat.getDrawable(this, R.drawable.icon_user_voice3);
            videoDrawable = ContextCompat.getDrawable(this, R.drawable.icon_user_video3);
        } else if (bean.getChatState() == 3 && bean.getVoiceChatState() == 3) {
            str = getString(R.string.text_busy);
            state.setBackground(getDrawable(R.drawable.shape_busy_round_bg));
            voiceDrawable = ContextCompat.getDrawable(this, R.drawable.icon_user_voice2);
            videoDrawable = ContextCompat.getDrawable(this, R.drawable.icon_user_video2);
            sendVideo.setTextColor(Color.parseColor("#FF0052"));
            sendVoice.setTextColor(Color.parseColor("#FF0052"));
        } else {
            str = getString(R.string.text_online);
            state.setBackground(getDrawable(R.drawable.shape_green_round_bg));
            if (bean.getChatState() == 3) {
                videoDrawable = ContextCompat.getDrawable(this, R.drawable.icon_user_video2);
                sendVideo.setTextColor(Color.parseColor("#FF0052"));
            } else if (bean.getChatState() == 1) {
                videoDrawable = ContextCompat.getDrawable(this, R.drawable.icon_user_video3);
            }
            if (bean.getVoiceChatState() == 3) {
                voiceDrawable = ContextCompat.getDrawable(this, R.drawable.icon_user_voice2);
                sendVoice.setTextColor(Color.parseColor("#FF0052"));
            } else if (bean.getVoiceChatState() == 1) {
                voiceDrawable = ContextCompat.getDrawable(this, R.drawable.icon_user_voice3);
            }
        }
        // Bounds are needed again because whichever drawable was picked above goes into
        // setCompoundDrawables.
        videoDrawable.setBounds(0, 0, videoDrawable.getMinimumWidth(), videoDrawable.getMinimumHeight());
        voiceDrawable.setBounds(0, 0, voiceDrawable.getMinimumWidth(), voiceDrawable.getMinimumHeight());
        sendVoice.setCompoundDrawables(null, voiceDrawable, null, null);
        sendVideo.setCompoundDrawables(null, videoDrawable, null, null);
        state.setText(str);
        userId.setText(String.valueOf(bean.getShowId()));
        fans.setText(String.valueOf(bean.getFansNum()));
        follow.setText(String.valueOf(bean.getUpVoteTotal()));

    }


    @Override
    public void getVideoComplete(List<VideoBean> list) {

    }

    @Override
    public void getPrivatePhotoComplete(List<VideoBean> list) {

    }

    public void onBack(View view) {
        finish();
    }

    /**
     * A new bottom sheet is built on each tap, reusing the photo and camera rows of a shared
     * layout as the blacklist and report entries; the blacklist label reflects userBean.isBlack(),
     * which addOrRemoveBlackListResult keeps in step.
     */
    public void more(View view) {
        mBottomSheetDialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choice_img, null, false);
        TextView blackText = dialogView.findViewById(R.id.photo);
        blackText.setText(getString(userBean.isBlack() ? R.string.text_remove_black : R.string.text_add_black));
        dialogView.findViewById(R.id.photo).setOnClickListener(v -> {
            if (userBean.isBlack()) {
                mPresenter.removeBlackList(showId);
            } else {
                mPresenter.addBlackList(showId);
            }
            mBottomSheetDialog.dismiss();
        });
        TextView report = dialogView.findViewById(R.id.camera);
        report.setText(getString(R.string.text_report));
        report.setOnClickListener(v -> {
            Intent intent = new Intent(this, ComplaintActivity.class);
            // The report screen receives the profile owner's id under EXTRA_KEY.
            intent.putExtra(Constants.EXTRA_KEY, showId);
            startActivity(intent);
            mBottomSheetDialog.dismiss();
        });

        dialogView.findViewById(R.id.cancel).setOnClickListener(v -> mBottomSheetDialog.dismiss());
        mBottomSheetDialog.setContentView(dialogView);
        mBottomSheetDialog.show();
    }

    public void share(View view) {

    }

    @OnClick(2131231985)
    void topLayout() {
    }


    /**
     * Pages and titles are both looked up by position, so mFragments and mTitles must stay the
     * same length (2).
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }


    @OnClick(R.id.friend)
    void friend() {
        // The login header from Tools is sent with each follow request, paired with the profile
        // owner's id as a string.
        String userName = Tools.getUserHeadHttp(this);
        if (isFriend) {
            // The button and isFriend change only inside onNext, so a request that never reaches
            // onNext leaves both as they were.
            addSubscribe(helper.delFollow(userName, String.valueOf(showId))
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean>(this) {
                        @Override
                        public void onNext(BaseBean bean) {
                            isFriend = false;
                            friend.setText(ProfireNewActivity.this.getString(R.string.text_follow));
                            friend.setCompoundDrawables(ProfireNewActivity.this.getDrawable(R.drawable.icon_add), null, null, null);
                            friend.setTextColor(ProfireNewActivity.this.getColor(R.color.color_fff));
                            friend.setBackground(ProfireNewActivity.this.getDrawable(R.drawable.login_facebook_btn_shape_bg));
                        }
                    }));
        } else {
            addSubscribe(helper.addFollow(userName, String.valueOf(showId))
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean>(this) {
                        @Override
                        public void onNext(BaseBean bean) {
                            isFriend = true;
                            friend.setText(ProfireNewActivity.this.getString(R.string.text_followed));
                            friend.setCompoundDrawables(null, null, null, null);
                            friend.setTextColor(ProfireNewActivity.this.getColor(R.color.color_fff_20));
                            friend.setBackground(ProfireNewActivity.this.getDrawable(R.drawable.shape_radio_check_bg));
                        }
                    }));
        }

    }

    @OnClick(R.id.send_gift)
    void sendGift() {
        // A fresh dialog is made on each tap and handed gifLayout, the container used for the
        // large gift animation.
        GiftDialog giftDialog = new GiftDialog();
        giftDialog.initGifView(gifLayout);
        giftDialog.setGifListener(new GiftDialog.showActionGif() {
            @Override
            public void send(GiftBean giftEntity, View view) {
                // The sender is the logged-in user id from SharedPreferencesUtil, and the receiver
                // is showId.
                int id = SharedPreferencesUtil.getInstance(ProfireNewActivity.this).getUserId();
                Map<String, Object> map = new HashMap<>();
                map.put("enjoy_no", giftEntity.getId());
                map.put("to_id", showId);
                map.put("enjoy_time", System.currentTimeMillis());
                // secret is the MD5 of a fixed prefix, the gift id, sender id, receiver id and a
                // fixed suffix, joined as text with no separators in that order.
                map.put("secret", Tools.md5("<GIFT_SALT_PREFIX>" + giftEntity.getId() + id + showId + "<GIFT_SALT_SUFFIX>"));
                map.put("head", Tools.getUserHeadHttp(ProfireNewActivity.this));
                // Gifts carrying a package id are sent with enjoyType 1, all others with 0.
                map.put("enjoyType", giftEntity.getPackageId() != null ? 1 : 0);
                addSubscribe(helper.sendGift(map).compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<BaseBean>(ProfireNewActivity.this) {
                            @Override
                            public void onNext(BaseBean bean) {
                                // Result code 1 is success: the gift message goes to the target IM
                                // account and the dialog is told the send finished; any other code
                                // shows the server message.
                                if (bean.getResultCode() == 1) {
                                    GiftDialog.sendGiftMessageAnyWhere(ProfireNewActivity.this, userBean.getTargetYunxinAccid(), giftEntity);
                                    giftDialog.sendComplete(view);
                                } else {
                                    ToastUtil.shortShow(bean.getResultMessage());
                                }
                            }
                        }));
            }

            @Override
            public void show(GiftBean bean) {

            }
        });
        // Shows the dialog only if it is not already attached to the fragment manager.
        if (!giftDialog.isAdded()) {
            giftDialog.show(getSupportFragmentManager(), "");
        }
    }

    @OnClick(R.id.bottom_menu_layout)
    void bottomClick() {

    }

    @OnClick(R.id.send_message)
    void sendMessage() {
        // No IM account is known before the first setData, so the tap does nothing then.
        if (yunxinId == null) {
            return;
        }
        Intent intent = new Intent(this, IMChatActivity.class);
        intent.putExtra("ContactId", yunxinId);
        intent.putExtra("name", userBean.getNickName());
        startActivity(intent);
    }

    public void callVideo(View view) {
        // The loading view is closed either on denial below or in createVideoComplete once the
        // order result returns.
        showLoading("");
        // The subscriber receives true only when every listed permission is granted.
        mRxPermissions.request("android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.BLUETOOTH_ADMIN")
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        int userType = SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType();
                        int price = userBean.getPrice();
                        // The order type depends on the logged-in user: type 0 gives 1 and any
                        // other type gives 2.
                        int type = 1;
                        if (userType == 0) {
                            type = 1;
                        } else {
                            type = 2;
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put("from_id", SharedPreferencesUtil.getInstance(mContext).getUserId());
                        map.put("to_id", userBean.getUserId());
                        map.put("unit_price", price);
                        map.put("to_sex", userBean.getSex());
                        map.put("target_yx", userBean.getTargetYunxinAccid());
                        map.put("is_friend", userBean.isFollowFlag());
                        map.put("type", type);
                        map.put("head", Tools.getUserHeadHttp(mContext));
                        // The secret joins the prefix, sender id, receiver id, unit price,
                        // receiver sex, order type and the suffix in this order before hashing;
                        // e.g. ids 5 and 9, price 30, sex 1 and type 2 put "593012" between prefix
                        // and suffix.
                        String secret = "<VIDEO_ORDER_SALT_PREFIX>" + SharedPreferencesUtil.getInstance(mContext).getUserId();
                        secret = secret + userBean.getUserId();
                        secret = secret + price;
                        secret = secret + userBean.getSex();
                        secret = secret + type;
                        secret = secret + "<ORDER_SALT_SUFFIX>";
                        secret = Tools.md5(secret);
                        map.put("secret", secret);
                        // The outcome arrives in createVideoComplete.
                        mPresenter.createVideoOrder(map);
                    } else {
                        dismissLoading();
                        ToastUtil.shortShow("没有权限");
                    }
                });

    }

    public void callVoice(View view) {
        showLoading("");
        // Same flow as callVideo without the camera permission, using the voice price, its own
        // secret prefix and createVoiceOrder, with the outcome arriving in createVoiceComplete.
        mRxPermissions.request("android.permission.RECORD_AUDIO", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.BLUETOOTH_ADMIN")
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        int userType = SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType();
                        int type = 1;
                        int price = userBean.getVoicePrice();
                        if (userType == 0) {
                            type = 1;
                        } else {
                            type = 2;
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put("from_id", SharedPreferencesUtil.getInstance(mContext).getUserId());
                        map.put("to_id", userBean.getUserId());
                        map.put("unit_price", price);
                        map.put("to_sex", userBean.getSex());
                        map.put("target_yx", userBean.getTargetYunxinAccid());
                        map.put("is_friend", userBean.isFollowFlag());
                        map.put("type", type);
                        map.put("head", Tools.getUserHeadHttp(mContext));
                        String secret = "<VOICE_ORDER_SALT_PREFIX>" + SharedPreferencesUtil.getInstance(mContext).getUserId();
                        secret = secret + userBean.getUserId();
                        secret = secret + price;
                        secret = secret + userBean.getSex();
                        secret = secret + type;
                        secret = secret + "<ORDER_SALT_SUFFIX>";
                        secret = Tools.md5(secret);
                        map.put("secret", secret);
                        mPresenter.createVoiceOrder(map);
                    } else {
                        dismissLoading();
                        ToastUtil.shortShow("没有权限");
                    }
                });
    }

    @Override
    public void createVoiceComplete(BaseBean<VoiceOrderBean> bean) {
        // Result code 1 opens the call screen with the profile and the order data; code 4 shows
        // the low-balance prompt through BalanceUtil; any other code shows the server message.
        dismissLoading();
        if (bean.getResultCode() == 1) {
            Intent intent = new Intent(this, VoiceCallActivity.class);
            intent.putExtra(Constants.EXTRA_KEY_SOURCE, userBean);
            intent.putExtra(Constants.EXTRA_KEY_SOURCE_OTHER, bean.getDataCollection());
            intent.putExtra(Constants.EXTRA_KEY, "type_call");
            startActivityForResult(intent, 18806);
        } else if (bean.getResultCode() == 4) {
            BalanceUtil.notEnough(this);
        } else {
            ToastUtil.shortShow(bean.getResultMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The profile is reloaded only when both the request code and the result code equal 111.
        if (requestCode == 111 && resultCode == 111) {
            mPresenter.getData(showId);
        }
    }

    @Override
    public void createVideoComplete(BaseBean<VideoOrderBean> bean) {
        dismissLoading();
        if (bean.getResultCode() == 1) {
            Intent intent = new Intent(this, VideoCallActivity.class);
            intent.putExtra(Constants.EXTRA_KEY_SOURCE, userBean);
            intent.putExtra(Constants.EXTRA_KEY_SOURCE_OTHER, bean.getDataCollection());
            intent.putExtra(Constants.EXTRA_KEY, "type_call");
            startActivityForResult(intent, 10086);
        } else if (bean.getResultCode() == 4) {
            BalanceUtil.notEnough(this);
        } else {
            ToastUtil.shortShow(bean.getResultMessage());
        }
    }

    @OnClick(2131231919)
    void guideVideo() {
        // Hides the guide mask, then opens VideoTestAct with a flag that is true only when
        // isShowPopup() returns 1.
        maskLayout.setVisibility(View.GONE);
        Intent intent = new Intent(this, VideoTestAct.class);
        intent.putExtra(Constants.EXTRA_KEY_SOURCE_OTHER, SharedPreferencesUtil.getInstance(mContext).isShowPopup() == 1 ? true : false);
        startActivity(intent);
    }

    @Override
    public void isNewPeople(ImageConfigBean bean) {
        // Reuses the incoming-call layout as a full-screen invite, hiding the location, hang-up
        // button and timer and showing a fixed remote guide image.
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_call_layout, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.findViewById(R.id.user_local).setVisibility(View.GONE);
        view.findViewById(R.id.hangup_btn).setVisibility(View.GONE);
        view.findViewById(R.id.user_time).setVisibility(View.INVISIBLE);
        ImageView userPhoto = view.findViewById(R.id.user_photo);
        TextView callPrice = view.findViewById(R.id.call_price);
        callPrice.setText(getString(R.string.text_invited_for_video));
        ImageUtil.showRoundImg(userPhoto, "http://static.app.example/index_guide.jpg");
        view.findViewById(R.id.answer_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Answering passes the ImageConfigBean and the popup flag on to VideoTestAct,
                // closing the popup before the new screen starts.
                Intent intent = new Intent(ProfireNewActivity.this, VideoTestAct.class);
                intent.putExtra(Constants.EXTRA_KEY, bean);
                intent.putExtra(Constants.EXTRA_KEY_SOURCE_OTHER, SharedPreferencesUtil.getInstance(mContext).isShowPopup() == 1 ? true : false);
                popupWindow.dismiss();
                startActivity(intent);
            }
        });
        // Clears the loading view and the guide mask before the invite appears, so neither is left
        // under it.
        dismissLoading();
        maskLayout.setVisibility(View.GONE);
        if (!popupWindow.isShowing()) {
            // A focusable popup with a background drawable set can receive key events such as back
            // while it is shown.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void addOrRemoveBlackListResult(boolean isAdd) {
        // Keeps the cached flag in step so the next more() dialog shows the opposite action; if no
        // profile has loaded yet there is nothing to update.
        if (userBean != null) {
            userBean.setBlack(isAdd);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the invite whenever the screen pauses, so it does not linger over the activity.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
