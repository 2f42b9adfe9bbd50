/*
 * A full-screen promotional popup whose layout and button action depend on an integer type. Type 1
 * opens the speech settings screen. Type 2 opens the authentication screen. Type 3 opens the share
 * screen. Any other type records guide state and opens speech settings in guide mode. Callers
 * construct it, optionally call setBackground to size and fill the central image (from a given URL
 * or a server lookup by type), then call show; each button action dismisses the popup after
 * starting its screen.
 */
package com.ll.spicechat.business.main.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.business.me.authentication.AuthenticationNewSimpleActivity;
import com.ll.spicechat.business.me.setting.SettingSpeechActivity;
import com.ll.spicechat.business.share.ShareActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.ImageConfigBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.CalendarUtil;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.SystemUtil;
import com.ll.spicechat.utils.Tools;

import java.util.concurrent.TimeUnit;

public class ActionPopup extends PopupWindow {
    private Context mContext;
    /**
     * Chooses the layout and button action in the constructor, picks the placeholder drawable in
     * setBackground, and is sent as the lookup key when getData fetches the image.
     */
    private int type;
    private ImageView img;

    public ActionPopup(Context context,int type) {
        super(context);
        mContext = context;
        this.type=type;
        View view;
        // Type 1 has its own layout with no close handler wired here; every other type reuses
        // popup_action_2 and differs only in what the button starts.
        if(type==1){
            view = LayoutInflater.from(mContext).inflate(R.layout.popup_action_1, null);
            view.findViewById(R.id.btn).setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, SettingSpeechActivity.class));
                dismiss();
            });
        }else if(type==2){
            view = LayoutInflater.from(mContext).inflate(R.layout.popup_action_2, null);
            view.findViewById(R.id.close).setOnClickListener(v1 -> {
                dismiss();
            });
            view.findViewById(R.id.btn).setOnClickListener(v2 -> {
                mContext.startActivity(new Intent(mContext, AuthenticationNewSimpleActivity.class));
                dismiss();
            });
        }else if(type==3){
            view = LayoutInflater.from(mContext).inflate(R.layout.popup_action_2, null);
            view.findViewById(R.id.close).setOnClickListener(v1 -> {
                dismiss();
            });
            view.findViewById(R.id.btn).setOnClickListener(v2 -> {
                mContext.startActivity(new Intent(mContext, ShareActivity.class));
                dismiss();
            });
        }else{
            view = LayoutInflater.from(mContext).inflate(R.layout.popup_action_2, null);
            view.findViewById(R.id.close).setOnClickListener(v1 -> {
                dismiss();
            });
            // Any unlisted type lands here, for example 5 as used by VideoTestAct. Before opening
            // speech settings with is_guide set, it stores a share-popup count of 0 keyed by
            // today's formatted date and marks the guide as seen.
            view.findViewById(R.id.btn).setOnClickListener(v2 -> {
                SharedPreferencesUtil.getInstance(mContext).setSharePopupNumber(CalendarUtil.formatDataToString(System.currentTimeMillis()),0);
                SharedPreferencesUtil.getInstance(mContext).setIsGuide(true);
                Intent intent = new Intent(mContext, SettingSpeechActivity.class);
                intent.putExtra("is_guide", true);
                mContext.startActivity(intent);
                dismiss();
            });
        }
        // Both layouts must contain R.id.img, because setBackground and getData write into this
        // view.
        img=view.findViewById(R.id.img);
        setContentView(view);
        // With clipping disabled and the height set to the raw screen height rather than
        // MATCH_PARENT, the window may extend past the normal window bounds and cover the whole
        // display.
        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(SystemUtil.getScreenHeight(mContext));
        setAnimationStyle(R.style.Popup_window_anim_style_up_down);
        // Focusable plus outside-touchable lets a touch outside the content or the back key
        // dismiss the popup, which fires any dismiss listener the caller set.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setBackground(String url){
        // The drawable is loaded only for its intrinsic minimum size, which fixes the image box
        // before the real picture arrives; type 1 and all other types use different placeholders.
        Drawable ad = ContextCompat.getDrawable(mContext, R.drawable.action_icon);
        if(type!=1){
            ad=ContextCompat.getDrawable(mContext, R.drawable.action_icon_1);
        }

        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(ad.getMinimumWidth(),ad.getMinimumHeight());
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.BELOW,R.id.close);
        img.setLayoutParams(lp);

        // url must be non-null; an empty string means no image was supplied, so one is fetched for
        // this popup's type instead.
        if(url.isEmpty()) {
            getData();
        }else{
            ImageUtil.showImg(img, url);
        }
    }

    /**
     * Assumes the popup was built with a SimpleActivity context; any other Context type fails the
     * cast here. Use show(Activity) otherwise.
     */
    public void show() {
        // An empty background drawable is set before showing because older Android versions need
        // one for outside-touch dismissal to work.
        setBackgroundDrawable(new ColorDrawable());
        showAtLocation(((SimpleActivity)mContext).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void show(Activity activity) {
        setBackgroundDrawable(new ColorDrawable());
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void getData(){
        // The response is held back five seconds before onNext runs. The image is only shown when
        // resultCode is 1; otherwise, or on error, img keeps its size but stays empty.
        DefaultApplication.getAppComponent().retrofitHelper().getImageConfigByType(Tools.getUserHeadHttp(mContext),type).delay(5,TimeUnit.SECONDS).
                compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<ImageConfigBean>>() {
            @Override
            public void onNext(BaseBean<ImageConfigBean> bean) {
                super.onNext(bean);
                if(bean.getResultCode()==1) {
                    ImageUtil.showImg(img, bean.getDataCollection().getImageUrl());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("getImageConfig",e.toString());
                e.printStackTrace();
            }
        });
    }
}
