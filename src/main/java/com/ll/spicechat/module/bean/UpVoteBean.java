package com.ll.spicechat.module.bean;

/** Answer of a like: the balance left. */
public class UpVoteBean {
    private String balance;

    public String getBalance() { return balance; }
}
