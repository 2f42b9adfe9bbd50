/*
 * Read-only record of one call: the other user's id, head image, nickname and sex, a numeric
 * createTime and the isAnswer flag; it has no setters.
 */
package com.faceunity.bean;

/** One video or voice call record; isAnswer 0 means not answered. */
public class CallRecordBean {
    private int targetId;
    private String head;
    private String nickName;
    private int sex;
    private long createTime;
    private int isAnswer;

    public int getTargetId() { return targetId; }
    public String getHead() { return head; }
    public String getNickName() { return nickName; }
    public int getSex() { return sex; }
    public long getCreateTime() { return createTime; }
    public int getIsAnswer() { return isAnswer; }
}
