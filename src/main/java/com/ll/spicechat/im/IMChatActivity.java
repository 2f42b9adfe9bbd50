/*
 * Runs a one-to-one chat screen on top of the instant messaging SDK. It loads the peer's profile
 * and message history, shows the messages in a list, and sends text, emoji, voice, image and video
 * messages. The inherited base supplies the session id, message list, recorder, request helper and
 * send methods, while this class binds the views and handles clicks. Voice and video calls first
 * create a paid order on the server from the peer profile that getUserInfo stores in userBean,
 * then open a call screen. Text and voice messages can be translated, and the result is cached in
 * the message's local extension so its row can show it.
 */
package com.ll.spicechat.im;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.spicechat.R;
import com.ll.spicechat.a.communication.VideoCallActivity;
import com.ll.spicechat.a.communication.VoiceCallActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.BigPictureActivity;
import com.ll.spicechat.business.main.action.ActionPopup;
import com.ll.spicechat.business.me.UserInfoUtils;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.business.vip.VipActivity;
import com.ll.spicechat.im.emoji.EmoticonPickerView;
import com.ll.spicechat.im.emoji.IEmoticonSelectedListener;
import com.ll.spicechat.im.emoji.MoonUtil;
import com.ll.spicechat.mediaplayer.VideoViewActivity;
import com.ll.spicechat.module.bean.AllPhotoBean;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.com.VideoOrderBean;
import com.ll.spicechat.module.bean.com.VoiceOrderBean;
import com.ll.spicechat.module.bean.im.ChatMessageEntry;
import com.ll.spicechat.module.bean.im.CustomAttachment;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.BalanceUtil;
import com.ll.spicechat.utils.DialogUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.utils.TranslateUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Chat screen that is also the emoji selection listener and the editor action listener for the
 * input box, so emoji taps and the keyboard send key both come back here.
 */
public class IMChatActivity extends IMGiftActivity implements IEmoticonSelectedListener, TextView.OnEditorActionListener {

    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;
    @BindView(R.id.menu_layout)
    LinearLayout menuLayout;
    @BindView(R.id.chat_edt)
    EditText messageEditText;
    /**
     * 视频
     */
    @BindView(R.id.chat_video)
    ImageView chatVideoImg;
    /**
     * 语音
     */
    @BindView(R.id.chat_call_phone)
    ImageView chatVoiceImg;
    /**
     * 打赏
     */
    @BindView(R.id.chat_gift)
    ImageView chatGiftImg;
    /**
     * 语音提示文字
     */
    @BindView(R.id.tip_text)
    TextView tipTv;

    /**
     * 礼物svga动画
     */
    @BindView(R.id.big_gif)
    RelativeLayout draweeView;

    @BindView(R.id.record_layout)
    RelativeLayout recordLayout;

    @BindView(R.id.record_btn)
    ImageView recordBtn;

    @BindView(R.id.record_tip)
    TextView recordTip;

    @BindView(R.id.record_time)
    Chronometer recordTimeTv;

    @BindView(R.id.emoj_tab_view)
    EmoticonPickerView emoticonPickerView;
    @BindView(R.id.emoji_layout)
    LinearLayout emojiLayout;
    @BindView(R.id.record_length)
    TextView recordLengthTv;
    @BindView(R.id.record_delete)
    ImageView recordDelete;
    @BindView(R.id.record_confirm)
    ImageView recordConfirm;

    /**
     * Milliseconds counted by timingHandler since the screen opened; only the tip timer changes
     * it.
     */
    private int recordTime;
    /**
     * Session id for which the video, voice and gift buttons are hidden in initEventAndData.
     */
    private String yxid = "sechax-yxspiceliveid-95560";

    /**
     * Ticks about once a second on the main thread and hides the tip text after ten ticks. Each
     * message adds 1000 ms; while the total is not yet 10000 it posts a runnable that sends the
     * next message a second later. The first message is sent in initEventAndData, so ticks land
     * near 0 s, 1 s and so on up to 9 s. The tenth tick raises recordTime to 10000, hides tipTv
     * and posts nothing more.
     */
    public Handler timingHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            recordTime += 1000;
            if (recordTime == 10000) {
                tipTv.setVisibility(View.GONE);
            } else {
                timingHandler.postDelayed(() -> Message.obtain(timingHandler, 1).sendToTarget(), 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();


        if (timingHandler != null) {
            // Drops pending tick messages and the delayed runnables of the tick chain so none of
            // them run after destruction; the field is then nulled.
            timingHandler.removeCallbacksAndMessages(null);
            timingHandler = null;
        }

        // Releases the recorder held by the base class, if one was created.
        if (recorder != null) {
            recorder.destroyAudioRecorder();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.act_im_chat;
    }

    /**
     * These views are handed to the base class so it can wire the press-to-record gesture and show
     * the elapsed recording time.
     */
    @Override
    public View voiceRecordView() {
        return recordBtn;
    }

    @Override
    public Chronometer voiceRecordTimeView() {
        return recordTimeTv;
    }

    /**
     * Called when capture begins. It swaps the button icon, shows the recording hint, and hides
     * the confirm, delete and length views until recording ends.
     */
    @Override
    public void startRecording() {
        recordBtn.setImageDrawable(getDrawable(R.drawable.icon_im_sheng));
        recordTip.setText(getString(R.string.recording));
        recordDelete.setVisibility(View.GONE);
        recordConfirm.setVisibility(View.GONE);
        recordLengthTv.setVisibility(View.GONE);
        recordLengthTv.setText("0S");
    }

    /**
     * When complete is true the user can review the clip: confirm and delete appear, and the
     * length shows whole seconds. mAudioLength is in milliseconds and integer division truncates
     * it, so 3700 shows "3S". When false, only the icon, hint and length return to the idle look;
     * the confirm and delete buttons are not touched.
     */
    @Override
    public void recordComplete(boolean complete) {
        if (complete) {
            recordConfirm.setVisibility(View.VISIBLE);
            recordDelete.setVisibility(View.VISIBLE);
            recordTip.setVisibility(View.GONE);
            recordLengthTv.setVisibility(View.VISIBLE);
            recordLengthTv.setText((mAudioLength / 1000L) + "S");
        } else {
            recordBtn.setImageDrawable(getDrawable(R.drawable.icon_im_voice2));
            recordTip.setText(getString(R.string.record));
            recordLengthTv.setVisibility(View.GONE);
            recordLengthTv.setText("0s");
        }
    }

    @Override
    public ImageView voiceImage() {
        return voiceImage;
    }

    /**
     * Only the panel is reset to idle here; nothing is sent.
     */
    @OnClick(R.id.record_delete)
    void deleteAudio() {
        recordBtn.setImageDrawable(getDrawable(R.drawable.icon_im_voice2));
        recordTip.setText(getString(R.string.record));
        recordLengthTv.setText("0s");
        recordConfirm.setVisibility(View.GONE);
        recordDelete.setVisibility(View.GONE);
        recordTip.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the panel the same way deleteAudio does, then sends the last recorded file with its
     * length in milliseconds as an audio message.
     */
    @OnClick(R.id.record_confirm)
    void confirmAudio() {
        recordBtn.setImageDrawable(getDrawable(R.drawable.icon_im_voice2));
        recordTip.setText(getString(R.string.record));
        recordLengthTv.setText("0s");
        recordConfirm.setVisibility(View.GONE);
        recordDelete.setVisibility(View.GONE);
        recordTip.setVisibility(View.VISIBLE);
        sendMessage(createAudioMessage(mAudioFile, mAudioLength));
    }

    /**
     * Sets up the screen after the base class has prepared the session. It starts the profile
     * request, hides buttons for the special session and for user type 1, starts the tip timer and
     * resolves the title. It then builds the adapter and the list listeners, caps the input
     * length, and loads the message history last.
     */
    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        getUserInfo();

        // The session equal to yxid gets no video, voice or gift buttons.
        if (sessionId.equals(yxid)) {
            chatVideoImg.setVisibility(View.GONE);
            chatVoiceImg.setVisibility(View.GONE);
            chatGiftImg.setVisibility(View.GONE);
        }
        // The tip text comes from saved preferences; timingHandler hides it later.
        tipTv.setText(SharedPreferencesUtil.getInstance(mContext).getTipIm());
        // First tick of the tip timer, sent right away; see timingHandler.
        Message.obtain(timingHandler, 1).sendToTarget();

        String sessionName = getIntent().getStringExtra("name");
        // A missing name, or one starting with "sechax", is not shown. Instead the nickname for
        // this session account is fetched from the SDK user service and set from the first result.
        // Failures and exceptions leave the title unchanged.
        if (sessionName == null || sessionName.startsWith("sechax")) {
            List<String> accountList = new ArrayList<>(1);
            accountList.add(sessionId);
            NIMClient.getService(UserService.class).fetchUserInfo(accountList).setCallback(new RequestCallback<List<NimUserInfo>>() {
                @Override
                public void onSuccess(List<NimUserInfo> param) {
                    if (param != null && param.size() > 0)
                        title.setText(param.get(0).getName());
                }

                @Override
                public void onFailed(int code) {

                }

                @Override
                public void onException(Throwable exception) {

                }
            });
        } else {
            title.setText(sessionName);
        }

        linearLayoutManager = new LinearLayoutManager(this);

        // User type 1 cannot place calls, so both call buttons are hidden; callPhone and callVideo
        // check the same type again.
        if (SharedPreferencesUtil.getInstance(this).getUserBean().getUserType() == 1) {
            chatVideoImg.setVisibility(View.GONE);
            chatVoiceImg.setVisibility(View.GONE);
        }

        // The adapter starts empty; rows arrive through the notifyDataSetChanged overloads.
        adapter = new IMChatAdapter(null);
        // A long press opens the delete menu for the pressed message. The first slot of position
        // holds the row index. Any exception from the lookup or the cast is swallowed, and then no
        // menu opens.
        adapter.setItemLongClickListener((view, v, position) -> {
            try {
                int pos = position[0];
                IMMessage message = ((ChatMessageEntry) adapter.getData().get(pos)).getImMessage();
                chooseMenu(adapter, message, pos);
            } catch (Exception e) {

            }
        });
        // Taps are handled by message type. Images and videos open a viewer, using the remote URL
        // for incoming messages and the local file path for outgoing ones. Audio plays with an
        // animated icon, and custom messages replay the gift animation; other types are ignored.
        recyclerView.init(linearLayoutManager, adapter, false).addOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                IMMessage message = ((ChatMessageEntry) adapter.getData().get(position)).getImMessage();
                switch (message.getMsgType()) {
                    case image:
                        Intent intent = new Intent(getApplicationContext(), BigPictureActivity.class);
                        // The picture viewer takes a list and a start index; here it always gets a
                        // single photo at index 0.
                        List list = new ArrayList<>();
                        AllPhotoBean bean = new AllPhotoBean();
                        if (message.getDirect().equals(MsgDirectionEnum.In)) {
                            ImageAttachment attachment = (ImageAttachment) message.getAttachment();
                            bean.setPhotoPath(attachment.getUrl());
                        } else {
                            ImageAttachment attachment = (ImageAttachment) message.getAttachment();
                            bean.setPhotoPath(attachment.getPath());
                        }
                        list.add(bean);
                        intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList) list);
                        intent.putExtra("current_position", 0);
                        startActivity(intent);
                        break;
                    case video:
                        Intent videoIntent = new Intent(getApplicationContext(), VideoViewActivity.class);
                        if (message.getDirect().equals(MsgDirectionEnum.In)) {
                            VideoAttachment attachment = (VideoAttachment) message.getAttachment();
                            videoIntent.putExtra(Constants.EXTRA_KEY_SOURCE, attachment.getUrl());
                        } else {
                            VideoAttachment attachment = (VideoAttachment) message.getAttachment();
                            videoIntent.putExtra(Constants.EXTRA_KEY_SOURCE, attachment.getPath());
                        }
                        startActivity(videoIntent);
                        break;
                    case audio:
                        //清除动画
                        if (voiceImage != null) {
                            if (voiceImage.getTag() == MsgDirectionEnum.In) {
                                voiceImage.setImageResource(R.mipmap.receive_message_voice_a3);
                            } else {
                                voiceImage.setImageResource(R.mipmap.send_message_voice_b3);
                            }
                        }
                        //获取当前动画
                        voiceImage = view.findViewById(R.id.voice_image);
                        if (message.getDirect().equals(MsgDirectionEnum.In)) {
                            voiceImage.setImageDrawable(getDrawable(R.drawable.chat_voice_receive));
                        } else {
                            voiceImage.setImageDrawable(getDrawable(R.drawable.chat_voice_send));
                        }
                        playVoice(message);
                        break;
                    //礼物动画
                    case custom:
                        try {
                            giftAnim(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }).addOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks: the avatar opens the sender's profile, and the translate button
                // runs text or audio translation depending on the row type.
                int id = view.getId();
                if (id == R.id.chat_user_photo) {
                    ChatMessageEntry item3 = (ChatMessageEntry) adapter.getData().get(position);
                    String from = item3.getImMessage().getFromAccount();
                    // An empty or missing sender account does nothing.
                    if (from == null || from.isEmpty()) return;
                    // Expects the account to have at least three '-'-separated parts, with a
                    // numeric third part that is used as the profile's user id.
                    String[] strings = from.split("-");
                    String id2 = strings[2];
                    Intent intent1 = new Intent(IMChatActivity.this, ProfireNewActivity.class);
                    intent1.putExtra("user_id", Integer.valueOf(id2));
                    startActivity(intent1);
                } else if (id == R.id.translate_btn) {
                    ChatMessageEntry item = (ChatMessageEntry) adapter.getItem(position);
                    // Row type 1112 goes to text translation and 1113 to audio translation; other
                    // types do nothing.
                    if (item.getItemType() == 1112) {
                        translateText(view, item.getImMessage(), adapter, position);
                    } else if (item.getItemType() == 1113) {
                        translateAudio(view, item.getImMessage(), adapter, position);
                    }
                }
            }
        }).removeItemDecoration();

        // Turns emoji codes in newly typed text into images and caps the input. onTextChanged
        // records where the change started and how many characters were inserted, so
        // afterTextChanged only scans that range.
        messageEditText.addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                this.start = start;
                this.count = count;

            }

            @Override
            public void afterTextChanged(Editable s) {
                MoonUtil.replaceEmoticons(IMChatActivity.this, s, start, count);

                int editEnd = messageEditText.getSelectionEnd();
                // The watcher is removed while trimming so that the deletions and setSelection
                // below do not re-enter it, then it is added back.
                messageEditText.removeTextChangedListener(this);
                // While Tools.counterChars reports more than 5000, the character just before the
                // cursor is deleted and the cursor moves back one, stopping at the start of the
                // text. Text typed past the limit is therefore removed at the insertion point, not
                // at the end.
                while (Tools.counterChars(s.toString()) > 5000 && editEnd > 0) {
                    s.delete(editEnd - 1, editEnd);
                    editEnd--;
                }
                messageEditText.setSelection(editEnd);
                messageEditText.addTextChangedListener(this);
            }
        });
        messageEditText.setOnEditorActionListener(this);

        // Touching the input closes the record and emoji panels. Returning false lets the field
        // still handle the touch.
        messageEditText.setOnTouchListener((v, event) -> {
            recordLayout.setVisibility(View.GONE);
            emojiLayout.setVisibility(View.GONE);
            emoticonPickerView.setVisibility(View.GONE);
            return false;
        });

        // The history is requested only after the list and adapter exist.
        queryMessageList();
    }


    /**
     * Plays the gift's SVGA animation in the overlay, using the "actionUrl" string from the custom
     * attachment's JSON data. A missing key throws JSONException, which the item click catches and
     * logs.
     */
    @Override
    public void giftAnim(IMMessage imMessage) throws JSONException {

        CustomAttachment customAttachment = (CustomAttachment) imMessage.getAttachment();
        giftUtils.showSvgaAnimation(customAttachment.getData().getString("actionUrl"), draweeView);

    }

    /**
     * Replaces the whole list. Each SDK message is wrapped in a ChatMessageEntry, the list takes
     * the new data, and a non-empty list scrolls smoothly to its last row. Nothing changes if the
     * list view is not bound.
     */
    @Override
    public void notifyDataSetChanged(List<IMMessage> messageList) {
        List<ChatMessageEntry> entries = new ArrayList<>();
        for (IMMessage iMMessage : messageList) {
            entries.add(new ChatMessageEntry(iMMessage));
        }
        if (recyclerView == null) return;
        recyclerView.setNewData(entries);
        if (messageList.size() > 0) {
            linearLayoutManager.smoothScrollToPosition(recyclerView.getRealRecyclerView(), null, messageList.size() - 1);
        }
    }

    /**
     * Appends one message as a new row. The scroll target is the last index of the base class's
     * imMessageList, not the adapter's count.
     */
    @Override
    public void notifyDataSetChanged(IMMessage message) {
        List<ChatMessageEntry> entries = new ArrayList<>();
        entries.add(new ChatMessageEntry(message));
        if (recyclerView == null) return;
        recyclerView.addDataList(entries);

        if (imMessageList.size() > 0) {
            linearLayoutManager.smoothScrollToPosition(recyclerView.getRealRecyclerView(), null, imMessageList.size() - 1);
        }
    }

    /**
     * Redraws every row after messages change in place, then scrolls to the end if there are any
     * messages.
     */
    @Override
    public void notifyDataSetChanged() {
        recyclerView.notifyDataSetChanged();
        if (imMessageList.size() > 0) {
            linearLayoutManager.smoothScrollToPosition(recyclerView.getRealRecyclerView(), null, imMessageList.size() - 1);
        }

    }

    /**
     * Upload progress is ignored on this screen.
     */
    @Override
    public void setProgress(String uuid, int progress) {

    }

    @OnClick(R.id.back_btn)
    void back() {

        // The keyboard is hidden before the screen finishes.
        closeKeyboard();
        finish();

    }

    @OnClick(R.id.record_btn)
    void record() {

        // Without the microphone permission it asks first and opens the panel only if the
        // permission is granted; with it, the panel opens straight away. Either way the keyboard
        // closes, the record panel toggles, and both emoji views are hidden.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            mRxPermissions
                    .request(Manifest.permission.RECORD_AUDIO)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            closeKeyboard();
                            recordLayout.setVisibility(recordLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                            emoticonPickerView.setVisibility(View.GONE);
                            emojiLayout.setVisibility(View.GONE);
                        }
                    });
        } else {
            closeKeyboard();
            recordLayout.setVisibility(recordLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            emoticonPickerView.setVisibility(View.GONE);
            emojiLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Starts a voice call; user type 1 only gets a toast. Otherwise a loading dialog shows and
     * microphone, coarse location and Bluetooth admin permissions are requested. Once all are
     * granted a voice order is created, and the loading dialog is dismissed when the order reply
     * arrives, or here on refusal.
     */
    @OnClick(R.id.chat_call_phone)
    void callPhone() {
        if (SharedPreferencesUtil.getInstance(this).getUserBean().getUserType() == 1) {
            ToastUtil.shortShow("认证用户不能使用该功能！");
        } else {
            showLoading("");
            mRxPermissions
                    .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.BLUETOOTH_ADMIN
                    )
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            getUser(false);
                        } else {
                            dismissLoading();
                            ToastUtil.shortShow("没有权限");
                        }
                    });
        }
    }

    /**
     * Same as callPhone, with the camera permission added, and it creates a video order.
     */
    @OnClick(R.id.chat_video)
    void callVideo() {
        if (SharedPreferencesUtil.getInstance(this).getUserBean().getUserType() == 1) {
            ToastUtil.shortShow("认证用户不能使用该功能！");
        } else {
            showLoading("");
            mRxPermissions
                    .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.BLUETOOTH_ADMIN
                    )
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            getUser(true);
                        } else {
                            dismissLoading();
                            ToastUtil.shortShow("没有权限");
                        }
                    });
        }
    }

    /**
     * Toggles the picker and its container together and hides the record panel. show receives this
     * activity, which is the selection listener.
     */
    @OnClick(R.id.chat_biaoqing)
    void biaoqing() {
        emoticonPickerView.show(this);
        emoticonPickerView.setVisibility(emoticonPickerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        emojiLayout.setVisibility(emojiLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        recordLayout.setVisibility(View.GONE);
        closeKeyboard();
    }

    @OnClick(R.id.chat_album)
    void chooseImg() {
        choosePicture();
    }

    @OnClick(R.id.chat_camera)
    void chatCamera() {
        onPickFromCapture();
    }

    @OnClick(R.id.chat_gift)
    void chooseGift() {
        showGift();
    }

    /**
     * "/DEL" acts as a backspace by sending a delete key press to the field. Any other key
     * replaces the current selection, or is inserted at the cursor when nothing is selected. A
     * negative selection index, as when the field has no cursor, is treated as 0.
     */
    @Override
    public void onEmojiSelected(String key) {
        Editable mEditable = messageEditText.getText();
        if (key.equals("/DEL")) {
            messageEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = messageEditText.getSelectionStart();
            int end = messageEditText.getSelectionEnd();
            start = (start < 0 ? 0 : start);
            end = (end < 0 ? 0 : end);
            mEditable.replace(start, end, key);
        }
    }

    @Override
    public EditText getMessageEditText() {
        return messageEditText;
    }

    /**
     * actionId 4 is EditorInfo.IME_ACTION_SEND. Non-empty text is sent as a text message and the
     * field is cleared. The action is consumed even when the field is empty; other actions are
     * passed on.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isConsumed = false;
        if (actionId == 4) {
            if (!messageEditText.getText().toString().isEmpty()) {
                sendMessage(createTextMessage());
                messageEditText.setText("");
            }
            isConsumed = true;
        }
        return isConsumed;
    }

    /**
     * Send button under the emoji panel; it behaves like the keyboard send action.
     */
    @OnClick(R.id.emo_ok)
    void emojiSend() {
        if (!messageEditText.getText().toString().isEmpty()) {
            sendMessage(createTextMessage());
            messageEditText.setText("");
        }
    }

    /**
     * Non-VIP users get a dialog that leads to the VIP page, and nothing is translated. For VIP
     * users the translate button is hidden and the message text goes to translationApi.
     */
    private void translateText(View view, IMMessage iMMessage, BaseQuickAdapter adapter, int position) {
        if (!UserInfoUtils.isVip()) {
            DialogUtil.initDialog(this, getString(R.string.member_text_translate_hint), null, null, getString(R.string.member_buy), null, v -> {
                Intent intent = new Intent(this, VipActivity.class);
                startActivity(intent);
            });
            return;
        }

        view.setVisibility(View.GONE);

        translationApi(iMMessage, iMMessage.getContent(), adapter, position, false);
    }

    /**
     * Translates needTranslateContent from an auto-detected language into the user's saved
     * language code, or into "en" when none is saved. The result, or "" when it is null, is stored
     * under "translate_content" in the message's local extension and saved through the message
     * service, and the row at position is redrawn. For audio, the recognized text stays above its
     * translation, so "hola" translated to "hello" is stored as "hola\nhello".
     */
    public void translationApi(IMMessage iMMessage, String needTranslateContent, BaseQuickAdapter adapter, int position, boolean isAudio) {
        UserBean userBean = SharedPreferencesUtil.getInstance(mContext).getUserBean();
        new TranslateUtil().translate(
                this,
                "auto",
                userBean.getLangCode() == null ? "en" : userBean.getLangCode(),
                needTranslateContent, (str) -> {
                    if (str == null) str = "";
                    if (isAudio && !TextUtils.isEmpty(needTranslateContent)) {
                        str = needTranslateContent + "\n" + str;
                    }
                    Map<String, Object> localExtension = iMMessage.getLocalExtension();
                    if (localExtension == null) {
                        localExtension = new HashMap<>();
                    }
                    localExtension.put("translate_content", str);
                    iMMessage.setLocalExtension(localExtension);
                    NIMClient.getService(MsgService.class).updateIMMessage(iMMessage);

                    adapter.notifyItemChanged(position);
                }
        );
    }

    /**
     * Users who are not anchors see a notice on their first audio translation. Both dialog buttons
     * go on to translate, but only the second listener saves "is_first_translate_audio" as false,
     * so the notice comes back until that button is chosen.
     */
    protected void translateAudio(View translateBtn, IMMessage imMessage, BaseQuickAdapter adapter, int position) {
        if (!UserInfoUtils.isAnchor() && (boolean) SharedPreferencesUtil.getInstance(this).get("is_first_translate_audio", true)) {
            DialogUtil.initDialog(this, getString(R.string.member_voice_translate_hint), null,
                    getString(R.string.member_text_translate), getString(R.string.dialog_notify), (v) -> {
                        translationAudio(translateBtn, imMessage, adapter, position);
                    }, (v) -> {
                        SharedPreferencesUtil.getInstance(this).put("is_first_translate_audio", false);
                        translationAudio(translateBtn, imMessage, adapter, position);
                    });
            return;
        }
        translationAudio(translateBtn, imMessage, adapter, position);
    }

    /**
     * Sends the voice message's remote URL to the server for recognition. It includes the sender's
     * language code from the remote extension, or "" when absent, and the peer's user id, or -1
     * before the profile has loaded. Without a URL it returns and the button stays visible. On
     * result code 1 the returned text goes to translationApi as audio; otherwise the button comes
     * back and the server message is shown.
     */
    private void translationAudio(View transBtn, IMMessage imMessage, BaseQuickAdapter adapter, int position) {
        AudioAttachment attAudio = (AudioAttachment) imMessage.getAttachment();
        String url = attAudio.getUrl();
        String sourceCode = imMessage.getRemoteExtension() != null && imMessage.getRemoteExtension().containsKey("languageCode") ? (String) imMessage.getRemoteExtension().get("languageCode") : "";
        int toId = userBean != null ? userBean.getUserId() : -1;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        transBtn.setVisibility(View.GONE);
        addSubscribe(helper.translateVoice(Tools.getUserHeadHttp(IMChatActivity.this), url, sourceCode, toId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getResultCode() == 1) {
                            translationApi(imMessage, (String) baseBean.getDataCollection(), adapter, position, true);
                        } else {
                            transBtn.setVisibility(View.VISIBLE);
                            ToastUtil.shortShow(baseBean.getResultMessage());
                        }
                    }
                }));
    }

    /**
     * Loads the peer's profile into userBean, which the call orders and audio translation read.
     * The user id is the third '-'-separated part of sessionId. A result code other than 1 leaves
     * userBean unchanged.
     */
    private void getUserInfo() {
        String[] strings = sessionId.split("-");
        String id = strings[2];
        helper.getProfileData(Tools.getUserHeadHttp(this), Integer.parseInt(id))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>(IMChatActivity.this) {
                    @Override
                    public void onNext(BaseBean<UserBean> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getResultCode() == 1) {
                            userBean = baseBean.getDataCollection();
                        }
                    }
                });
    }

    /**
     * Reached only after the permissions are granted; picks the video or voice order.
     */
    private void getUser(boolean video) {
        if (video) {
            createVideoOrder();
        } else {
            createVoiceOrder();
        }
    }

    /**
     * Creates a voice call order at the peer's voice price and needs userBean from getUserInfo.
     * The secret is an MD5 of a fixed prefix, caller id, peer id, price, peer sex, peer user type
     * and a fixed suffix, concatenated as strings in that order. Changing any of these fields, or
     * their order, changes the digest.
     */
    private void createVoiceOrder() {
        int price = userBean.getVoicePrice();
        Map<String, Object> params = new HashMap<>();
        params.put("from_id", SharedPreferencesUtil.getInstance(mContext).getUserId());
        params.put("to_id", userBean.getUserId());
        params.put("unit_price", price);
        params.put("to_sex", userBean.getSex());
        params.put("target_yx", userBean.getTargetYunxinAccid());
        params.put("is_friend", userBean.isFollowFlag());
        params.put("type", userBean.getUserType());
        params.put("head", Tools.getUserHeadHttp(mContext));
        String secret = Tools.md5("VOICE_SECRET_PREFIX" + SharedPreferencesUtil.getInstance(mContext).getUserId() + userBean.getUserId() + price + userBean.getSex() + userBean.getUserType() + "SECRET_SUFFIX");
        params.put("secret", secret);
        helper.createVoiceOrder(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<VoiceOrderBean>>(IMChatActivity.this) {
                    @Override
                    public void onNext(BaseBean<VoiceOrderBean> baseBean) {
                        super.onNext(baseBean);
                        createVoiceComplete(baseBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Closes the loading dialog and acts on the result code. Code 1 opens the voice call screen
     * with the peer profile and the order under request code 10086, code 4 shows the low balance
     * prompt, and any other code shows the server message.
     */
    private void createVoiceComplete(BaseBean<VoiceOrderBean> bean) {
        dismissLoading();
        if (bean.getResultCode() == 1) {
            Intent aIntent = new Intent(this, VoiceCallActivity.class);
            aIntent.putExtra(Constants.EXTRA_KEY_SOURCE, userBean);
            aIntent.putExtra(Constants.EXTRA_KEY_SOURCE_OTHER, bean.getDataCollection());
            aIntent.putExtra(Constants.EXTRA_KEY, "type_call");
            startActivityForResult(aIntent, 10086);
        } else if (bean.getResultCode() == 4) {
            BalanceUtil.notEnough(IMChatActivity.this);
        } else {
            ToastUtil.shortShow(bean.getResultMessage());
        }

    }

    /**
     * Same as createVoiceOrder, but priced with getPrice, using a different secret prefix and the
     * video order request.
     */
    private void createVideoOrder() {
        int price = userBean.getPrice();
        Map<String, Object> params = new HashMap<>();
        params.put("from_id", SharedPreferencesUtil.getInstance(mContext).getUserId());
        params.put("to_id", userBean.getUserId());
        params.put("unit_price", price);
        params.put("to_sex", userBean.getSex());
        params.put("target_yx", userBean.getTargetYunxinAccid());
        params.put("is_friend", userBean.isFollowFlag());
        params.put("type", userBean.getUserType());
        params.put("head", Tools.getUserHeadHttp(mContext));
        String secret = Tools.md5("VIDEO_SECRET_PREFIX" + SharedPreferencesUtil.getInstance(mContext).getUserId() + userBean.getUserId() + price + userBean.getSex() + userBean.getUserType() + "SECRET_SUFFIX");
        params.put("secret", secret);
        helper.createVideoOrder(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<VideoOrderBean>>(IMChatActivity.this) {
                    @Override
                    public void onNext(BaseBean<VideoOrderBean> baseBean) {
                        super.onNext(baseBean);
                        createVideoComplete(baseBean);
                    }
                });
    }

    /**
     * Same handling as createVoiceComplete, but it opens the video call screen.
     */
    public void createVideoComplete(BaseBean<VideoOrderBean> bean) {
        dismissLoading();
        if (bean.getResultCode() == 1) {
            Intent aIntent = new Intent(this, VideoCallActivity.class);
            aIntent.putExtra(Constants.EXTRA_KEY_SOURCE, userBean);
            aIntent.putExtra(Constants.EXTRA_KEY_SOURCE_OTHER, bean.getDataCollection());
            aIntent.putExtra(Constants.EXTRA_KEY, "type_call");
            startActivityForResult(aIntent, 10086);
        } else if (bean.getResultCode() == 4) {
            BalanceUtil.notEnough(IMChatActivity.this);
        } else {
            ToastUtil.shortShow(bean.getResultMessage());
        }
    }

    /**
     * A call screen that finishes with request and result code 10086 opens an ActionPopup. Request
     * codes 112 and 113 come back from the media picker and send a video and an image
     * respectively; only the first selected item is used.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086 && resultCode == 10086) {
            ActionPopup actionPopup = new ActionPopup(this, 3);
            actionPopup.setBackground("");
            actionPopup.show();
        } else if (resultCode == RESULT_OK && requestCode == 112) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = selectList.get(0);
            // Path choice: the Android Q copy path when present. Otherwise, for a path containing
            // "content", the compressed path, or the real path when there is no compressed one;
            // otherwise the plain path.
            String path = media.getAndroidQToPath() != null ? media.getAndroidQToPath() : (media.getPath().contains("content") ? (media.getCompressPath() == null ? media.getRealPath() : media.getCompressPath()) : media.getPath());
            sendMessage(createVideoMessage(path));
        } else if (resultCode == RESULT_OK && requestCode == 113) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = selectList.get(0);
            String path = media.getAndroidQToPath() != null ? media.getAndroidQToPath() : (media.getPath().contains("content") ? (media.getCompressPath() == null ? media.getRealPath() : media.getCompressPath()) : media.getPath());
            File file = new File(path);
            sendMessage(createImgMessage(file));
        }
    }

    /**
     * Bottom sheet built from the photo choice layout, with its photo entry relabeled as delete
     * and its camera entry hidden. Delete removes the row at pos from the adapter and deletes the
     * message from the local chat history; cancel just closes the sheet.
     */
    public void chooseMenu(BaseQuickAdapter adapter, IMMessage messageBean, int pos) {
        mBottomSheetDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choice_img,
                null, false);
        TextView mPhoto = view.findViewById(R.id.photo);
        mPhoto.setText(getString(R.string.dialog_delete));
        mPhoto.setOnClickListener(view12 -> {
            mBottomSheetDialog.dismiss();
            adapter.remove(pos);
            NIMClient.getService(MsgService.class).deleteChattingHistory(messageBean);
        });
        view.findViewById(R.id.camera)
                .setVisibility(View.GONE);
        view.findViewById(R.id.cancel).setOnClickListener(view1 -> mBottomSheetDialog.dismiss());
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
    }

}
