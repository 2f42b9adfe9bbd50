package com.ll.spicechat.module.bean;

/** One uploaded image of a new dynamic, sent in the imageVos JSON. */
public class PushDynamicImgBean {
    private String imageUrl;

    public PushDynamicImgBean(String imageUrl) { this.imageUrl = imageUrl; }
}
