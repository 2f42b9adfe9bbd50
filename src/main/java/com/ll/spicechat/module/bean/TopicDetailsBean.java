/*
 * Serializable topic record. id is a boxed Integer, so it can be null, and it is the only settable
 * field; isFollow is a String, so test it with "1".equals rather than as a flag.
 */
package com.ll.spicechat.module.bean;

import java.io.Serializable;

/** A dynamic topic; isFollow is "1" when I follow it. */
public class TopicDetailsBean implements Serializable {
    private Integer id;
    private String topicName;
    private String remark;
    private String topicImgUrl;
    private String dynamicNumStr;
    private String isFollow;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getTopicName() { return topicName; }
    public String getRemark() { return remark; }
    public String getTopicImgUrl() { return topicImgUrl; }
    public String getDynamicNumStr() { return dynamicNumStr; }
    public String getIsFollow() { return isFollow; }
}
