// Stand-in for the Agora RTC 3.x SDK (not served by Maven Central): raw audio frames as byte[].
// The stand-in engine carries no media, so it never calls these.
package io.agora.rtc;

public interface IAudioFrameObserver {
    boolean onRecordFrame(byte[] samples, int type, int samplesPerChannel, int bytesPerSample, int channels);

    boolean onPlaybackFrame(byte[] samples, int type, int samplesPerChannel, int bytesPerSample, int channels);
}
