package com.faceunity.bean;

/** Answer of the translate API (no member is read). */
public class TranslateBean {
}
