package com.faceunity.bean;

/** A fan or a followed user; follow tells whether I follow them. */
public class FansBean {
    private int userId;
    private int followId;
    private String nickName;
    private String portrait;
    private String region;
    private int sex;
    private int userAge;
    private int memberSign;
    private boolean follow;

    public int getUserId() { return userId; }
    public int getFollowId() { return followId; }
    public String getNickName() { return nickName; }
    public String getPortrait() { return portrait; }
    public String getRegion() { return region; }
    public int getSex() { return sex; }
    public int getUserAge() { return userAge; }
    public int getMemberSign() { return memberSign; }
    public boolean isFollow() { return follow; }
    /**
     * The only setter, so follow is the one field that can be changed on a loaded object; every
     * other field keeps the value it was built with.
     */
    public void setFollow(boolean follow) { this.follow = follow; }
}
