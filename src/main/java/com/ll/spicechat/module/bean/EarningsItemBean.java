/*
 * Holds one earnings record: creation time, target and sharer names, display id, video and voice
 * durations, amount, avatar, owner and target ids, a type, a table id and a status. It is a
 * mutable holder with one getter and one setter per field.
 */
package com.ll.spicechat.module.bean;

public class EarningsItemBean {
    /**
     * Field names mix lowercase words and underscores, and the accessors repeat them exactly
     * (getTarget_name, getId_table). Renaming a field therefore also renames its accessor pair for
     * every caller.
     */
    private String createtime;
    private String target_name;
    /**
     * show_id is a string while target_id and user_id are ints, so ids of this record do not share
     * one type.
     */
    private String show_id;
    private String enjoy_name;
    /**
     * The video and voice durations are strings and are stored as given, with no conversion to a
     * number.
     */
    private String videotime;
    private int target_id;
    private int type;
    private String voicetime;
    /**
     * The amount is a string, like the totals in EarningsBean, so any arithmetic on it needs
     * parsing by the caller.
     */
    private String money;
    private String head;
    private int user_id;
    private String id_table;
    /**
     * status and type are plain ints with no range check in this class.
     */
    private int status;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getTarget_name() {
        return target_name;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    public String getShow_id() {
        return show_id;
    }

    public void setShow_id(String show_id) {
        this.show_id = show_id;
    }

    public String getEnjoy_name() {
        return enjoy_name;
    }

    public void setEnjoy_name(String enjoy_name) {
        this.enjoy_name = enjoy_name;
    }

    public String getVideotime() {
        return videotime;
    }

    public void setVideotime(String videotime) {
        this.videotime = videotime;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVoicetime() {
        return voicetime;
    }

    public void setVoicetime(String voicetime) {
        this.voicetime = voicetime;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getId_table() {
        return id_table;
    }

    public void setId_table(String id_table) {
        this.id_table = id_table;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
