/*
 * Pairs two lists of TopicDetailsBean, one of recommended topics and one of followed topics, each
 * set and read independently.
 */
package com.ll.spicechat.module.bean;

import java.util.List;

public class TopicDetailsList {
    /**
     * Both lists are null until their setters run, so readers must null-check before iterating.
     */
    private List<TopicDetailsBean> recommendTopics;
    private List<TopicDetailsBean> followTopics;

    public List<TopicDetailsBean> getRecommendTopics() {
        return recommendTopics;
    }

    public void setRecommendTopics(List<TopicDetailsBean> recommendTopics) {
        this.recommendTopics = recommendTopics;
    }

    public List<TopicDetailsBean> getFollowTopics() {
        return followTopics;
    }

    public void setFollowTopics(List<TopicDetailsBean> followTopics) {
        this.followTopics = followTopics;
    }
}
