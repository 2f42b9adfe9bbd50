/*
 * Adds gift display to a bound view: an SVGA animation in an outside container, plus a stack of
 * gift banners that count repeated gifts and expire on a timer. showGiftNumAnim finds or creates a
 * banner per gift name and records its name, last-update time and count as view tags. A Timer
 * ticking every 3 s removes stale banners through a slide-out animation on the UI thread. The view
 * registers with EventBus when attached; detachment unregisters it and stops the timer through
 * onDestroy.
 */
package com.ll.spicechat.business.liveroom.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.ll.spicechat.R;
import com.ll.spicechat.business.liveroom.LiveRoomConstants;
import com.ll.spicechat.business.liveroom.bean.GroupMessage;
import com.ll.spicechat.module.bean.GiftBean;
import com.ll.spicechat.utils.GiftUtils;
import com.ll.spicechat.utils.UiUtils;
import com.ll.spicechat.widget.MagicTextView;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public abstract class RoomBaseMessageView<T extends ViewDataBinding> extends BaseUiView<T> {

    /**
     * Separate from the base class field and set only after the base constructor returns. It must
     * be an Activity, because UI work is posted with runOnUiThread.
     */
    protected Context context;

    protected GiftUtils giftUtils;
    protected RelativeLayout svgaLayout;

    protected TimerTask giftTimerTask;
    protected Timer giftTimer;
    protected TranslateAnimation inAnim, outAnim;

    protected GiftNumAnim giftNumAnim;


    public RoomBaseMessageView(Context context) {
        super(context);
        this.context = context;
    }

    public RoomBaseMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Only this constructor installs the attach listener, so only views built with attributes
        // subscribe to EventBus.
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {

            @Override
            public void onViewAttachedToWindow(View v) {
                EventBus.getDefault().register(RoomBaseMessageView.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onDestroy();
            }
        });
    }

    /**
     * 注销事件总线并停止礼物计时器
     */
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        // Cancelling stops further ticks; nulling the fields lets a repeated call skip these
        // steps.
        if (giftTimerTask != null) {
            giftTimerTask.cancel();
            giftTimerTask = null;
        }
        if (giftTimer != null) {
            giftTimer.cancel();
            giftTimer = null;
        }
    }

    public void setSvgaLayout(RelativeLayout svgLayout) {
        this.svgaLayout = svgLayout;
    }

    /**
     * Empty so that subclasses supply their own setup; it runs from BaseUiView.onFinishInflate
     * before the gift timer starts.
     */
    @Override
    protected void initView() {
    }

    protected abstract LinearLayout getGiftAnimLayout();

    protected abstract View initGiftItemView(LiveRoomConstants.GiftDirection giftDirection, GiftBean giftBean, GroupMessage.ReceiverBean receiver, GroupMessage.SenderBean sender);

    protected abstract MagicTextView getGiftItemNumberView(View itemView);

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initGiftAnimTimer();
    }

    protected void showGiftSvga(GiftBean giftBean) {
        if (giftUtils == null) {
            giftUtils = new GiftUtils(context);
        }
        if (giftBean != null) {
            // svgaLayout is whatever setSvgaLayout last supplied, or null if it was never called.
            giftUtils.showSvgaAnimation(giftBean.getActionUrl(), svgaLayout);
        }
    }

    // 显示礼物动效
    protected void showGiftNumAnim(LiveRoomConstants.GiftDirection giftDirection, GiftBean giftBean, GroupMessage.ReceiverBean receiver, GroupMessage.SenderBean sender) {
        if (giftBean == null) {
            return;
        }
        String giftNameTag = giftBean.getPicName();
        // Banners are found by their default tag, which is set to the gift's picture name at the
        // end of this method, so a matching gift updates that banner instead of adding one.
        View giftItemView = getGiftAnimLayout().findViewWithTag(giftNameTag);
        int giftCount = 1;
        if (giftItemView==null) {
            // 需要移除老的礼物item
            if (getGiftAnimLayout().getChildCount() > 2) {
                // With three or more banners, the older of the first two by last update is slid
                // out before the new one is added; removal waits for the slide-out, so the layout
                // briefly holds an extra child.
                View view1 = getGiftAnimLayout().getChildAt(0);
                View view2 = getGiftAnimLayout().getChildAt(1);
                long viewTime1 = (Long)view1.getTag(R.id.tag_gift_time);
                long viewTime2 = (Long)view2.getTag(R.id.tag_gift_time);
                if(viewTime1 > viewTime2) {
                    removeGiftView(1);
                } else {
                    removeGiftView(0);
                }
            }
            giftItemView = initGiftItemView(giftDirection, giftBean, receiver, sender);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each banner is spaced 10 dp below the previous one.
            params.topMargin = UiUtils.dp2px(context, 10);
            getGiftAnimLayout().addView(giftItemView, params);
            getGiftAnimLayout().invalidate();
            View finalItemView = giftItemView;
            // Each new item gets its own slide-in animation. The number pulse starts
            // once the slide-in ends.
            Animation itemInAnim = AnimationUtils.loadAnimation(context, R.anim.gift_in);
            itemInAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}
                @Override
                public void onAnimationEnd(Animation animation) {
                    MagicTextView numberView = getGiftItemNumberView(finalItemView);
                    giftNumAnim.start(numberView);
                }
                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
            giftItemView.startAnimation(itemInAnim);
        } else {
            Integer preCount = (Integer) giftItemView.getTag(R.id.tag_gift_number);
            // A repeated gift raises the stored count, for example from 2 to 3, showing x3, and
            // pulses the number at once without a slide-in.
            giftCount = preCount + 1;
            MagicTextView mNumberView = getGiftItemNumberView(giftItemView);
            mNumberView.setText("x" + giftCount);
            giftNumAnim.start(mNumberView);
        }
        // Refreshing tag_gift_time on every gift keeps a banner alive while the same gift keeps
        // arriving.
        giftItemView.setTag(giftNameTag);
        giftItemView.setTag(R.id.tag_gift_name, giftNameTag);
        giftItemView.setTag(R.id.tag_gift_time, System.currentTimeMillis());
        giftItemView.setTag(R.id.tag_gift_number, giftCount);
    }

    private void initGiftAnimTimer() {
        inAnim = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.gift_in);
        outAnim = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.gift_out);
        giftNumAnim = new GiftNumAnim();
        // Each tick removes at most the first banner idle for 3000 ms or more. Since ticks fall at
        // 0, 3000 and 6000 ms, a banner updated at 1000 ms is 2000 ms old at 3000 and is removed
        // at 6000, so banners last 3 to 6 seconds, or longer when several expire together.
        giftTimerTask = new TimerTask() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(() -> {
                    int childCount = getGiftAnimLayout().getChildCount();
                    for (int i=0; i<childCount; i++) {
                        View itemView = getGiftAnimLayout().getChildAt(i);
                        long millis = (long) itemView.getTag(R.id.tag_gift_time);
                        if((System.currentTimeMillis() - millis >= 3000)) {
                            removeGiftView(i);
                            return;
                        }
                    }
                });
            }
        };
        giftTimer = new Timer();
        giftTimer.schedule(giftTimerTask,0,3000);
    }

    // 移除一个礼物item view
    private void removeGiftView(final int index) {
        // The view is read now and removed when its own slide-out animation ends. The animation
        // is started through runOnUiThread, and context must be an Activity for that
        // cast.
        final View itemView = getGiftAnimLayout().getChildAt(index);
        final Animation itemOutAnim = AnimationUtils.loadAnimation(context, R.anim.gift_out);
        itemOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view remains a child, and is counted, until its slide-out ends.
                getGiftAnimLayout().removeView(itemView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        ((Activity)context).runOnUiThread(()->itemView.startAnimation(itemOutAnim));
    }
}
