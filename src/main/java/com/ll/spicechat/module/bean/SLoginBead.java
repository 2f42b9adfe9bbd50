package com.ll.spicechat.module.bean;

/** Token of a token login (deep link or copied text). */
public class SLoginBead {
    private String token;

    public String getToken() { return token; }
}
