/*
 * Carries the settings for an image popup, each read and written through plain accessors: the
 * image address, a close-button flag and a button count.
 */
package com.ll.spicechat.module.bean;

import java.io.Serializable;

public class ImageConfigBean implements Serializable {

    private String imageUrl;//图片地址
    /**
     * An int rather than a boolean, so callers decide which values mean the button is shown; no
     * value is checked here.
     */
    private int hasCloseButton;//是否需要关闭按钮
    private int buttonNum;//按钮数量

    public int getButtonNum() {
        return buttonNum;
    }
    public void setButtonNum(int buttonNum) {
        this.buttonNum = buttonNum;
    }

    public int getHasCloseButton() {
        return hasCloseButton;
    }

    public void setHasCloseButton(int hasCloseButton) {
        this.hasCloseButton = hasCloseButton;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
