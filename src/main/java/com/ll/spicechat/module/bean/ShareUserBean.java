/*
 * Holds the invite summary: total and this-week counts as ints, total and this-week rewards as
 * doubles, and the list of invited users. Everything is read-only, and shareUserList is null when
 * the answer omits it.
 */
package com.ll.spicechat.module.bean;

import java.util.List;

/** Users invited by me, with totals overall and for this week. */
public class ShareUserBean {
    private int shareUserTotalCount;
    private double shareUserTotalReward;
    private int thisWeekShareCount;
    private double thisWeekShareReward;
    private List<ShareUserListBean> shareUserList;

    public int getShareUserTotalCount() { return shareUserTotalCount; }
    public double getShareUserTotalReward() { return shareUserTotalReward; }
    public int getThisWeekShareCount() { return thisWeekShareCount; }
    public double getThisWeekShareReward() { return thisWeekShareReward; }
    public List<ShareUserListBean> getShareUserList() { return shareUserList; }

    /**
     * One invited-user row with id, name, portrait, int sex and status codes, a money amount and
     * createTime as a raw long.
     */
    public static class ShareUserListBean {
        private String userId;
        private String nickName;
        private String portrait;
        private int sex;
        private int status;
        private long createTime;
        private double money;

        public String getUserId() { return userId; }
        public String getNickName() { return nickName; }
        public String getPortrait() { return portrait; }
        public int getSex() { return sex; }
        public int getStatus() { return status; }
        public long getCreateTime() { return createTime; }
        public double getMoney() { return money; }
    }
}
