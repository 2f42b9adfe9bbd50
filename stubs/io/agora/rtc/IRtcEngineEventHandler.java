// Stand-in for the Agora RTC 3.x SDK (not served by Maven Central): the engine callbacks this app
// overrides. RtcEngine (stand-in) calls them on the main thread.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}
    public void onUserJoined(int uid, int elapsed) {}
    public void onUserOffline(int uid, int reason) {}
    public void onUserMuteAudio(int uid, boolean muted) {}
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {}
    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {}
    public void onError(int err) {}
}
