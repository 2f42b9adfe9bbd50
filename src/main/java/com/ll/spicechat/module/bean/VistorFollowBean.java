/*
 * Read-only row for visitor and follower lists; datetime and num arrive as strings, while
 * memberSign, status and voiceChatStatus are int codes that are 0 when absent.
 */
package com.ll.spicechat.module.bean;

/** A visitor / follower notice row; names follow the server's JSON keys. */
public class VistorFollowBean {
    private int user_id;
    private String nick_name;
    private String portrait;
    private String msg;
    private String datetime;
    private String num;
    private int memberSign;
    private int status;
    private int voiceChatStatus;

    public int getUser_id() { return user_id; }
    public String getNick_name() { return nick_name; }
    public String getPortrait() { return portrait; }
    public String getMsg() { return msg; }
    public String getDatetime() { return datetime; }
    public String getNum() { return num; }
    public int getMemberSign() { return memberSign; }
    public int getStatus() { return status; }
    public int getVoiceChatStatus() { return voiceChatStatus; }
}
