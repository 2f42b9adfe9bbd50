/*
 * Shows a translucent chat input over the live room, optionally pre-filled with an @mention of the
 * user passed to gotoActivity. A send trims the text and strips a leading mention if the text
 * still starts with it. It then adds the message to the local message list, emits it over the
 * socket and closes the screen. Touching the root view or pressing back hides the keyboard and
 * finishes the screen. Setup runs in onCreate in the order intent, observers, views, because
 * initView reads the mention prefix that is derived from the intent.
 */
package com.ll.spicechat.business.liveroom.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.business.liveroom.LiveRoomUtils;
import com.ll.spicechat.business.liveroom.bean.LiveRoomBean;
import com.ll.spicechat.business.liveroom.view.widget.LiveRoomMessageView;
import com.ll.spicechat.databinding.ActivityLiveRoomTextSendBinding;
import com.ll.spicechat.utils.InputMethodUtils;
import com.ll.spicechat.utils.UiUtils;
import com.ll.spicechat.z.SocketService;

/**
 * @Description 直播间 聊天文本编辑页面
 */
public class LiveRoomTextSendActivity extends SimpleActivity<ActivityLiveRoomTextSendBinding> {

    private static final String ROOM_LAST_PUBLISH_TIME = "room_last_publish_time";
    private final static int COMMENT_TIME_LIMIT = 10; // 连续评论的时间限制10秒内

    private String roomId;
    private String prefixUserName;
    private LiveRoomBean userBean;

    public static void gotoActivity(Context context, String roomId, LiveRoomBean userBean) {
        Bundle bundle = new Bundle();
        bundle.putString("room_id", roomId);
        // room_data is added only for a non-null bean, which is why getIntentData checks hasExtra
        // before reading it.
        if(userBean != null){
            bundle.putSerializable("room_data", userBean);
        }
        Intent intent = new Intent(context, LiveRoomTextSendActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.percent5translucentBlack);
        // STATE_VISIBLE opens the keyboard as soon as the window appears. ADJUST_PAN moves the
        // window instead of resizing it, so the input stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getIntentData();
        initLiveDataObserver();
        initView();
    }

    /**
     * Left empty because all setup happens in onCreate after super.onCreate.
     */
    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hiding the keyboard on pause covers every way of leaving, including finish after a send.
        InputMethodUtils.hideInputMethod(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so that the keyboard is hidden before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InputMethodUtils.hideInputMethod(this);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_live_room_text_send;
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            roomId = intent.getStringExtra("room_id");
            userBean = intent.hasExtra("room_data") ? (LiveRoomBean) intent.getSerializableExtra("room_data") : null;
            if(userBean != null){
                // With no bean, prefixUserName stays null and the input starts empty.
                prefixUserName = "@" + userBean.getNickName();
            }
        }
    }

    private void initView() {
        // Returning true consumes the touch, and any touch that reaches the root view dismisses
        // the screen.
        binding.getRoot().setOnTouchListener((v, event) -> {
            InputMethodUtils.hideInputMethod(this);
            finish();
            return true;
        });

        UiUtils.setNormalBackgroundWithColor(this, binding.sendView, Color.parseColor("#1FB2FF"), 8);
        binding.sendView.setOnClickListener(v -> sendComment());

        UiUtils.setNormalBackgroundWithColor(this, binding.edittextView, Color.parseColor("#f2f2f2"), 19);
        binding.edittextView.requestFocus();
        if (!TextUtils.isEmpty(prefixUserName)) {
            // Two spaces follow the mention and the cursor goes after them. For example, nickname
            // Amy gives "@Amy  " with the cursor at 6.
            String currentText = prefixUserName + "  ";
            binding.edittextView.setText(currentText);
            binding.edittextView.setSelection(currentText.length());
        }
    }

    /**
     * 发送评论
     */
    private void sendComment() {
        String text = binding.edittextView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        long lastPublishTime = (long) SharedPreferencesUtil.getInstance(this).get(ROOM_LAST_PUBLISH_TIME, 0L);
        long nowTime = System.currentTimeMillis();

        // A mention counts only if the text still starts with the exact prefix; if the user edited
        // it, the whole text is sent with no user attached.
        boolean withName = !TextUtils.isEmpty(prefixUserName) && text.startsWith(prefixUserName);
        if (withName) {
            // The remainder is not trimmed again, so "@Amy  hi" sends "  hi". A bare "@Amy" leaves
            // nothing, so nothing is sent.
            text = text.substring(prefixUserName.length());
            if (TextUtils.isEmpty(text.trim())) {
                return;
            }
        }
        // Two messages are built from the same inputs: one is shown at once in the local list and
        // the other is handed to the socket.
        LiveRoomMessageView.addLocalGroupMessage(LiveRoomUtils.createGroupChatMessage(roomId, text, withName ? userBean : null));
        //发送socket消息
        SocketService.getInstance().sendGroupMessageEvent(LiveRoomUtils.createGroupChatMessage(roomId, text, withName ? userBean : null));
        finish();
    }

    private void initLiveDataObserver() {
    }
}
