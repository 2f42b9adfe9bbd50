/*
 * Holds one visitor record, exposed through matching getters and setters: the visitor's id, visit
 * time, nickname, age, status fields, portrait and member flag.
 */
package com.ll.spicechat.module.bean;

/**
 * Unlike several beans in this package, it does not implement Serializable, so it cannot be
 * written with Java object serialization.
 */
public class InterviewBean {

    private int userId;
    /**
     * visitorTime is kept as a String, so no time parsing or formatting happens in this class; if
     * two values are compared as Strings, the order is lexicographic, not chronological.
     */
    private String visitorTime;
    private String nickName;
    /**
     * num is stored as a String, so any numeric use requires parsing, which throws
     * NumberFormatException on non-numeric text; userAge is a separate int field.
     */
    private String num;
    private String agecountry;
    private int userAge;
    private int status;
    private int voiceChatStatus;
    private String portrait;
    private int memberSign;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getVisitorTime() {
        return visitorTime;
    }

    public void setVisitorTime(String visitorTime) {
        this.visitorTime = visitorTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAgecountry() {
        return agecountry;
    }

    public void setAgecountry(String agecountry) {
        this.agecountry = agecountry;
    }

    public int getUserAge() {
        return userAge;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVoiceChatStatus() {
        return voiceChatStatus;
    }

    public void setVoiceChatStatus(int voiceChatStatus) {
        this.voiceChatStatus = voiceChatStatus;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getMemberSign() {
        return memberSign;
    }

    public void setMemberSign(int memberSign) {
        this.memberSign = memberSign;
    }
}
