/*
 * Read-only ranking row: user id as a string, name, portrait, int sex and status codes, and the
 * earned amount as a double, which prints as 12.5 or 3.0 unless formatted.
 */
package com.ll.spicechat.module.bean;

/** One row of the share-reward ranking. */
public class ShareRankBean {
    private String userId;
    private String nickName;
    private String portrait;
    private int sex;
    private int status;
    private double makeMoney;

    public String getUserId() { return userId; }
    public String getNickName() { return nickName; }
    public String getPortrait() { return portrait; }
    public int getSex() { return sex; }
    public int getStatus() { return status; }
    public double getMakeMoney() { return makeMoney; }
}
