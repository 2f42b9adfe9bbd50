/*
 * Wires the profile activity's views to its fields and click handlers, and later undoes that
 * wiring. The constructor looks up each view by resource id under a root view, casts it to the
 * field's declared type and assigns it to the activity. For six views it also installs a debounced
 * click listener that forwards to an activity method, and it keeps each of those views so the
 * listener can be removed later. unbind() reverses all of this: it nulls every assigned field,
 * detaches the six listeners and drops its own references. It must follow the constructor and can
 * succeed only once.
 */
package com.ll.spicechat.business.profire;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.tablayout.SlidingTabLayout;
import com.ll.spicechat.R;
import com.ll.spicechat.widget.MyScrollView;

public class ProfireNewActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bindings. The constructor sets it and unbind() clears it;
     * unbind() treats null as proof of an earlier call.
     */
    private ProfireNewActivity target;

    /**
     * Views that received click listeners, kept only so unbind() can detach them. The activity
     * fields cannot stand in for these, because three of the clickable views have no field at all.
     */
    private View friendView;
    private View sendGiftView;
    private View sendMessageView;
    private View bottomLayoutView;
    private View topLayoutView;
    private View testVideoView;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. The content view must already be set, or the required lookups fail.
     */
    public ProfireNewActivity_ViewBinding(ProfireNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView call throws an IllegalStateException naming the quoted field or method
     * when the id is not found under source. A layout that lacks any of these ids therefore fails
     * here, instead of leaving a null field to fail later.
     */
    public ProfireNewActivity_ViewBinding(final ProfireNewActivity target, View source) {
        this.target = target;

        // layout is bound as a plain View with no cast, so a view of any type under this id is
        // accepted.
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
        target.local = Utils.findRequiredViewAsType(source, R.id.local, "field 'local'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.vipView = Utils.findRequiredViewAsType(source, R.id.vip_view, "field 'vipView'", ImageView.class);
        target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
        target.auth = Utils.findRequiredViewAsType(source, R.id.auth, "field 'auth'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        // Shared temporary for views that need a listener, with or without a field. Each block
        // finds the view, then casts and stores it where needed, saves it and hooks its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.friend, "field 'friend' and method 'friend'");
        // castView checks the view already found against TextView, and fails with the field name
        // if the layout uses another type.
        target.friend = Utils.castView(view, R.id.friend, "field 'friend'", TextView.class);
        friendView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a fast double tap reaches friend() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.friend();
            }
        });
        target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
        target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
        target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", TextView.class);
        target.videoPrice = Utils.findRequiredViewAsType(source, R.id.video_price, "field 'videoPrice'", TextView.class);
        target.voicePrice = Utils.findRequiredViewAsType(source, R.id.voice_price, "field 'voicePrice'", TextView.class);
        target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
        // Same pattern as friend: the view becomes target.sendGift and its clicks call sendGift().
        view = Utils.findRequiredView(source, R.id.send_gift, "field 'sendGift' and method 'sendGift'");
        target.sendGift = Utils.castView(view, R.id.send_gift, "field 'sendGift'", TextView.class);
        sendGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendGift();
            }
        });
        view = Utils.findRequiredView(source, R.id.send_message, "field 'sendMessage' and method 'sendMessage'");
        target.sendMessage = Utils.castView(view, R.id.send_message, "field 'sendMessage'", TextView.class);
        sendMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendMessage();
            }
        });
        // sendVoice and sendVideo are bound here without listeners, so any click handling on them
        // has to be set by the activity itself.
        target.sendVoice = Utils.findRequiredViewAsType(source, R.id.send_voice, "field 'sendVoice'", TextView.class);
        target.sendVideo = Utils.findRequiredViewAsType(source, R.id.send_video, "field 'sendVideo'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
        // Field names and ids differ in places: gifLayout comes from big_gif, tipsText from tips
        // and nameTv from title_name. Search by id when tracing a layout element to its field.
        target.gifLayout = Utils.findRequiredViewAsType(source, R.id.big_gif, "field 'gifLayout'", RelativeLayout.class);
        target.bottomMenuLayout = Utils.findRequiredViewAsType(source, R.id.bottom_menu_layout, "field 'bottomMenuLayout'", LinearLayout.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.slid_tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tipsText = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipsText'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'nameTv'", TextView.class);
        target.bottomTips = Utils.findRequiredViewAsType(source, R.id.bottom_tips, "field 'bottomTips'", TextView.class);
        // bottomLayout holds the bottom_tip_layout view, not the bottom_layout view that gets the
        // bottomClick listener below.
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tip_layout, "field 'bottomLayout'", RelativeLayout.class);
        target.bottomSanjiaoxing = Utils.findRequiredViewAsType(source, R.id.bottom_sanjiaoxing, "field 'bottomSanjiaoxing'", ImageView.class);
        target.maskLayout = Utils.findRequiredViewAsType(source, R.id.mask_layout, "field 'maskLayout'", LinearLayout.class);
        // The last three views are bound for clicks only. No activity field receives them, so the
        // saved references are the only handle unbind() has on them.
        view = Utils.findRequiredView(source, R.id.bottom_layout, "method 'bottomClick'");
        bottomLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bottomClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.top_layout, "method 'topLayout'");
        topLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.topLayout();
            }
        });
        // test_video clicks go to guideVideo(), whose name does not match the id.
        view = Utils.findRequiredView(source, R.id.test_video, "method 'guideVideo'");
        testVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.guideVideo();
            }
        });
    }

    /**
     * After this returns, every field the constructor assigned on the activity is null.
     */
    @Override
    public void unbind() {
        ProfireNewActivity target = this.target;
        // A second call finds target already null and throws, so unbind() works only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding itself no longer points at the activity even
        // while the fields are being reset.
        this.target = null;

        target.layout = null;
        target.convenientBanner = null;
        target.local = null;
        target.number = null;
        target.name = null;
        target.vipView = null;
        target.age = null;
        target.auth = null;
        target.state = null;
        target.friend = null;
        target.userId = null;
        target.fans = null;
        target.follow = null;
        target.videoPrice = null;
        target.voicePrice = null;
        target.priceLayout = null;
        target.sendGift = null;
        target.sendMessage = null;
        target.sendVoice = null;
        target.sendVideo = null;
        target.back = null;
        target.share = null;
        target.more = null;
        target.tabLayout = null;
        target.scrollView = null;
        target.gifLayout = null;
        target.bottomMenuLayout = null;
        target.swipeLayout = null;
        target.mTabLayout = null;
        target.viewPager = null;
        target.tipsText = null;
        target.nameTv = null;
        target.bottomTips = null;
        target.bottomLayout = null;
        target.bottomSanjiaoxing = null;
        target.maskLayout = null;

        // Removing the listeners releases the anonymous classes that capture target, so the views
        // no longer keep the activity reachable. The saved views are then released as well.
        friendView.setOnClickListener(null);
        friendView = null;
        sendGiftView.setOnClickListener(null);
        sendGiftView = null;
        sendMessageView.setOnClickListener(null);
        sendMessageView = null;
        bottomLayoutView.setOnClickListener(null);
        bottomLayoutView = null;
        topLayoutView.setOnClickListener(null);
        topLayoutView = null;
        testVideoView.setOnClickListener(null);
        testVideoView = null;
    }
}
