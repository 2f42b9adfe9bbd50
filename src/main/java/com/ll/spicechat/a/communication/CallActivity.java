/*
 * Base screen for an in-call session. Subclasses complete it by supplying views and the billing,
 * timeout and hang-up behaviour through abstract methods. initEventAndData starts a 30-second ring
 * timeout, subscribes to incoming IM messages and registers a receiver for call-control
 * broadcasts; onDestroy undoes each of these and clears all three handlers. Once a subclass calls
 * startTimeCountDown, timingHandler ticks once a second: it updates the elapsed-time label and,
 * when needDeduction is true, bills every 30 seconds, lowers the cached balance and counts
 * timeRemaining down to a forced hang-up. Chat text, emoji and gift messages go to sessionId over
 * the IM service and are echoed into the chat view, while changeLanguage writes length-prefixed
 * frames to the socket session.
 */
package com.ll.spicechat.a.communication;

import android.text.TextUtils;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.CallEvent;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.z.RealTimeUserBean;
import com.ll.spicechat.a.communication.view.CallPopupWindow;
import com.ll.spicechat.a.communication.view.LoggerRecyclerView;
import com.ll.spicechat.a.communication.view.LoggerRecyclerView.LogItem;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.billing.BillingActivity;
import com.ll.spicechat.business.main.action.ActionPopup;
import com.ll.spicechat.im.emoji.IEmoticonSelectedListener;
import com.ll.spicechat.im.emoji.MoonUtil;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.GiftBean;
import com.ll.spicechat.module.bean.ImageConfigBean;
import com.ll.spicechat.module.bean.im.CustomAttachment;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.GiftUtils;
import com.ll.spicechat.utils.NotifyVoiceUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.view.GiftDialog;
import com.ll.spicechat.z.SocketService;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import org.smartboot.socket.transport.AioSession;

public abstract class CallActivity extends SimpleActivity implements IEmoticonSelectedListener {
    /**
     * Account of the peer. Outgoing text and gift messages are addressed to it, and incoming
     * messages are shown only when their sender equals it.
     */
    public String sessionId;
    /**
     * Socket session written by changeLanguage, which does nothing while it is null or invalid;
     * onDestroy closes it when set.
     */
    AioSession session;
    /**
     * Compared with "type_call" when picking a gift message's sender, and with "type_answer" in
     * calculateBalance, where answered calls skip the balance check.
     */
    public String CALL_TYPE;
    public CallPopupWindow popupWindow;

    public GiftDialog giftDialog;

    /**
     * Elapsed call time in milliseconds, raised by 1000 on each tick of timingHandler.
     */
    private int recordTime = 0;

    public final int TIME_LESS = 1;

    /**
     * Both formatters treat recordTime as an offset from the epoch, so the UTC zone set in the
     * initializer keeps the label starting at 00:00 instead of shifting by the device's zone
     * offset.
     */
    private SimpleDateFormat format = new SimpleDateFormat("mm:ss");
    private SimpleDateFormat format1 = new SimpleDateFormat("HH:mm:ss");

    {
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format1.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * Milliseconds of paid time left, lowered by 1000 per billed tick. At its starting value of
     * Integer.MAX_VALUE it cannot reach the 180000 warning or zero within a real call unless a
     * subclass assigns it.
     */
    public int timeRemaining = Integer.MAX_VALUE;

    /**
     * Cleared by showDialog, so once any dialog has been shown through showDialog the timer opens
     * no further balance warnings.
     */
    public boolean isShowTips = true;

    public UserBean targetUserBean;
    public int showId;

    public boolean isFriend;
    public final int CALL_OUT_TIME = 1010;
    public GiftUtils giftUtils = null;
    public boolean hasJoined = false;//是否已经接通连接了
    public NotifyVoiceUtil voiceUtil = new NotifyVoiceUtil();
    public boolean isFirstDeduction = true;

    public double translatePrice = 0;
    /**
     * Compared with "video" to choose the target's price, not the voice price, when billing and
     * checking the balance; any other value takes the voice price.
     */
    public String mCommunicationType;
    /**
     * Assigned by CallActivity_ViewBinding; used as the container for the animation played on the
     * enjoy broadcast.
     */
    @BindView(R.id.big_gif)
    RelativeLayout bigGif;
    /**
     * Supplies the sender id for gift messages when CALL_TYPE is not "type_call".
     */
    public CallEvent callEvent;
    public boolean isBind;
    //发送消息
    public void sendMessageHandler() {
        // Sends the current text and then clears the field. sendMessage ignores an empty string,
        // so sending from an empty field only clears it.
        sendMessage(getMessageEdit().getText().toString());
        getMessageEdit().setText("");
    }
    //礼物动画
    public abstract void giftAnim(IMMessage imMessage) throws JSONException;

    //是否需要计费
    public abstract boolean needDeduction();

    //计费
    public abstract void deduction();

    //超出余额后的强制挂断
    public abstract void forcedToHangup();

    public abstract void hintTip();

    public abstract void onCallTimeOut();

    public abstract void onFuzzyAction(String blurSwitch);

    public abstract void transcriptEvent(String data);

    public abstract EditText getMessageEdit();

    public abstract LoggerRecyclerView getChatView();

    public abstract UserBean getTargetUserBean();

    //拨通是计时
    public abstract TextView getCallTimeView();
    //编辑框点击事件

    public abstract void editTextOnClicked();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so the no-title, fullscreen and
        // keep-screen-on flags are applied ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    // 拨通之后开始计费
    public void startTimeCountDown() {
        // Posts the first tick at once, and each tick reposts the next one a second later. It
        // should be called once per call, since a second call would start a second chain and count
        // time twice as fast.
        Message.obtain(timingHandler, TIME_LESS).sendToTarget();
    }

    @Override
    protected void initEventAndData() {
        helper = DefaultApplication.getAppComponent().retrofitHelper();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        initEditText();
        // After 30 seconds a CALL_OUT_TIME message reaches timeOutHandler, which calls
        // onCallTimeOut. The only cancellation shown is the callback removal in onDestroy.
        timeOutHandler.postDelayed(() -> Message.obtain(timeOutHandler, CALL_OUT_TIME).sendToTarget(), 30 * 1000);

        // Paired with addObserveMessageReceipt(false) in onDestroy, so the observer does not
        // outlive the screen.
        addObserveMessageReceipt(true);
        socketService = SocketService.getInstance();
        //添加广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SPSeex_action_room_voice");
        intentFilter.addAction("SPSeex_action_blur_bg");
        intentFilter.addAction("SPSeex_action_voice_hang_up");
        intentFilter.addAction("SPSeex_action_room_call");
        intentFilter.addAction("SPSeex_action_room_hang_up");
        intentFilter.addAction("SPACTION_COMMUNICATION_ENJOY");
        intentFilter.addAction("SPSeex_action_transcriptEvent");

        // Registered as not exported, so only broadcasts from within this app reach
        // mBroadcastReceiver; it is unregistered in onDestroy.
        ContextCompat.registerReceiver(this, mBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each handler has its pending messages and delayed runnables removed and is then set to
        // null. This ends the one-second tick chain and any pending ring timeout once the screen
        // is gone.
        if (timingHandler != null) {
            timingHandler.removeCallbacksAndMessages(null);
            timingHandler = null;
        }

        if (timeOutHandler != null) {
            timeOutHandler.removeCallbacksAndMessages(null);
            timeOutHandler = null;
        }

        if (readHandler != null) {
            readHandler.removeCallbacksAndMessages(null);
            readHandler = null;
        }

        // Closing the socket session ends the channel that changeLanguage writes to.
        if (session != null)
            session.close();

        addObserveMessageReceipt(false);

        unregisterReceiver(mBroadcastReceiver);

        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();

    }


    //添加消息观察
    public void addObserveMessageReceipt(boolean register) {
        // true subscribes and false unsubscribes the same imMessageObserver instance, so that
        // field must not be replaced between the two calls.
        NIMClient.getService(MsgServiceObserve.class).
                observeReceiveMessage(imMessageObserver, register);
    }

    public Observer<List<IMMessage>> imMessageObserver = list -> {
        // Only the first message of each delivered batch is examined; later messages in the same
        // list are not shown.
        if (list != null && list.size() > 0) {
            IMMessage message = list.get(0);

            // Messages from any account other than sessionId are ignored.
            if (message.getFromAccount() != null && message.getFromAccount().equals(sessionId)) {
                // Custom messages, the kind sendMessageGift sends, go to the subclass's giftAnim.
                // Every other type is shown as an incoming line with an empty, not-yet-translated
                // translation.
                if (list.get(0).getMsgType() == MsgTypeEnum.custom) {
                    try {
                        giftAnim(list.get(0));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    LogItem logItem = new LogItem();
                    logItem.setTranslate("");
                    logItem.setTranslated(false);
                    logItem.setSelfMsg(false);
                    logItem.setText(list.get(0).getContent());
                    getChatView().logW(logItem);
                }
            }


        }
    };


    //发送消息
    public void sendMessage(String msg) {

        // Only the empty string is skipped; whitespace-only text is still echoed and sent.
        if (msg.isEmpty()) {
            return;
        }
        IMMessage textMessage = MessageBuilder.createTextMessage(
                sessionId,
                SessionTypeEnum.P2P,
                msg);

        // The text is echoed into the chat view as the user's own line before sending. The
        // callbacks below take no action on success, failure or exception.
        LogItem logItem = new LogItem();
        logItem.setTranslate("");
        logItem.setTranslated(false);
        logItem.setSelfMsg(true);
        logItem.setText(textMessage.getContent());
        getChatView().logI(logItem);

        RequestCallback<Void> callback = new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        };
        NIMClient.getService(MsgService.class).sendMessage(textMessage, false).setCallback(callback);

    }

    public void initEditText() {
        getMessageEdit().addTextChangedListener(new TextWatcher() {

            // Saved from onTextChanged so that afterTextChanged can tell MoonUtil which range was
            // just changed.
            private int start;
            private int count;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 删除或添加表情
                MoonUtil.replaceEmoticons(CallActivity.this, s, start, count);
                // The cursor end is read first, and the watcher is removed before editing s so
                // that the deletions below do not re-enter afterTextChanged.
                int editEnd = getMessageEdit().getSelectionEnd();
                getMessageEdit().removeTextChangedListener(this);

                // Removes characters just before the cursor, one at a time, until
                // Tools.counterChars reports 5000 or fewer or the cursor reaches the start. For
                // example, with 5002 counted and the cursor at the end, the last two characters go
                // if each counts as one.
                while (Tools.counterChars(s.toString()) > 5000 && editEnd > 0) {
                    s.delete(editEnd - 1, editEnd);
                    editEnd--;
                }
                // 恢复监听器
                getMessageEdit().setSelection(editEnd);
                // The cursor is placed where trimming stopped, and only then is the watcher
                // attached again.
                getMessageEdit().addTextChangedListener(this);
            }
        });
        // Only IME_ACTION_SEND is consumed and sends the text; other actions return false so
        // default handling still runs.
        getMessageEdit().setOnEditorActionListener((textView, i, keyEvent) -> {
            boolean handled = false;
            switch (i) {
                case EditorInfo.IME_ACTION_SEND:
                    sendMessageHandler();
                    handled = true;
                    break;
                default:
                    break;
            }
            return handled;
        });

        getMessageEdit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextOnClicked();
            }
        });
    }


    // 表情发送操作
    @Override
    public void onEmojiSelected(String key) {
        Editable editable = getMessageEdit().getText();
        // "/DEL" becomes a synthetic delete key-down on the field, so it removes text the way the
        // keyboard's delete key does.
        if (key.equals("/DEL")) {
            getMessageEdit().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = getMessageEdit().getSelectionStart();
            int end = getMessageEdit().getSelectionEnd();
            // A negative selection means the field has no cursor. Both ends are clamped to 0, so
            // the emoji is inserted at the start.
            start = (start < 0 ? 0 : start);
            end = (end < 0 ? 0 : end);

            editable.replace(start, end, key);
        }
    }


    public void sendMessageGift(GiftBean giftBean) {
        // The gift travels as giftBean's JSON inside a custom attachment; when such a message
        // arrives, imMessageObserver routes it to giftAnim.
        JSONObject json = giftBean.toJson();
        CustomAttachment customAttachment = new CustomAttachment(json.toString(), Constants.GIFT_ORTHER);
        IMMessage customMessage = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, customAttachment);

        // The local extension may be absent, so a new map is created. The "type" entry of 2 is
        // stored only with this local message object.
        Map<String, Object> content = customMessage.getLocalExtension();
        if (content == null) {
            content = new HashMap<>();
        }
        int l = 2;
        content.put("type", l);

        customMessage.setLocalExtension(content);
        customMessage.setContent("发送礼物");
        customMessage.setDirect(MsgDirectionEnum.Out);
        // The sender field depends on CALL_TYPE: "type_call" uses the target's IM account, and any
        // other value uses the caller id from callEvent, which must then be non-null.
        customMessage.setFromAccount(CALL_TYPE.equals("type_call") ? targetUserBean.getYunxinAccid() : callEvent.getFromYunxinid());
        RequestCallback<Void> callback = new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        };
        NIMClient.getService(MsgService.class).sendMessage(customMessage, false).setCallback(callback);
    }

    /**
     * The button is restyled at once, but isFriend flips only when the unfollow or follow request
     * delivers a result in onNext.
     */
    public void friend(TextView follow, int targetId) {
        String userHeadHttp = Tools.getUserHeadHttp(this);
        if (isFriend) {
            follow.setText(getString(R.string.text_follow));
            follow.setTextColor(getColor(R.color.color_fff));
            follow.setBackground(getDrawable(R.drawable.login_facebook_btn_shape_bg));

            addSubscribe(helper.delFollow(userHeadHttp, String.valueOf(targetId))
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean>(this) {
                        @Override
                        public void onNext(BaseBean data) {
                            super.onNext(data);
                            isFriend = !isFriend;
                        }
                    }));

        } else {
            follow.setText(getString(R.string.text_followed));
            follow.setTextColor(getColor(R.color.color_fff_20));
            follow.setBackground(getDrawable(R.drawable.shape_radio_check_bg));

            addSubscribe(helper.addFollow(userHeadHttp, String.valueOf(targetId))
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean>(this) {
                        @Override
                        public void onNext(BaseBean data) {
                            super.onNext(data);
                            isFriend = !isFriend;
                        }
                    }));


        }
    }

    public Vibrator vibrator;
    public SocketService socketService;
    /**
     * Runs on the main thread, and each message stands for one second of call time. The handler
     * reposts itself at the end, so ticks continue until onDestroy clears it.
     */
    public Handler timingHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            recordTime += 1000;
            // Below one hour the label is mm:ss, e.g. 65000 ms shows 01:05; from 3600000 on it is
            // HH:mm:ss, e.g. 01:00:00.
            if (recordTime < 3600000) {
                getCallTimeView().setText(format.format(recordTime));
            } else {
                getCallTimeView().setText(format1.format(recordTime));
            }
            // Fires hintTip once, on the tenth tick.
            if (recordTime == 10000) {
                hintTip();
            }
            if (needDeduction()) {
                //每30秒计费
                if (recordTime % (30 * 1000) == 0) {
                    // Billing runs on every 30th tick, at 30000, 60000, 90000 ms and so on. The
                    // dialog here appears only when 180000 ms or less remain and no dialog has
                    // been shown yet.
                    deduction();
                    if (timeRemaining <= 180000) {//3分钟

                        if (isShowTips) {
                            showDialog(getString(R.string.dialog_money_tips));
                        }

                    }
                }

                // On the same 30-second ticks the cached user balance is lowered and stored back.
                // It drops by half the target's price for video, or half the voice price
                // otherwise; for example, a price of 10 takes 5 every 30 seconds.
                if (recordTime % (30 * 1000) == 0) {
                    if (mCommunicationType.equals("video")) {
                        double integerMoney = SharedPreferencesUtil.getInstance(mContext).getUserBean().getIntegerMoney();
                        UserBean userBean = SharedPreferencesUtil.getInstance(mContext).getUserBean();
                        userBean.setIntegerMoney(integerMoney - (targetUserBean.getPrice() / 2.0));
                        SharedPreferencesUtil.getInstance(mContext).setUserBean(userBean);
                    } else {
                        double integerMoney = SharedPreferencesUtil.getInstance(mContext).getUserBean().getIntegerMoney();
                        UserBean userBean = SharedPreferencesUtil.getInstance(mContext).getUserBean();
                        userBean.setIntegerMoney(integerMoney - (targetUserBean.getVoicePrice() / 2.0));
                        SharedPreferencesUtil.getInstance(mContext).setUserBean(userBean);
                    }
                }

                // timeRemaining counts down only while billing is needed. This second warning uses
                // a different message but shares the isShowTips flag, so only one of the two
                // dialogs can appear.
                timeRemaining -= 1000;
                if (timeRemaining <= 180000) {
                    if (isShowTips) {
                        showDialog(getString(R.string.dialog_money_tips_1));
                    }
                }
                // The forced hang-up needs an exact hit of 0, which happens when timeRemaining is
                // a multiple of 1000.
                if (timeRemaining == 0) {
                    forcedToHangup();
                }


            }
            // Schedules the next tick one second later; onDestroy's removeCallbacksAndMessages
            // cancels this pending runnable.
            timingHandler.postDelayed(() -> Message.obtain(timingHandler, TIME_LESS).sendToTarget(), 1000);
        }

    };
    public Handler timeOutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only CALL_OUT_TIME messages, sent by the 30-second delay set in initEventAndData,
            // trigger onCallTimeOut.
            if (msg.what == CALL_OUT_TIME) {
                onCallTimeOut();
            }
        }
    };


    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // Four actions, room voice, voice hang-up, room hang-up and room call, each dismiss
            // the popup if it is showing and finish the screen. The blur and transcript actions
            // forward an extra to subclass hooks, and the enjoy action plays an animation.
            if (action != null && action.equals("SPSeex_action_room_voice")) {
                // 主播关闭语音聊天, 结束
                Log.e("mBroadcastReceiver", "被挂断");
                if (popupWindow != null && popupWindow.isShowing())
                    popupWindow.dismiss();
                finish();
            } else if (action != null && action.equals("SPSeex_action_blur_bg")) {//滤镜改变
                String blurSwitch = intent.getStringExtra("blurSwitch");
                onFuzzyAction(blurSwitch);
            } else if (action != null && action.equals("SPSeex_action_voice_hang_up")) {
                if (popupWindow != null && popupWindow.isShowing())
                    popupWindow.dismiss();

                finish();
            } else if (action != null && action.equals("SPSeex_action_room_hang_up")) {//视频 被挂断
                if (popupWindow != null && popupWindow.isShowing())
                    popupWindow.dismiss();

                finish();
            } else if (action != null && action.equals("SPSeex_action_room_call")) {//取消拨打
                if (popupWindow != null && popupWindow.isShowing())
                    popupWindow.dismiss();
                finish();
            } else if (action != null && action.equals("SPACTION_COMMUNICATION_ENJOY")) {//聊天彩蛋
                //播放svg 动画
                if (giftUtils == null)
                    giftUtils = new GiftUtils(CallActivity.this);

                // GiftUtils is created on the first enjoy broadcast and reused after that; the
                // animation plays inside bigGif.
                giftUtils.showSvgaAnimation("http://static.app.example/Lucky_clover.svga", bigGif);
            } else if (action != null && action.equals("SPSeex_action_transcriptEvent")) {
                transcriptEvent(intent.getStringExtra("data"));
            }

        }
    };


    /**
     * Messages with what == 1 carry a String in obj. It is passed to transcriptEvent on the main
     * thread, the same hook the transcript broadcast reaches.
     */
    public Handler readHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                transcriptEvent((String) msg.obj);
            }
        }
    };

    public void showDialog(String content) {
        // The flag is cleared before showing, so the timer opens no further balance dialogs once
        // any dialog has appeared.
        isShowTips = false;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(content)
                .setPositiveButton(getString(R.string.dialog_confirm), (dialog, which) -> {
                    // Confirm opens BillingActivity; cancel only closes the dialog.
                    Intent intent = new Intent(this, BillingActivity.class);
                    startActivity(intent);
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {

                });

        builder.show();
    }

    /**
     * Returns true and shows the low-balance dialog when the cached balance is below half of the
     * relevant price; for example, balance 4 with price 10 gives true. Answered calls always
     * return false without reading the balance.
     */
    public boolean calculateBalance(int time) {

        if (CALL_TYPE.equals("type_answer")) {
            //呼入的时候不计算
            return false;
        }

        double integerMoney = SharedPreferencesUtil.getInstance(mContext).getUserBean().getIntegerMoney();
        double price;
        if (mCommunicationType.equals("video")) {
            price = targetUserBean.getPrice() / 2;
        } else {
            price = targetUserBean.getVoicePrice() / 2;
        }

        if (integerMoney < price) {
            showDialog(getString(R.string.dialog_money_tips));
            return true;
        } else {
            return false;
        }
    }

    public void getShareImageConfig() {

        // Requests image config of type 3. The popup is shown only when the response is non-null
        // and its result code is 1, and errors are only logged.
        addSubscribe(helper.getImageConfigByType(Tools.getUserHeadHttp(mContext), 3)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<ImageConfigBean>>() {
                    @Override
                    public void onNext(BaseBean<ImageConfigBean> data) {
                        super.onNext(data);
                        if (data != null) {
                            if (data.getResultCode() == 1) {
                                ActionPopup actionPopup = new ActionPopup(CallActivity.this, 3);
                                actionPopup.setBackground(data.getDataCollection().getImageUrl());
                                actionPopup.show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("getImageConfig", e.toString());
                        e.printStackTrace();
                    }
                }));
    }

    /** Sends a language chosen during the call to the speech socket: CHANGE_LANG (type 3), "lang|ids". */
    public void changeLanguage(RealTimeUserBean bean) {
        // Nothing is written while there is no usable session.
        if (session == null || session.isInvalid()) return;
        // The payload is the language code, a bar, then the ids joined by commas, encoded with the
        // platform default charset. For example, code "en" with ids 5 and 7 gives "en|5,7", which
        // is 6 bytes.
        byte[] payload = (bean.getLangCode() + "|" + TextUtils.join(",", bean.getIds())).getBytes();
        try {
            // The header is two ints: the total length, counting both 4-byte header fields, then
            // message type 3. For the 6-byte example the length is 14; flush sends the buffered
            // frame, and an IOException is only printed.
            session.writeBuffer().writeInt(payload.length + 8);
            session.writeBuffer().writeInt(3);
            session.writeBuffer().write(payload);
            session.writeBuffer().flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits i into four bytes, most significant first, so 258 gives {0, 0, 1, 2}. The masks keep
     * negative values correct: -1 gives four 0xFF bytes.
     */
    public byte[] intToByte4(int i) {
        byte[] targets = new byte[4];
        targets[3] = (byte) (i & 0xFF);
        targets[2] = (byte) (i >> 8 & 0xFF);
        targets[1] = (byte) (i >> 16 & 0xFF);
        targets[0] = (byte) (i >> 24 & 0xFF);
        return targets;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back key event, down and up, is consumed here, so back cannot close the call
        // screen; other keys continue to normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
