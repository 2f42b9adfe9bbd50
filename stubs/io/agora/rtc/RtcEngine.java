// Stand-in for the Agora RTC 3.x SDK (not served by Maven Central): only the members this app calls.
// No media is captured, sent or received, so no frame or first-video callback ever comes. Channel
// state is real inside this process:
// - joinChannel posts onJoinChannelSuccess to the main Looper; uid 0 gets a random uid.
// - Engines of this process in the same channel see each other: onUserJoined for those present and
//   for later arrivals, onUserOffline (reason 0, quit) when one leaves or is destroyed, and
//   onUserMuteAudio when one mutes. In the live-broadcasting profile only broadcasters are seen.
// - create() makes a new engine each time (so both sides of a call can live in one process); the
//   static destroy() leaves and destroys the most recently created engine not yet destroyed.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RtcEngine {
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final List<RtcEngine> ENGINES = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Random RANDOM = new Random();

    private final IRtcEngineEventHandler mHandler;
    private int mProfile; // 0: communication
    private int mRole = Constants.CLIENT_ROLE_AUDIENCE;
    private String mChannel;
    private int mUid;
    private long mJoinTime;
    private boolean mDestroyed;

    private RtcEngine(IRtcEngineEventHandler handler) {
        mHandler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        RtcEngine engine = new RtcEngine(handler);
        ENGINES.add(engine);
        return engine;
    }

    public static synchronized void destroy() {
        if (ENGINES.isEmpty()) return;
        RtcEngine engine = ENGINES.remove(ENGINES.size() - 1);
        engine.leaveChannel();
        engine.mDestroyed = true;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public void setChannelProfile(int profile) {
        mProfile = profile;
    }

    public void setClientRole(int role) {
        mRole = role;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (CHANNELS) {
            if (mDestroyed || mChannel != null) return -17; // ERR_JOIN_CHANNEL_REJECTED
            mChannel = channelName;
            mUid = optionalUid != 0 ? optionalUid : 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
            mJoinTime = SystemClock.elapsedRealtime();
            List<RtcEngine> peers = CHANNELS.get(channelName);
            if (peers == null) CHANNELS.put(channelName, peers = new ArrayList<>());
            final int uid = mUid;
            post(() -> mHandler.onJoinChannelSuccess(channelName, uid, 0));
            for (RtcEngine p : peers) {
                if (p.seen()) post(() -> mHandler.onUserJoined(p.mUid, 0));
                if (seen()) p.post(() -> p.mHandler.onUserJoined(uid, p.elapsed()));
            }
            peers.add(this);
            return 0;
        }
    }

    public int leaveChannel() {
        synchronized (CHANNELS) {
            if (mChannel == null) return 0;
            List<RtcEngine> peers = CHANNELS.get(mChannel);
            peers.remove(this);
            if (peers.isEmpty()) CHANNELS.remove(mChannel);
            final int uid = mUid;
            if (seen()) for (RtcEngine p : peers) p.post(() -> p.mHandler.onUserOffline(uid, 0));
            mChannel = null;
            return 0;
        }
    }

    public void muteLocalAudioStream(boolean muted) {
        synchronized (CHANNELS) {
            if (mChannel == null || !seen()) return;
            final int uid = mUid;
            for (RtcEngine p : CHANNELS.get(mChannel)) {
                if (p != this) p.post(() -> p.mHandler.onUserMuteAudio(uid, muted));
            }
        }
    }

    // Media settings: there is no media here, so they have nothing to act on.
    public void enableVideo() {}
    public void enableAudio() {}
    public void enableLocalAudio(boolean enabled) {}
    public void setAudioProfile(int profile, int scenario) {}
    public void setEnableSpeakerphone(boolean enabled) {}
    public void muteAllRemoteAudioStreams(boolean muted) {}
    public void enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {}
    public void setVideoSource(IVideoSource source) {}
    public void setVideoEncoderConfiguration(VideoEncoderConfiguration config) {}
    public void setupRemoteVideo(VideoCanvas canvas) {}
    public void registerAudioFrameObserver(IAudioFrameObserver observer) {}
    public void setRecordingAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {}
    public void setLogFile(String filePath) {}

    private boolean seen() {
        return mProfile != Constants.CHANNEL_PROFILE_LIVE_BROADCASTING || mRole == Constants.CLIENT_ROLE_BROADCASTER;
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - mJoinTime);
    }

    private void post(Runnable r) {
        MAIN.post(() -> {
            if (!mDestroyed) r.run();
        });
    }
}
