/*
 * Streams the local microphone audio of a live room to a speech-recognition socket server and
 * hands the text that comes back to a listener. startRecongnition connects on a worker thread,
 * sends a bind and a start command, then lets an Agora audio-frame observer push each recorded
 * frame as an audio message. endRecongnition sends a stop command and clears the flags. Every
 * message is framed as a 4-byte total length, a 4-byte command code and a payload. Replies arrive
 * through MyMessageProcessor.
 */
package com.ll.spicechat.business.liveroom.view.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.AppConfig;
import com.ll.spicechat.business.me.UserInfoUtils;
import com.ll.spicechat.z.StringProtocol;

import io.agora.rtc.IAudioFrameObserver;
import io.agora.rtc.RtcEngine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.smartboot.socket.MessageProcessor;
import org.smartboot.socket.StateMachineEnum;
import org.smartboot.socket.transport.AioQuickClient;
import org.smartboot.socket.transport.AioSession;

public class SpeechRecognitionHelper {
    private int samplingRate = 16000;
    private int channels = 1;
    /**
     * 16000 × 1 × 0.01 = 160 samples per callback, so each recorded frame holds 10 ms of audio.
     */
    private int samplesPerCall = (int) (samplingRate * channels * 0.01);
    private SpeechRecongnitionListener iSpeechRecongnition;
    private Context context;
    private AioSession session;
    private AioQuickClient<String> client;
    /**
     * isStart blocks a second start until endRecongnition or a failed connect clears it; streaming
     * gates the audio observer and becomes true only after the bind and start commands are
     * flushed.
     */
    private volatile boolean isStart;
    private volatile boolean streaming;
    private String lang;
    private UserBean userBean;

    public SpeechRecognitionHelper(Context context, SpeechRecongnitionListener iSpeechRecongnition) {
        this.context = context;
        this.iSpeechRecongnition = iSpeechRecongnition;
        userBean = UserInfoUtils.getUserBean();
        // The recognition language is the user's chosen language code, or the device locale's
        // language when none is set.
        if (userBean.getLanguagesVo() == null) {
            lang = Locale.getDefault().getLanguage();
        } else {
            lang = userBean.getLanguagesVo().getLanguageCode();
        }
    }


    public void startRecongnition(RtcEngine rtcEngine, String streamId) {
        if (isStart) {
            return;
        }
        isStart = true;
        streaming = false;
        List<String> channelList = new ArrayList<>();
        channelList.add(streamId);

        // The socket is opened on a background thread, and audio frames are dropped until it
        // connects and the bind and start commands have been sent.
        new Thread(() -> {
            try {
                if (client != null) {
                    client.shutdown();
                }
                client = new AioQuickClient<String>(AppConfig.HOST_SOCKET_REAL, 8790, new StringProtocol(), new MyMessageProcessor());
                session = client.start();
                //绑定id=1
                byte[] bindData = String.valueOf(SharedPreferencesUtil.getInstance(context).getUserBean().getUserId()).getBytes();
                Log.i("binding", bindData.toString());
                // The length field counts the two 4-byte ints as well as the payload, so a 5-byte
                // user id gives 13.
                session.writeBuffer().writeInt(8 + bindData.length);
                session.writeBuffer().writeInt(1);
                session.writeBuffer().write(bindData);

                //开始识别=6
                StringBuilder builder = new StringBuilder(lang);
                builder.append("|");
                for (String channel : channelList) {
                    builder.append(channel);
                    builder.append(",");
                }
                // Removes the trailing comma left by the loop; the list always holds one entry, so
                // there is always a comma to remove.
                builder.deleteCharAt(builder.length() - 1);
                builder.append("|");
                builder.append(streamId);
                Log.i("startEvent", builder.toString());
                byte[] startCmdData = builder.toString().getBytes();
                session.writeBuffer().writeInt(8 + startCmdData.length);
                session.writeBuffer().writeInt(6);
                session.writeBuffer().write(startCmdData);
                session.writeBuffer().flush();
                // Copying isStart rather than setting true keeps audio off if endRecongnition ran
                // while the connection was still being made.
                streaming = isStart;

            } catch (IOException e) {
                e.printStackTrace();
                // Clearing the flag lets a later call retry. The frame observer below is still
                // registered, but it sends nothing because streaming stays false.
                isStart = false;
            }
        }).start();


        rtcEngine.registerAudioFrameObserver(new IAudioFrameObserver() {
            @Override
            public boolean onRecordFrame(byte[] bytes, int i, int i1, int i2, int i3) {
                // Frames seen before the start command is flushed, or after endRecongnition, are
                // dropped instead of queued.
                if (session != null && streaming) {
                    try {
                        if (!session.isInvalid()) {
                            // Command 4 carries one raw PCM frame; it is flushed per frame so
                            // audio reaches the server without waiting for the buffer to fill.
                            session.writeBuffer().writeInt(bytes.length + 8);
                            session.writeBuffer().writeInt(4);
                            session.writeBuffer().write(bytes);
                            session.writeBuffer().flush();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override
            public boolean onPlaybackFrame(byte[] bytes, int i, int i1, int i2, int i3) {
                return false;
            }
        });
        // Read-only mode lets the observer copy the recorded audio without altering what Agora
        // sends to the channel.
        rtcEngine.setRecordingAudioFrameParameters(samplingRate, channels, io.agora.rtc.Constants.RAW_AUDIO_FRAME_OP_MODE_READ_ONLY, samplesPerCall);
    }


    public void endRecongnition() {
        streaming = false;
        try {
            // The session is not closed here; the next start or onDestroy closes it.
            if (session != null) {
                // 停止识别=5
                byte[] stopCmdData = String.valueOf(userBean.getUserId()).getBytes();
                session.writeBuffer().writeInt(8 + stopCmdData.length);
                session.writeBuffer().writeInt(5);
                session.writeBuffer().write(stopCmdData);
                session.writeBuffer().flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        isStart = false;
    }

    public void onDestroy() {
        if (session != null) {
            session.close();
        }
    }

    private class MyMessageProcessor implements MessageProcessor<String> {
        @Override
        public void process(AioSession session, String s) {
            // Empty replies are ignored; any other text goes straight to the listener on the
            // socket's callback thread.
            if (TextUtils.isEmpty(s)) return;
            if (iSpeechRecongnition != null) {
                iSpeechRecongnition.onResult(s);
            }
        }

        @Override
        public void stateEvent(AioSession session, StateMachineEnum stateMachineEnum, Throwable throwable) {
            Log.d("stateEvent:Enum:", stateMachineEnum.name());
            Log.d("stateEvent:session:", session.toString());

        }
    }




    public interface SpeechRecongnitionListener {
        void onResult(String s);
    }


}
