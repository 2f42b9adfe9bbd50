/*
 * Shows a full-screen call card for an outgoing or incoming video or voice call and turns taps on
 * its hangup and answer buttons into callback calls. The constructor inflates the layout and binds
 * the views. setType then decides whether this side is calling or answering, and that choice
 * controls which texts createOrder and setToken fill and what the buttons do. createOrder fills
 * the card from a UserBean. setToken fills it from an incoming CallEvent and keeps that event's
 * order id as the token later handed to onAnswer. setType and setCallPopupWindowCallBack must run
 * before the card is filled or tapped, because those paths read both types and the callback with
 * no null checks.
 */
package com.ll.spicechat.a.communication.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.faceunity.nama.entity.CallEvent;
import com.faceunity.nama.entity.UserBean;
import com.ll.spicechat.R;
import com.ll.spicechat.module.bean.com.VideoOrderBean;
import com.ll.spicechat.module.bean.com.VoiceOrderBean;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.SystemUtil;
import com.ll.spicechat.utils.ViewUtils;

import java.util.Map;

public class CallPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private ImageView userPhoto, vipView;
    private TextView userName, userLocal, userTime, callPrice, callEm;
    private ImageView hangupBtn, answerBtn;
    private String actionType, callType;
    private String callName;

    private Map<String, Object> map;


    public static final String ACTION_VIDEO = "video";
    public static final String ACTION_VOICE = "vioce";
    public static final String TYPE_CALL = "type_call";
    public static final String TYPE_ANSWER = "type_answer";

    public void setCallPopupWindowCallBack(CallPopupWindowCallBack callPopupWindowCallBack) {
        this.callPopupWindowCallBack = callPopupWindowCallBack;
    }

    private CallPopupWindowCallBack callPopupWindowCallBack;
    private String token;

    public interface CallPopupWindowCallBack {
        void onCreateComplete(Object obj);

        void call(Map<String, Object> map, Object obj);

        void onHangup();

        void onAnswer(String token);
    }

    private VideoOrderBean videoOrderBean;

    private VoiceOrderBean voiceOrderBean;

    private CallEvent mEvent;

    /**
     * callName only picks the label in setViewData: ACTION_VIDEO gets the video text, any other
     * non-null value gets the voice text, and null leaves the layout's own label.
     */
    @SuppressLint("InflateParams")
    public CallPopupWindow(Context context, String callName) {
        this.mContext = context;
        this.callName = callName;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_call_layout, null, false);
        setContentView(view);
        // Turning clipping off lets the window reach past the normal screen bounds, so the
        // screen-high height set below is not trimmed.
        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(SystemUtil.getScreenHeight(context));
        // Because the window is focusable and outside-touchable, a tap outside dismisses it
        // without going through onClick, so no onHangup is sent in that case.
        setFocusable(true);
        setOutsideTouchable(true);
        findView(view);
    }

    /**
     * A null callType falls back to TYPE_ANSWER. The calling side loses the answer button and can
     * only hang up. actionType is stored as given with no default, and later code calls equals on
     * it.
     */
    public void setType(String actionType, String callType) {
        this.actionType = actionType;
        this.callType = callType;
        if (callType == null) {
            this.callType = TYPE_ANSWER;
        }
        if (this.callType.equals(TYPE_CALL)) {
            answerBtn.setVisibility(View.GONE);
        }
    }

    private void findView(View view) {
        userPhoto = view.findViewById(R.id.user_photo);
        userName = view.findViewById(R.id.user_name);
        vipView = view.findViewById(R.id.vip_view);
        userLocal = view.findViewById(R.id.user_local);
        userTime = view.findViewById(R.id.user_time);
        callPrice = view.findViewById(R.id.call_price);
        callEm = view.findViewById(R.id.call_type);
        hangupBtn = view.findViewById(R.id.hangup_btn);
        answerBtn = view.findViewById(R.id.answer_btn);
        // Both buttons share this class's onClick, which tells them apart by view id.
        hangupBtn.setOnClickListener(this);
        answerBtn.setOnClickListener(this);
    }

    private void setViewData(UserBean userData) {
        ImageUtil.showCircleImg(userPhoto, userData.getPortrait());
        userName.setText(userData.getNickName());
        if (this.callName != null) {
            if (this.callName.equals(ACTION_VIDEO)) {
                callEm.setText(this.mContext.getString(R.string.text_send_video));
            } else {
                callEm.setText(this.mContext.getString(R.string.text_send_voice));
            }
        }


        ViewUtils.setVipView(vipView, userData.getMemberSign(), userData.getUserId());
        // On the calling side the time line is hidden and the location line shows a waiting
        // message. Any actionType other than ACTION_VIDEO counts as voice.
        if (this.callType.equals(TYPE_CALL)) {
            callPrice.setText(this.actionType.equals(ACTION_VIDEO) ? userData.getPrice() + this.mContext.getString(R.string.call_video_price) : userData.getVoicePrice() + this.mContext.getString(R.string.call_video_price));
            callPrice.setText("");

            userTime.setVisibility(View.INVISIBLE);
            userLocal.setText(this.actionType.equals(ACTION_VIDEO) ? this.mContext.getString(R.string.text_wait_for_video) : this.mContext.getString(R.string.text_wait_for_voice));
        } else {
            callPrice.setText(this.actionType.equals(ACTION_VIDEO) ? (this.mContext.getString(R.string.text_invited_for_video)) : (this.mContext.getString(R.string.text_invited_for_voice)));

            userTime.setText(this.mContext.getString(R.string.profire_today_call_time, userData.getDayCallTime()) + "\n" + this.mContext.getString(R.string.profire_total_call_time, userData.getTotalCallTime()));

            userTime.setText("");

            // On the answering side the location line shows the caller's region instead of a
            // waiting message.
            userLocal.setText(userData.getRegion());
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every hangup branch sends onHangup and then closes the window. Answering passes the
        // token, which stays null until setToken has run.
        if (id == R.id.hangup_btn) {
            if (this.callType.equals(TYPE_ANSWER)) {
                this.callPopupWindowCallBack.onHangup();
            } else {
                if (this.actionType.equals(ACTION_VIDEO)) {
                    //视讯挂断
                    this.callPopupWindowCallBack.onHangup();
                } else {
                    //语音挂断
                    this.callPopupWindowCallBack.onHangup();
                }
            }
            dismiss();
        } else if (id == R.id.answer_btn) {
            //接听回调
            this.callPopupWindowCallBack.onAnswer(this.token);
            dismiss();
        }
    }

    /**
     * Forwards a hangup to the callback without dismissing, so the caller decides whether the
     * window closes.
     */
    public void onHangup() {
        this.callPopupWindowCallBack.onHangup();
    }

    /**
     * Used for an incoming call: the event's order id becomes the answer token. The VIP icon is
     * only made visible when the event has an image, otherwise it keeps its current visibility.
     * The invitation, time and region texts follow the answering-side layout.
     */
    public void setToken(CallEvent mEvent) {
        this.mEvent = mEvent;
        this.token = mEvent.getOrderid();
        ImageUtil.showCircleImg(userPhoto, mEvent.getFromuserurl());
        userName.setText(mEvent.getFromnickname());
        if (!TextUtils.isEmpty(mEvent.getVipSignSmallImg())) {
            vipView.setVisibility(View.VISIBLE);
            ImageUtil.showImg(vipView, mEvent.getVipSignSmallImg());
        }
        callPrice.setText(this.actionType.equals(ACTION_VIDEO) ? (this.mContext.getString(R.string.text_invited_for_video)) : (this.mContext.getString(R.string.text_invited_for_voice)));

        userTime.setText(this.mContext.getString(R.string.profire_today_call_time, mEvent.getBuyerDayCallTime()) + "\n" + this.mContext.getString(R.string.profire_total_call_time, mEvent.getBuyerTotalCallTime()));

        userLocal.setText(mEvent.getBuyderRegion());
    }

    public void createOrder(UserBean userBean) {
        setViewData(userBean);
    }
}
