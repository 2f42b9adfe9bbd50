/*
 * Runs a one-to-one voice call screen in one of two roles, chosen by the intent's EXTRA_KEY value:
 * "type_call" creates the order and joins the RTC channel at once, while any other value is the
 * answering side, which rings or vibrates and joins only when onAnswer runs. Call progress goes to
 * socketService as maps whose "status" field is "1" on answer, "2" on the first remote join, "3"
 * on hang-up and "7" on timeout. When real-time translation is on, a background thread opens a TCP
 * client and sends a bind frame and a start frame. From then on, each recorded RTC audio frame is
 * forwarded as a frame of its own, and text coming back is translated and logged. Gifts are paid
 * over HTTP, and the cached balance and timeRemaining are updated from the result. orderId,
 * session and hasJoined are shared between the UI thread, RTC callbacks and the socket thread.
 */
package com.ll.spicechat.a.communication;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.CallEvent;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.AppConfig;
import com.ll.spicechat.R;
import com.ll.spicechat.a.communication.view.CallPopupWindow;
import com.ll.spicechat.a.communication.view.LoggerRecyclerView;
import com.ll.spicechat.im.emoji.EmoticonPickerView;
import com.ll.spicechat.interfaces.TranslateCallback;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.GiftBean;
import com.ll.spicechat.module.bean.com.VoiceOrderBean;
import com.ll.spicechat.module.bean.im.CustomAttachment;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.GiftUtils;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.utils.TranslateUtil;
import com.ll.spicechat.view.GiftDialog;
import com.ll.spicechat.view.SpeechPopupWindow;
import com.ll.spicechat.z.RealTimeUserBean;
import com.ll.spicechat.z.StringProtocol;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import io.agora.rtc.IAudioFrameObserver;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.smartboot.socket.MessageProcessor;
import org.smartboot.socket.StateMachineEnum;
import org.smartboot.socket.transport.AioQuickClient;
import org.smartboot.socket.transport.AioSession;

/**
 * Implements IAudioFrameObserver so that microphone PCM can reach onRecordFrame once it is
 * registered with the engine for a translated call.
 */
public class VoiceCallActivity extends CallActivity implements CallPopupWindow.CallPopupWindowCallBack, IAudioFrameObserver {
    private static final String LOG_TAG = VoiceCallActivity.class.getSimpleName();

    /**
     * Request code passed with the RECORD_AUDIO permission request in checkPermission.
     */
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;

    @BindView(R.id.call_time)
    TextView callTime;
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.chat_edt)
    EditText messageEditText;
    @BindView(R.id.sanjiaoxing)
    ImageView sanjiaoxing;
    @BindView(R.id.tip_text)
    TextView tipTv;
    @BindView(R.id.tip_text_1)
    TextView tipTv1;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_photo)
    ImageView userPhoto;
    @BindView(R.id.vip_img)
    ImageView vipView;

    /**
     * Order data handed in by the caller's intent; the answering side leaves it null and uses
     * callEvent instead.
     */
    VoiceOrderBean voiceOrderBean;

    @BindView(R.id.logger_view)
    LoggerRecyclerView mLogView;

    /**
     * Keeps the call popup to a single showing; it is cleared only after showAtLocation has run in
     * onWindowFocusChanged.
     */
    private boolean justShowOnlyOne = true;

    /**
     * Read by the popup's dismiss listener: while false, dismissing the popup hangs up. The caller
     * sets it true in initEventAndData, and the callee sets it true in onAnswer.
     */
    private boolean isAnswer = false;

    @Override
    public EditText getMessageEdit() {
        return messageEditText;
    }

    @Override
    public TextView getCallTimeView() {
        return callTime;
    }

    @Override
    public void editTextOnClicked() {
        // Hides the emoji panel so it does not stay open next to the soft keyboard.
        emojiLayout.setVisibility(View.GONE);
    }

    @Override
    public LoggerRecyclerView getChatView() {
        return mLogView;
    }

    @Override
    public void deduction() {
        // Lifecycle report sent when the remote user joins; the keys follow the same shape as the
        // answer report in onAnswer, with status "2".
        Map<String, Object> map = new HashMap<>();
        map.put("status", "2");
        map.put("userid", SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId());
        map.put("orderid", orderId);
        map.put("usertype", SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType());
        map.put("isactive", "1");
        Log.e("video - deduction", map.toString());
        socketService.changeCommunicationLifecycle("vioce", map);


        // Only the caller pays. The first call subtracts half the voice price from the cached
        // balance, and isFirstDeduction stops later calls from doing it again. For example, a
        // balance of 100 and a price of 30 gives 100 - 15 = 85, which is written back to
        // preferences.
        if (CALL_TYPE.equals("type_call")) {
            if (isFirstDeduction) {
                isFirstDeduction = false;
                double i = (double) SharedPreferencesUtil.getInstance(mContext).getUserBean().getIntegerMoney() - (targetUserBean.getVoicePrice() / 2.0);
                UserBean bean = SharedPreferencesUtil.getInstance(mContext).getUserBean();
                bean.setIntegerMoney(i);
                SharedPreferencesUtil.getInstance(mContext).setUserBean(bean);
            }
        }
    }

    @Override
    public void giftAnim(IMMessage message) throws JSONException {
        // The gift message carries its animation URL under "actionUrl" in the custom attachment's
        // data, and the animation plays in the shared bigGif view.
        CustomAttachment attachment = (CustomAttachment) message.getAttachment();
        GiftUtils e = new GiftUtils(VoiceCallActivity.this);
        e.showSvgaAnimation(attachment.getData().getString("actionUrl"), bigGif);
    }

    @Override
    public UserBean getTargetUserBean() {
        return targetUserBean;
    }


    @Override
    public void hintTip() {
        // Hides the tip texts, the pointer image and the speech hint together so that none of them
        // is left floating alone.
        tipTv.setVisibility(View.GONE);
        tipTv1.setVisibility(View.GONE);
        sanjiaoxing.setVisibility(View.GONE);
        speechTips.setVisibility(View.GONE);
    }

    //需要扣费。
    @Override
    public boolean needDeduction() {
        // Also sets translatePrice as a side effect: 1.5 for the caller and 0 for the answering
        // side. Callers must therefore call this before reading translatePrice.
        if (CALL_TYPE.equals("type_call")) {
            translatePrice = 1.5d;
            return true;
        } else {
            translatePrice = 0d;
            return false;
        }

    }

    @Override
    public void forcedToHangup() {
        onEndCallClicked();
    }

    @Override
    public void onCallTimeOut() {
        // Runs only while the remote user has never joined; once onUserJoined sets hasJoined, a
        // timeout does nothing. The answering side reuses the ids from the incoming callEvent, and
        // the caller uses its own target and orderId.
        if (!hasJoined) {
            Map<String, Object> map = new HashMap<>();
            if (CALL_TYPE.equals("type_answer")) {

                map.put("to_user_id", callEvent.getFromuserid());
                map.put("order_id", callEvent.getOrderid());
                map.put("to_from_id", callEvent.getTouserid());
                map.put("status", "7");

            } else {

                map.put("to_user_id", targetUserBean.getUserId());
                map.put("order_id", orderId);
                map.put("to_from_id", SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId());
                map.put("status", "7");

                // Shows the "no answer" toast to the caller only.
                ToastUtil.shortShow("无人接听");
            }

            // Status "7" marks the timeout, and the activity closes immediately after the message
            // is sent.
            socketService.endCommunicationCallMsg("vioce", map, true);
            finish();
        }


    }

    @Override
    public void transcriptEvent(String text) {
        // Remote speech text is shown as a non-self, translated item; it is added to the log only
        // inside the callback, after the translation result arrives.
        LoggerRecyclerView.LogItem item = new LoggerRecyclerView.LogItem();

        item.setTranslated(true);
        item.setSelfMsg(false);
        item.setText(text);

        // Translates from the user's profile language, or "auto" when none is set, into the device
        // locale's language.
        String speechLanguage = SharedPreferencesUtil.getInstance(this).getUserBean().getLanguagesVo() != null ?
                SharedPreferencesUtil.getInstance(this).getUserBean().getLanguagesVo().getLanguageCode() : "auto";
        String translateLanguage = Locale.getDefault().getLanguage();
        TranslateCallback translateCallback = result -> {
            Log.i("语音-翻译结果", result);
            // The comparison ignores spaces, so a translation that only changes spacing is stored
            // as an empty translation and no second line is shown. For example, "ni hao" against
            // "nihao" counts as equal.
            if (text.replace(" ", "").equals(result.replace(" ", ""))) {
                item.setTranslate("");
            } else {
                item.setTranslate(result);
            }
            mLogView.logS(item);
        };
        TranslateUtil translateUtil = new TranslateUtil();
        translateUtil.translate(this, speechLanguage, translateLanguage, text, translateCallback);
    }

    String orderId;

    /**
     * Written by the background socket thread and read on the UI thread in onDestroy, hence
     * volatile.
     */
    private volatile AioQuickClient realTimeClient;

    @Override
    protected void onDestroy() {
        // leaveChannel must run before RtcEngine.destroy because it calls mRtcEngine; the field is
        // then nulled so later calls cannot reach a destroyed engine.
        super.onDestroy();
        if (vibrator != null)
            vibrator.cancel();
        leaveChannel();
        RtcEngine.destroy();
        mRtcEngine = null;
        // Shuts down the translation socket client if one was ever started.
        if (realTimeClient != null) {
            realTimeClient.shutdown();
            realTimeClient = null;
        }
    }

    @OnClick(R.id.chat_edt)
    void messageAction() {
        // Shows the input bar and focuses the text field so typing can start at once.
        editLayout.setVisibility(View.VISIBLE);
        messageEditText.requestFocus();

    }

    @OnClick(R.id.outside)
    void outside() {
        // Tapping outside closes the keyboard, the input bar and any open gift dialog.
        closeKeyboard();
        editLayout.setVisibility(View.GONE);
        if (giftDialog != null) {
            giftDialog.dismiss();
        }
    }

    @BindView(R.id.gift_btn)
    ImageView giftBtn;

    @OnClick(R.id.gift_btn)
    void giftAction() {

        // A new dialog is built on each tap and given bigGif so that it can play gift previews.
        // Sending from the dialog goes through sendVoiceGift.
        giftDialog = new GiftDialog();
        giftDialog.initGifView(bigGif);
        giftDialog.setGifListener(new GiftDialog.showActionGif() {
            @Override
            public void show(GiftBean bean) {
                bigGif.setVisibility(View.VISIBLE);
            }

            @Override
            public void send(GiftBean bean, View chage) {
                sendVoiceGift(bean);
            }
        });
        // Guards against showing the same fragment twice.
        if (!giftDialog.isAdded())
            giftDialog.show(getSupportFragmentManager(), "");
    }

    @OnClick(R.id.send_message)
    void sendEmoji() {
        sendMessageHandler();
    }

    @BindView(R.id.emoj_tab_view)
    EmoticonPickerView emoticonPickerView;
    @BindView(R.id.emoji_layout)
    LinearLayout emojiLayout;

    @OnClick({R.id.emoji, R.id.emoji_btn})
    void biaoqing() {
        // Toggles the emoji panel. The keyboard is closed only when the panel is about to open, so
        // the two never show at once.
        emoticonPickerView.show(this);
        if (emojiLayout.getVisibility() == View.GONE) {
            closeKeyboard();
        }
        emojiLayout.setVisibility(emojiLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    RtcEngine mRtcEngine;
    /**
     * Engine callbacks arrive off the UI thread, so handlers that touch views or activity state
     * post their work with runOnUiThread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {


        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            Log.e("Voice onJoinChannelSuccess:", String.valueOf(uid));
            Log.e("Voice onJoinChannelSuccess:channel-", channel);
        }

        @Override
        public void onError(int err) {
            super.onError(err);
            Log.e("onError", err + "");
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            // Bumps the stored call counter, marks the result, tells the user the other side hung
            // up and ends the call. The share-image config is fetched only when the new count is
            // exactly 1.
            runOnUiThread(() -> {
                int num = SharedPreferencesUtil.getInstance(mContext).getFirstCallNumber() + 1;
                SharedPreferencesUtil.getInstance(mContext).setCallNumber(num);
                setResult(10086);
                ToastUtil.shortShow(getString(R.string.dialog_hungup_tip));
                onEndCallClicked();
                if (num == 1) {
                    getShareImageConfig();
                }
                finish();
            });
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            Log.e("Voice onUserJoined:", String.valueOf(uid));

            // When the remote user joins, the popup is closed, the call timer and first deduction
            // start, and hasJoined is set so that onCallTimeOut no longer ends the call.
            runOnUiThread(() -> {
                if (popupWindow != null)
                    popupWindow.dismiss();
                startTimeCountDown();
                deduction();
                hasJoined = true;
                tipTv.setText(SharedPreferencesUtil.getInstance(VoiceCallActivity.this).getTipAudio());

                // With a speech flag of 0 the user only gets a hint toast; translation is started
                // only for a caller whose flag is 1.
                if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getSpeechFlag() == 0) {

                    ToastUtil.shortShowBlack(getString(R.string.call_speech_tip_1));
                }

                if (CALL_TYPE.equals("type_call")
                        && SharedPreferencesUtil.getInstance(mContext).getUserBean().getSpeechFlag() == 1) {
                    List<String> idList = new ArrayList<>();
                    idList.add("" + voiceOrderBean.getSellerId());
                    // The language sent to the translation server is the profile language code,
                    // falling back to the device language when the profile has none.
                    String speechLanguage = SharedPreferencesUtil.getInstance(mContext).getUserBean().getLanguagesVo() == null
                            ? Locale.getDefault().getLanguage() : SharedPreferencesUtil.getInstance(mContext).getUserBean().getLanguagesVo().getLanguageCode();
                    // Connecting and writing are blocking socket work, so they run on a new
                    // thread. The session is published to the activity only after both frames are
                    // flushed.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                //建立连接
                                AioQuickClient client = new AioQuickClient<String>(AppConfig.HOST_SOCKET_REAL, 8790,
                                        new StringProtocol(), new MyMessageProcessor());
                                realTimeClient = client;
                                AioSession session = client.start();
                                // Each frame is an int length equal to 8 plus the payload size,
                                // then an int type, then the payload. The bind frame has type 1
                                // and carries the user id as bytes, so user id 12345 gives 5 bytes
                                // and a length of 13.
                                String bindID = String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId());
                                byte[] bytes = bindID.getBytes();
                                Log.i("bind", new byte[8 + bytes.length].toString());
                                Log.i("bind", session.isInvalid() + "");
                                session.writeBuffer().writeInt(8 + bytes.length);
                                session.writeBuffer().writeInt(1);
                                session.writeBuffer().write(bytes);

                                // The start frame, type 2, has the payload "language|ids|orderId".
                                // deleteCharAt drops the comma after the last id, and it relies on
                                // idList holding at least one id. For example, this gives
                                // "en|42|<orderId>".
                                StringBuilder channelStr = new StringBuilder(speechLanguage);
                                channelStr.append("|");
                                for (String id : idList) {
                                    channelStr.append(id);
                                    channelStr.append(",");
                                }
                                channelStr.deleteCharAt(channelStr.length() - 1);

                                channelStr.append("|");
                                channelStr.append(orderId);
                                Log.i("startEvent", channelStr.toString());
                                byte[] bytes1 = channelStr.toString().getBytes();
                                session.writeBuffer().writeInt(8 + bytes1.length);
                                session.writeBuffer().writeInt(2);
                                session.writeBuffer().write(bytes1);
                                session.writeBuffer().flush();
                                VoiceCallActivity.this.session = session;
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                    // Registers this activity for recorded audio at 16 kHz mono with 160 samples
                    // per callback, so that onRecordFrame can stream PCM once session is set.
                    mRtcEngine.registerAudioFrameObserver(VoiceCallActivity.this);
                    mRtcEngine.setRecordingAudioFrameParameters(samplingRate, channels, 0, samplesPerCall);
                }
            });
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {

        }
    };

    private boolean isMute = false;

    /**
     * The view's selected state is the mute state: a tap flips it, swaps the icon and passes the
     * new state to muteLocalAudioStream.
     */
    public void onLocalAudioMuteClicked(View view) {
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            isMute = false;
            iv.setSelected(false);
            iv.clearColorFilter();
            iv.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_mic));
        } else {
            isMute = true;
            iv.setSelected(true);
            iv.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_mic_off));
        }

        mRtcEngine.muteLocalAudioStream(iv.isSelected());
    }

    /**
     * Same toggle pattern for the speaker: a selected state mutes all remote audio streams.
     */
    public void onSwitchSpeakerphoneClicked(View view) {
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
            iv.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_volume));
        } else {
            iv.setSelected(true);
            iv.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_volume_off));
        }
        mRtcEngine.muteAllRemoteAudioStreams(iv.isSelected());
    }

    @BindView(R.id.fast_gift_btn)
    ImageView fastGiftBtn;
    @BindView(R.id.follow_btn)
    TextView followBtn;

    /**
     * Created on first use and then reused for later gift animations.
     */
    GiftUtils giftUtils = null;
    /**
     * Request body for the quick gift, built on the first tap and reused afterwards, because its
     * fields depend only on orderId, the fixed gift id 7 and the user id.
     */
    Map<String, Object> map;

    public void onFastClicked(View view) {
        // Stops before any request when calculateBalance returns true for a cost of 1.
        if (calculateBalance(1)) {
            return;
        }
        if (map == null) {
            map = new HashMap<>();
            map.put("head", Tools.getUserHeadHttp(mContext));
            map.put("order_no", orderId);
            map.put("enjoy_no", 7);
            // The signature is an MD5 over the prefix, orderId, gift id, user id and suffix joined
            // in that order; the same order is used in sendVoiceGift.
            String s = Tools.md5("VOICE_SECRET_PREFIX"
                    + orderId
                    + 7
                    + SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId()
                    + "VOICE_SECRET_SUFFIX");
            map.put("secret", s);
        }

        addSubscribe(helper
                .sendVoiceFastGift(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<Double>>(this) {
                    @Override
                    public void onNext(BaseBean<Double> response) {
                        super.onNext(response);
                        // On success, the cached balance drops by 1. A non-type-1 caller then gets
                        // timeRemaining recomputed as whole minutes of balance at the voice price,
                        // in milliseconds. For example, a balance of 85 and a price of 30 gives
                        // floor(2.83) = 2, so 120000 ms.
                        if (response.getResultCode() == 1) {
                            double i = SharedPreferencesUtil.getInstance(mContext).getUserBean().getIntegerMoney() - 1.0;
                            UserBean bean = SharedPreferencesUtil.getInstance(mContext).getUserBean();
                            bean.setIntegerMoney(i);
                            SharedPreferencesUtil.getInstance(mContext).setUserBean(bean);

                            if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() != 1) {
                                if (CALL_TYPE.equals("type_call")) {
                                    timeRemaining = (int) (Math.floor(SharedPreferencesUtil.getInstance(mContext).getUserBean().getIntegerMoney() / targetUserBean.getVoicePrice()) * 60 * 1000);
                                }
                            }
                        }
                    }
                }));
        // The animation starts when the request is sent, without waiting for the response.
        if (giftUtils == null)
            giftUtils = new GiftUtils(VoiceCallActivity.this);
        giftUtils.showSvgaAnimation("http://static.giftcdn.example/Lucky_clover.svga", bigGif);
    }


    private void sendVoiceGift(GiftBean bean) {
        //检查是否余额不足
        if (calculateBalance(bean.getMoney())) {
            return;
        }

        // Builds the request for the chosen gift. enjoyType is 1 when the gift has a package id
        // and 0 otherwise.
        Map<String, Object> map = new HashMap<>();
        map.put("head", Tools.getUserHeadHttp(mContext));
        map.put("order_no", orderId);
        map.put("enjoy_no", bean.getId());

        String secret = Tools.md5("VOICE_SECRET_PREFIX"
                + orderId
                + bean.getId()
                + SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId()
                + "VOICE_SECRET_SUFFIX");
        map.put("secret", secret);
        if (bean.getPackageId() != null) {
            map.put("enjoyType", 1);
        } else {
            map.put("enjoyType", 0);
        }

        addSubscribe(helper
                .sendVoiceFastGift(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<Double>>(this) {
                    @Override
                    public void onNext(BaseBean<Double> response) {
                        super.onNext(response);
                        // On success, the gift message is sent, the dialog closes and
                        // timeRemaining is recomputed from the cached balance; this path does not
                        // change the cached balance itself.
                        if (response.getResultCode() == 1) {
                            sendMessageGift(bean);
                            giftDialog.dismiss();
                            if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() != 1) {
                                if (CALL_TYPE.equals("type_call")) {
                                    timeRemaining = (int) (Math.floor(SharedPreferencesUtil.getInstance(mContext).getUserBean().getIntegerMoney() / targetUserBean.getVoicePrice()) * 60 * 1000);
                                }
                            }
                        }
                    }
                }));
    }

    public void onEndCallClicked() {
        // Stops the ringtone and vibration before reporting the hang-up.
        vibrator.cancel();
        voiceUtil.stop();
        Map<String, Object> map = new HashMap<>();
        // For users with the speech flag on and an open session, a type 5 frame carrying the user
        // id is sent over the translation socket before the call ends.
        if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getSpeechFlag() == 1) {
            try {
                if (session != null) {
                    String bindID = String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId());
                    byte[] bytes = bindID.getBytes();
                    session.writeBuffer().writeInt(8 + bytes.length);
                    session.writeBuffer().writeInt(5);
                    session.writeBuffer().write(bytes);
                    session.writeBuffer().flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The presence of callEvent picks the id set: the incoming call's ids when it exists,
        // otherwise the caller's target and orderId.
        if (callEvent != null) {
            map.put("to_user_id", callEvent.getFromuserid());
            map.put("order_id", callEvent.getOrderid());
            map.put("to_from_id", callEvent.getTouserid());
        } else {
            map.put("to_user_id", targetUserBean.getUserId());
            map.put("to_from_id", SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId());
            map.put("order_id", orderId);
        }

        // Status "3" is sent both here and in onHangup.
        map.put("status", "3");

        socketService.endCommunicationCallMsg("vioce", map, true);
        finish();
    }

    public void showDialog(View view) {
        // Asks for confirmation before leaving; only the positive button ends the call.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.dialog_leave_room))
                .setPositiveButton(getString(R.string.dialog_confirm), (dialog, id) -> {
                    onEndCallClicked();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, id) -> {
                });
        builder.show();
    }

    @BindView(R.id.speech_tips)
    TextView speechTips;


    private void initializeAgoraEngine() {
        try {
            // Failure to create the engine is rethrown as a RuntimeException with the stack trace,
            // so the screen does not go on without an engine.
            mRtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), mRtcEventHandler);
            // Speakerphone output is on from the start.
            mRtcEngine.setChannelProfile(0);
            mRtcEngine.setEnableSpeakerphone(true);
        } catch (Exception e) {
            Log.e(LOG_TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }


    private void leaveChannel() {
        mRtcEngine.leaveChannel();
    }

    public void onFollowAction(View v) {
        // Follows or unfollows showId, which holds the peer's user id for either call direction.
        friend((TextView) v, showId);
    }

    @Override
    public void onFuzzyAction(String id) {
    }

    public boolean checkPermission() {
        // Returns true only when RECORD_AUDIO is already granted. Otherwise it starts the system
        // request, whose answer arrives later, and returns false.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_REQ_ID_RECORD_AUDIO);
            Log.e("permission", "没有权限");

            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest one.
        setIntent(intent);
    }

    @Override
    protected void initEventAndData() {
        // The order matters: the engine must exist before callAndJoinChannel runs below, and
        // popupWindow must exist before its listener and type are set.
        super.initEventAndData();
        mCommunicationType = "voice";
        checkPermission();
        initializeAgoraEngine();

        popupWindow = new CallPopupWindow(this, "voice");
        popupWindow.setCallPopupWindowCallBack(this);
        // 呼叫窗口关闭时，未接听则挂断
        popupWindow.setOnDismissListener(() -> {
            if (!isAnswer) {
                onHangup();
            }
        });
        // CALL_TYPE must be present in the intent, since it is used with equals at once and again
        // throughout the class.
        CALL_TYPE = getIntent().getStringExtra(Constants.EXTRA_KEY);
        popupWindow.setType("vioce", CALL_TYPE);
        if (CALL_TYPE.equals("type_call")) {
            // The caller marks itself answered so that closing its popup does not hang up.
            isAnswer = true;
            targetUserBean = getIntent().getParcelableExtra(Constants.EXTRA_KEY_SOURCE);
            voiceOrderBean = getIntent().getParcelableExtra(Constants.EXTRA_KEY_SOURCE_OTHER);

            // The starting time limit is whole minutes of balance at the voice price, in
            // milliseconds, and it is skipped when the price is 0. For example, a balance of 100
            // and a price of 30 gives 3 minutes, so 180000 ms.
            if (targetUserBean.getVoicePrice() > 0)
                timeRemaining = (int) (Math.floor(SharedPreferencesUtil.getInstance(mContext).getUserBean().getIntegerMoney() / targetUserBean.getVoicePrice()) * 60 * 1000);

            popupWindow.createOrder(targetUserBean);
            isFriend = targetUserBean.isFollowFlag();
            ImageUtil.showCircleImg(userPhoto, targetUserBean.getPortrait());
            userName.setText(targetUserBean.getNickName());
            sessionId = targetUserBean.getTargetYunxinAccid();
            showId = targetUserBean.getUserId();
            callAndJoinChannel();
        } else {
            // Ringing and vibration on the answering side each depend on per-user notification
            // flags stored under the user id.
            if (SharedPreferencesUtil.getInstance(mContext).getNotifyFlag(String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId()))) {
                voiceUtil.initVoice(this);
                voiceUtil.start();
            }
            if (SharedPreferencesUtil.getInstance(mContext).getNotifyDriveFlag(String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId()))) {
                //振动周期
                long[] pattern = {1000, 500, 10000, 5000};
                //-1为不重复
                vibrator.vibrate(pattern, -1);
            }
            // The incoming-call event gives the order id, peer details and the peer's messaging
            // account, and showId is parsed from its sender id. The quick gift button is hidden on
            // this side.
            callEvent = getIntent().getParcelableExtra(Constants.EXTRA_KEY_SOURCE_OTHER);
            orderId = callEvent.getOrderid();
            popupWindow.setToken(callEvent);
            isFriend = callEvent.isFollow();
            ImageUtil.showCircleImg(userPhoto, callEvent.getFromuserurl());
            if (!TextUtils.isEmpty(callEvent.getVipSignSmallImg())) {
                vipView.setVisibility(View.VISIBLE);
                ImageUtil.showImg(vipView, callEvent.getVipSignSmallImg());
            }
            userName.setText(callEvent.getFromnickname());
            sessionId = callEvent.getFromYunxinid();
            showId = Integer.parseInt(callEvent.getFromuserid());
            fastGiftBtn.setVisibility(View.GONE);
        }
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Shows the follow button only when not already following; otherwise it is hidden and
        // restyled as followed.
        if (!isFriend) {
            followBtn.setText(getString(R.string.text_follow));
            followBtn.setTextColor(getColor(R.color.color_fff));
            followBtn.setBackground(getDrawable(R.drawable.login_facebook_btn_shape_bg));
        } else {
            followBtn.setVisibility(View.GONE);
            followBtn.setText(getString(R.string.text_followed));
            followBtn.setTextColor(getColor(R.color.color_fff_20));
            followBtn.setBackground(getDrawable(R.drawable.shape_radio_check_bg));
            followBtn.setAlpha(0.4f);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 首次获得焦点时，显示通话确认窗口
        if (hasFocus && justShowOnlyOne) {
            if (popupWindow != null && !popupWindow.isShowing()) {
                popupWindow.showAtLocation(callTime, Gravity.CENTER, 0, 0);
                justShowOnlyOne = false;
            }

        }
    }


    @Override
    public void onHangup() {
        // Stops the ringtone and vibration, then reports status "3" using the ids for the current
        // role and closes the screen.
        voiceUtil.stop();
        vibrator.cancel();
        Map<String, Object> map = new HashMap<>();

        if (CALL_TYPE.equals("type_answer")) {

            map.put("to_user_id", callEvent.getFromuserid());
            map.put("order_id", callEvent.getOrderid());
            map.put("to_from_id", callEvent.getTouserid());

        } else {

            map.put("to_user_id", targetUserBean.getUserId());
            map.put("to_from_id", SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId());
            map.put("order_id", orderId);
        }

        map.put("status", "3");

        socketService.endCommunicationCallMsg("vioce", map, true);
        finish();
    }


    @Override
    public void onAnswer(String otherId) {
        // Stops the ringing and marks the call answered before anything else, so the popup closing
        // afterwards does not trigger onHangup.
        voiceUtil.stop();
        vibrator.cancel();
        isAnswer = true;
        if (vibrator != null) {
            vibrator.cancel();
        }

        // Reports the answer to the lifecycle service with status "1", then joins the channel
        // named by otherId using the user's own id as the RTC uid.
        Map<String, Object> map = new HashMap<>();
        map.put("status", "1");
        map.put("userid", SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId());
        map.put("orderid", orderId);
        map.put("usertype", SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType());
        map.put("isactive", "1");
        socketService.changeCommunicationLifecycle("vioce", map);

        mRtcEngine.setAudioProfile(4, 3);
        mRtcEngine.joinChannel(null, otherId, "", SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId());

        // A hint toast is shown when the incoming call has no real-time translation; otherwise
        // translation streaming starts below.
        if (!callEvent.getRealTimeTranslation())
            ToastUtil.shortShowBlack(getString(R.string.call_speech_tip_2));

        if (callEvent.getRealTimeTranslation()) {
            List<String> idList = new ArrayList<>();
            idList.add("" + callEvent.getFromuserid());
            String fluency = SharedPreferencesUtil.getInstance(mContext).getUserBean().getLanguagesVo() == null
                    ? Locale.getDefault().getLanguage() : SharedPreferencesUtil.getInstance(mContext).getUserBean().getLanguagesVo().getLanguageCode();
            // Same bind and start handshake as the caller path in onUserJoined, run on a
            // background thread. The peer here is the caller's id taken from callEvent.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        //建立连接
                        AioQuickClient client = new AioQuickClient<String>(AppConfig.HOST_SOCKET_REAL, 8790,
                                new StringProtocol(), new MyMessageProcessor());
                        realTimeClient = client;
                        AioSession session = client.start();
                        String bindID = String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId());
                        byte[] bytes = bindID.getBytes();
                        int type = 1;
                        byte[] bytes1 = intToByte4(type);
                        int length = 8 + bytes.length;
                        byte[] bytes2 = new byte[length];
                        byte[] bytes3 = intToByte4(length);
                        Log.i("bind", bytes2.toString());
                        Log.d("session", String.valueOf(session));
                        session.writeBuffer().writeInt(8 + bytes.length);
                        session.writeBuffer().writeInt(1);
                        session.writeBuffer().write(bytes);

                        StringBuilder channelStr = new StringBuilder(fluency);
                        channelStr.append("|");
                        for (String id : idList) {
                            channelStr.append(id);
                            channelStr.append(",");
                        }
                        channelStr.deleteCharAt(channelStr.length() - 1);
                        channelStr.append("|");
                        channelStr.append(orderId);
                        Log.i("startEvent", channelStr.toString());
                        byte[] bytes11 = channelStr.toString().getBytes();
                        session.writeBuffer().writeInt(8 + bytes11.length);
                        session.writeBuffer().writeInt(2);
                        session.writeBuffer().write(bytes11);
                        session.writeBuffer().flush();
                        // Published to the activity only after the handshake is flushed, so
                        // onRecordFrame sends audio only after bind and start.
                        VoiceCallActivity.this.session = session;

                        Log.e("session----1111111111", String.valueOf(session));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

            // Starts delivery of recorded frames to onRecordFrame at the same 16 kHz mono,
            // 160-sample setting.
            mRtcEngine.registerAudioFrameObserver(this);
            mRtcEngine.setRecordingAudioFrameParameters(samplingRate, channels, 0, samplesPerCall);
        }

    }

    private void callAndJoinChannel() {
        // The caller's channel name and orderId are the order's redis order id, and the call
        // message is sent after joining.
        orderId = voiceOrderBean.getRedisOrderId();
        mRtcEngine.setAudioProfile(4, 3);
        mRtcEngine.joinChannel(null, orderId, "", SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId());
        socketService.sendVoiceCallMsg(1, targetUserBean, voiceOrderBean);
    }

    /**
     * Sample rate in Hz for the recorded frames sent to the translation socket.
     */
    int samplingRate = 16000;//采样率

    int channels = 1 ; //声道数
    /**
     * 16000 × 1 × 0.01 gives 160 samples per callback, which is 10 ms of audio.
     */
    int samplesPerCall = (int) (samplingRate * channels * 0.01); //采样点数

    @Override
    public void onCreateComplete(Object data) {
        // Once the order is created, orderId is replaced with its redis order id and the channel
        // is joined with uid 0, which lets the RTC engine assign the uid.
        VoiceOrderBean voiceOrderBean = (VoiceOrderBean) data;
        orderId = voiceOrderBean.getRedisOrderId();
        mRtcEngine.setAudioProfile(4, 3);
        mRtcEngine.joinChannel(null, orderId, "", 0);
    }

    @Override
    public void call(Map<String, Object> map, Object data) {
        // Sends the call message for the order the popup created.
        socketService.sendVoiceCallMsg(1, targetUserBean, (VoiceOrderBean) data);
    }

    public void chooseLanguage(View view) {
        SpeechPopupWindow popupWindow = new SpeechPopupWindow(this);

        // The peer id depends on role: the seller id for the caller, the sender id for the callee.
        // It is sent together with the chosen language code through changeLanguage.
        popupWindow.setOnCompleteListener(bean -> {
            List<String> idList = new ArrayList<>();
            if (CALL_TYPE.equals("type_call")) {
                idList.add("" + voiceOrderBean.getSellerId());
            } else {
                idList.add("" + callEvent.getFromuserid());
            }
            RealTimeUserBean userBean = new RealTimeUserBean(idList, bean.getLanguageCode());
            changeLanguage(userBean);

        });
        popupWindow.show();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_voice_call_layout;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so that the call cannot be left that way, and it is reported as
        // handled; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;

        }
        return false;
    }

    /**
     * Handles strings decoded by StringProtocol from the translation server, and logs socket state
     * changes.
     */
    class MyMessageProcessor implements MessageProcessor<String> {

        public MyMessageProcessor() {

        }

        @Override
        public void process(AioSession session, String msg) {
            Log.e("process------服务器返回消息", msg);
            LoggerRecyclerView.LogItem item = new LoggerRecyclerView.LogItem();

            item.setTranslated(true);
            item.setSelfMsg(false);
            item.setText(msg);

            // Same translation path as transcriptEvent: from the profile language, or "auto", to
            // the device language, with the same space-insensitive check against the original.
            String speechLanguage = SharedPreferencesUtil.getInstance(mContext).getUserBean().getLanguagesVo() != null ?
                    SharedPreferencesUtil.getInstance(mContext).getUserBean().getLanguagesVo().getLanguageCode() : "auto";
            Log.e("speechLanguage:", speechLanguage);
            String translateLanguage = Locale.getDefault().getLanguage();
            Log.e("translateLanguage:", translateLanguage);
            TranslateCallback translateCallback = result -> {
                Log.i("语音-翻译结果", result);
                if (msg.replace(" ", "").equals(result.replace(" ", ""))) {
                    item.setTranslate("");
                } else {
                    item.setTranslate(result);
                }
                mLogView.logS(item);
            };
            TranslateUtil translateUtil = new TranslateUtil();
            // Uses mContext, because this runs on the socket's thread rather than inside an
            // activity method.
            translateUtil.translate(mContext, speechLanguage, translateLanguage, msg, translateCallback);
        }

        @Override
        public void stateEvent(AioSession session, StateMachineEnum stateMachineEnum, Throwable throwable) {
            Log.d("stateEvent:Enum:", stateMachineEnum.name());
            Log.d("stateEvent:session:", session.toString());
        }
    }

    @Override
    public boolean onRecordFrame(byte[] samples, int i, int j, int k, int l) {

        // Each recorded PCM buffer is sent as a type 4 frame whose length is 8 plus the buffer
        // size. For example, 160 16-bit samples make 320 bytes, so the length is 328. Frames are
        // dropped while session is null or invalid.
        if (session != null) {
            try {
                if (!session.isInvalid()) {  //判断是否关闭
                    session.writeBuffer().writeInt(8 + samples.length);
                    session.writeBuffer().writeInt(4);
                    session.writeBuffer().write(samples);
                    session.writeBuffer().flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("session2", String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId()));
        }
        // Returns true to the RTC engine for every recorded frame, whether or not it was sent.
        return true;
    }

    @Override
    public boolean onPlaybackFrame(byte[] bytes, int i, int i1, int i2, int i3) {
        // Playback frames are not used; this returns false without reading them.
        return false;
    }


}
