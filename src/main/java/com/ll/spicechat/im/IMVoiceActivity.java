/*
 * Adds voice recording and playback to the text chat screen. A click on the record view toggles
 * between starting an AAC recording and completing it. The recorder callback hides the timer and
 * reports the outcome to the subclass through recordComplete, keeping the file and length for
 * recordings of at least 1000. playVoice marks incoming audio as read, plays the attachment's
 * local file, and drives the speaker animation through a main-looper handler fed by playVoice and
 * the player's completion listener. onDestroy stops playback, releases the recorder and drops the
 * handler.
 */
package com.ll.spicechat.im;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import com.ll.spicechat.R;
import com.ll.spicechat.utils.Tools;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class IMVoiceActivity extends IMTextActivity {


    public abstract ImageView voiceImage();

    public abstract View voiceRecordView();

    public abstract Chronometer voiceRecordTimeView();

    private AnimationDrawable voiceAnimation;
    public ImageView voiceImage;
    /**
     * Decides whether the next click on the record view starts a recording or completes the
     * current one; fail, cancel and max-time callbacks clear it so the next click starts again.
     */
    private boolean isRecordVoice; // 是否正在输入语音

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Created before initRecordingConfig because the recorder callback's onRecordReady reads
        // audioPlayer.
        audioPlayer=new AudioPlayer(this);
        initRecordingConfig();

        voiceRecordView().setOnClickListener(v -> {
            if (isRecordVoice) {
                // Ends the running recording; the result arrives later through the callback's
                // success, fail or cancel method.
                recorder.completeRecord(false);
                isRecordVoice = false;
            } else {
                startRecord();
                isRecordVoice = true;
            }
        });
    }
    public AudioRecorder recorder = null;
    public AudioPlayer audioPlayer = null;
    public File mAudioFile;
    public long mAudioLength;

    private void initRecordingConfig() {
        IAudioRecordCallback callback = new IAudioRecordCallback() {
            @Override
            public void onRecordReady() {
                // Stops any voice message that is playing so playback and recording do not
                // overlap.
                if (audioPlayer.isPlaying()) {
                    audioPlayer.stop();
                }
            }

            @Override
            public void onRecordStart(File audioFile, RecordType recordType) {
                Log.i("onRecordStart", ":" + audioFile.getPath());
            }

            @Override
            public void onRecordSuccess(File audioFile, long length, RecordType recordType) {
                // Resets, stops and hides the timer; onRecordFail and onRecordCancel repeat the
                // same three steps.
                voiceRecordTimeView().setBase(SystemClock.elapsedRealtime());
                voiceRecordTimeView().stop();
                voiceRecordTimeView().setVisibility(View.GONE);
                Log.i("onRecordSuccess", ":" + length);
                // Short clips are rejected: a length of 800 reports recordComplete(false) and
                // leaves mAudioFile and mAudioLength at their previous values, while 1500 stores
                // both and reports true.
                if (length < 1000) {
                    recordComplete(false);
                    return;
                }
                mAudioFile = audioFile;
                mAudioLength = length;
                recordComplete(true);
            }

            @Override
            public void onRecordFail() {
                voiceRecordTimeView().setBase(SystemClock.elapsedRealtime());
                voiceRecordTimeView().stop();
                voiceRecordTimeView().setVisibility(View.GONE);
                isRecordVoice = false;
                Log.i("onRecordFail", "record fail");
            }

            @Override
            public void onRecordCancel() {
                voiceRecordTimeView().setBase(SystemClock.elapsedRealtime());
                voiceRecordTimeView().stop();
                voiceRecordTimeView().setVisibility(View.GONE);
                isRecordVoice = false;
                Log.i("onRecordCancel", "record cancel");
            }

            @Override
            public void onRecordReachedMaxTime(int maxTime) {
                // Ends the recording once the limit passed to the constructor is hit; the flag is
                // cleared so a later click starts a fresh recording.
                recorder.handleEndRecord(true, maxTime);
                isRecordVoice = false;
                Log.i("onRecordReachedMaxTime", "at max and stop");
            }
        };
        // Builds the recorder with AAC output, 60 as its maximum-duration argument and the
        // callback above; it must exist before the first click, which initEventAndData ensures.
        recorder = new AudioRecorder(this, RecordType.AAC, 60, callback);
    }

    public abstract void startRecording();

    /**
     * Starts the recorder if one exists, shows the timer counting from now, then calls the
     * subclass hook startRecording.
     */
    private void startRecord() {
        AudioRecorder audioRecorder = recorder;
        if (audioRecorder != null) {
            audioRecorder.startRecord();
        }
        voiceRecordTimeView().setVisibility(View.VISIBLE);
        voiceRecordTimeView().setBase(SystemClock.elapsedRealtime());
        voiceRecordTimeView().setOnChronometerTickListener(chronometer -> {
            // Integer division truncates, so 12500 ms elapsed shows "12S".
            long time = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
            chronometer.setText(time + "S");
        });
        voiceRecordTimeView().start();
        startRecording();
    }

    public abstract void recordComplete(boolean done);

    /**
     * Wraps a recorded file as a one-to-one audio message for sessionId, with the shared custom
     * message config.
     */
    public IMMessage createAudioMessage(File file, long length) {
        IMMessage message = MessageBuilder.createAudioMessage(sessionId, SessionTypeEnum.P2P, file, length);
        message.setConfig(getCustomMessageConfig());
        return message;
    }

    /**
     * 播放语音
     */
    public void playVoice(IMMessage message) {

        // Only incoming audio is marked: voice_unread becomes 0 in the local extension (existing
        // entries are kept), status becomes read, the change is saved through MsgService and the
        // list is refreshed.
        if (message.getDirect().equals(MsgDirectionEnum.In) && message.getMsgType().equals(MsgTypeEnum.audio)) {
            Map<String, Object> localExtension = message.getLocalExtension();
            if (localExtension == null) {
                localExtension = new HashMap<>();
            }
            localExtension.put("voice_unread", 0);
            message.setLocalExtension(localExtension);
            message.setStatus(MsgStatusEnum.read);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
            notifyDataSetChanged();
        }
        // The cast requires an audio attachment; any other message type throws ClassCastException
        // here.
        AudioAttachment audio = (AudioAttachment) message.getAttachment();
        String path = audio.getPath();
        // Without a local path nothing plays, though an incoming message has already been marked
        // read above.
        if (Tools.isNullOrEmpty(path)) {
            return;
        }

        // Tapping the voice that is playing stops it and posts the end message; tapping a
        // different voice stops the old one and falls through to start the new one.
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
            if (currentPlayPath.equals(path)) {
                handler.sendEmptyMessage(ACTION_PLAY_VOICE_END);
                return;
            }
        }

        // The direction stored as the tag lets the end handler choose the incoming or outgoing
        // still image.
        voiceImage.setTag(message.getDirect());
        currentPlayPath = path;
        audioPlayer.setDataSource(path);
        audioPlayer.setOnPlayListener(onPlayListener);
        audioPlayer.start(AudioManager.STREAM_MUSIC);
        Message message2 = new Message();
        message2.what = ACTION_PLAY_VOICE;
        handler.sendMessage(message2);
    }

    private final int ACTION_PLAY_VOICE = 103;
    private final int ACTION_PLAY_VOICE_END = 104;
    /**
     * Path of the last started playback, compared in playVoice to detect a second tap on the same
     * voice.
     */
    private String currentPlayPath = "";

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == ACTION_PLAY_VOICE) {
                // The drawable of voiceImage() must be an AnimationDrawable; it is cached so the
                // end message can stop the same animation.
                voiceAnimation = (AnimationDrawable) voiceImage().getDrawable();
                voiceAnimation.start();
            } else if (msg.what == ACTION_PLAY_VOICE_END) {
                // Stops the cached animation and resets the voiceImage field to its still frame
                // for the stored direction.
                voiceAnimation.stop();
                if (voiceImage != null) {
                    if (voiceImage.getTag() == MsgDirectionEnum.In) {
                        voiceImage.setImageResource(R.mipmap.receive_message_voice_a3);
                    } else {
                        voiceImage.setImageResource(R.mipmap.send_message_voice_b3);
                    }
                }
            }
        }
    };
    private OnPlayListener onPlayListener = new OnPlayListener() {
        @Override
        public void onPrepared() {
        }

        @Override
        public void onCompletion() {
            // Posts the end message only while the animation runs; handler is null after
            // onDestroy, which stops late completions from posting.
            if (handler != null && voiceAnimation != null && voiceAnimation.isRunning()) {
                Message message = new Message();
                message.what = ACTION_PLAY_VOICE_END;
                handler.sendMessage(message);
            }
        }

        @Override
        public void onInterrupt() {
        }

        @Override
        public void onError(String error) {
        }

        @Override
        public void onPlaying(long curPosition) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        if (recorder != null) {
            recorder.destroyAudioRecorder();
        }
        if (handler != null) {
            // Drops pending start and end messages; nulling the field makes the completion
            // listener skip posting.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
