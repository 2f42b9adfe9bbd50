/*
 * Carries one blacklist entry: the blocked user's id, nickname, portrait and crateTime string,
 * exposed through getters only, with no setters.
 */
package com.faceunity.bean;

/** A user on my blacklist. */
public class BlackListBean {
    private int blacklistedId;
    private String crateTime;
    private String nickName;
    private String portrait;

    public int getBlacklistedId() { return blacklistedId; }
    public String getCrateTime() { return crateTime; }
    public String getNickName() { return nickName; }
    public String getPortrait() { return portrait; }
}
