// Stand-in for the Agora RTC 3.x SDK (not served by Maven Central): a custom video source for
// RtcEngine.setVideoSource. The stand-in engine carries no media, so it asks nothing of it.
package io.agora.rtc.mediaio;

public interface IVideoSource {
}
