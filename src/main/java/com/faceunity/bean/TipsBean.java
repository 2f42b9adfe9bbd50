/*
 * Holds three independent tip strings, labelled IM, video and audio, each with a plain getter and
 * setter.
 */
package com.faceunity.bean;

public class TipsBean {
    private String imTip;
    private String videoTip;
    private String audioTip;

    public String getAudioTip() {
        return audioTip;
    }

    public void setAudioTip(String audioTip) {
        this.audioTip = audioTip;
    }

    public String getImTip() {
        return imTip;
    }

    public void setImTip(String imTip) {
        this.imTip = imTip;
    }

    public String getVideoTip() {
        return videoTip;
    }

    public void setVideoTip(String videoTip) {
        this.videoTip = videoTip;
    }
}
