/*
 * One banner from the server (id, image url, title and target url), read-only through getters.
 */
package com.ll.spicechat.module.bean;

public class BannerBean {
    private int id;
    private String imgUrl;
    private String title;
    private String url;

    public int getId() { return id; }
    public String getImgUrl() { return imgUrl; }
    public String getTitle() { return title; }
    public String getUrl() { return url; }
}
