/*
 * Data holder for one feed post, filled from the server answer. Author, text, images, topic and
 * hot or member codes are read-only. The like state and the translation fields have setters, so a
 * shown post can change in place without being parsed again.
 */
package com.ll.spicechat.module.bean;

import java.util.List;

/** A post in the dynamic feed. translate, showTranslate and showTranslateLoading are local. */
public class DynamicBean {
    private int id;
    private int userId;
    private String content;
    /**
     * Null when the answer has no imageVos key; each entry carries only an image url.
     */
    private List<ImageVosBean> imageVos;
    private int isHot;
    private String longAgo;
    private int memberSign;
    private String nickName;
    private String portrait;
    /**
     * Null when the post carries no topic object.
     */
    private TopicDetailsBean topicDetailsBean;
    /**
     * Settable, so translated text can be kept on the post after it has been parsed.
     */
    private String translateContent;
    /**
     * upVoteCount and upVote each have a setter; changing a like should update both, so the count
     * and the state shown stay in step.
     */
    private int upVoteCount;
    private boolean upVote;
    /**
     * The three flags below are plain booleans, so they are false until set, whatever the server
     * sends or omits.
     */
    private boolean translate;
    private boolean showTranslate;
    private boolean showTranslateLoading;

    public int getId() { return id; }
    public int getUserId() { return userId; }
    public String getContent() { return content; }
    public List<ImageVosBean> getImageVos() { return imageVos; }
    public int getIsHot() { return isHot; }
    public String getLongAgo() { return longAgo; }
    public int getMemberSign() { return memberSign; }
    public String getNickName() { return nickName; }
    public String getPortrait() { return portrait; }
    public TopicDetailsBean getTopicDetailsBean() { return topicDetailsBean; }
    public String getTranslateContent() { return translateContent; }
    public void setTranslateContent(String translateContent) { this.translateContent = translateContent; }
    public int getUpVoteCount() { return upVoteCount; }
    public void setUpVoteCount(int upVoteCount) { this.upVoteCount = upVoteCount; }
    public boolean isUpVote() { return upVote; }
    public void setUpVote(boolean upVote) { this.upVote = upVote; }
    public boolean isTranslate() { return translate; }
    public void setTranslate(boolean translate) { this.translate = translate; }
    public boolean isShowTranslate() { return showTranslate; }
    public void setShowTranslate(boolean showTranslate) { this.showTranslate = showTranslate; }
    public boolean isShowTranslateLoading() { return showTranslateLoading; }
    public void setShowTranslateLoading(boolean showTranslateLoading) { this.showTranslateLoading = showTranslateLoading; }

    /**
     * Single entry of imageVos, read-only, holding one image url.
     */
    public static class ImageVosBean {
        private String imageUrl;

        public String getImageUrl() { return imageUrl; }
    }
}
