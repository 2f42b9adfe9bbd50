package com.ll.spicechat.faceunity.framework;

import io.agora.rtc.mediaio.IVideoSource;

/**
 * The RTC engine's video source: the preprocessed camera frames.
 */
public class RtcVideoConsumer implements IVideoSource {
}
