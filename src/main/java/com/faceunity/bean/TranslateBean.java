package com.faceunity.bean;

/** Answer of the translate API: the detected source language and the translated text. */
public class TranslateBean {
    private String from;
    private String text;

    public String getFrom() { return from; }
    public String getText() { return text; }
}
