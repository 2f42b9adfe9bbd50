// Stand-in for the Agora RTC 3.x SDK (not served by Maven Central): only the constants this app uses.
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
    public static final int RAW_AUDIO_FRAME_OP_MODE_READ_ONLY = 0;
}
