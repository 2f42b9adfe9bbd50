package com.ll.spicechat.module.bean;

/** Answer of packageUpgrade (no member is read). */
public class VersionBean {
}
