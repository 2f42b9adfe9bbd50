/*
 * Read-only notice payload: an int type, text in desc and enjoyName, and from and to pairs giving
 * the ids and names of both users.
 */
package com.ll.spicechat.module.bean;

/** A marquee notice (gifts and the like between users). */
public class ToastMessageBean {
    private int type;
    private String desc;
    private String enjoyName;
    private int fromId;
    private String fromName;
    private int toId;
    private String toName;

    public int getType() { return type; }
    public String getDesc() { return desc; }
    public String getEnjoyName() { return enjoyName; }
    public int getFromId() { return fromId; }
    public String getFromName() { return fromName; }
    public int getToId() { return toId; }
    public String getToName() { return toName; }
}
