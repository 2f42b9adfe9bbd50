/*
 * Holds a sharing and withdrawal summary for one user: a result code and message, money totals,
 * share counts and progress, ranking, withdrawal status, rule text lists, a share link and account
 * details. It is Serializable and made only of fields with getters and setters, so it performs no
 * calculation. Values such as the progress percentage and the withdrawable money are taken as
 * given rather than derived from the counts.
 */
package com.ll.spicechat.module.bean;

import java.io.Serializable;
import java.util.List;

public class ShareWithrawInfoBean implements Serializable {
    /**
     * code and msg travel in the same object as the data, so callers can check code before relying
     * on the other fields; the class itself never reads them.
     */
    private int code;
    /**
     * canWithdrawMoney, totalShareMoney and sharePercent are doubles, so binary rounding applies.
     * For example, 0.1 + 0.2 yields 0.30000000000000004, which matters if amounts are summed or
     * compared for equality.
     */
    private double canWithdrawMoney;
    /**
     * The current range bounds are Strings, so any numeric comparison against currSharePoints
     * needs parsing first.
     */
    private String curRangeEnd;
    private String curRangeStart;
    private int currSharePoints;
    private int isBuyerShare;
    private String nickName;
    private String portrait;
    private double sharePercent;
    private String shareProgressInfo;
    /**
     * shareProgressPercent is an int kept independently of shareProgressInfo and the counts, and
     * nothing here limits it to 0 through 100.
     */
    private int shareProgressPercent;
    private int totalShareCount;
    private double totalShareMoney;
    private int userId;
    private int userType;
    /**
     * withdrawalRecordId and withdrawalStatus are ints that default to 0 when never set, so 0
     * cannot be told apart from an unset value.
     */
    private int withdrawalRecordId;
    private int withdrawalStatus;
    /**
     * Both rule lists stay null until set. For serialization to succeed, the stored List
     * implementation must itself be Serializable, as ArrayList is.
     */
    private List<String> shareRuleList;
    private List<String> shareRuleTipList;
    private String shareUrl;
    private String account;
    private String configId;
    private int shareRanking;
    private String msg;
    /**
     * thisWeekShareCount and totalShareCount are separate counters; neither is derived from the
     * other here.
     */
    private int thisWeekShareCount;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getShareRuleTipList() {
        return shareRuleTipList;
    }

    public void setShareRuleTipList(List<String> shareRuleTipList) {
        this.shareRuleTipList = shareRuleTipList;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public double getCanWithdrawMoney() {
        return canWithdrawMoney;
    }

    public void setCanWithdrawMoney(double canWithdrawMoney) {
        this.canWithdrawMoney = canWithdrawMoney;
    }

    public String getCurRangeEnd() {
        return curRangeEnd;
    }

    public void setCurRangeEnd(String curRangeEnd) {
        this.curRangeEnd = curRangeEnd;
    }

    public String getCurRangeStart() {
        return curRangeStart;
    }

    public void setCurRangeStart(String curRangeStart) {
        this.curRangeStart = curRangeStart;
    }

    public int getCurrSharePoints() {
        return currSharePoints;
    }

    public void setCurrSharePoints(int currSharePoints) {
        this.currSharePoints = currSharePoints;
    }

    public int getIsBuyerShare() {
        return isBuyerShare;
    }

    public void setIsBuyerShare(int isBuyerShare) {
        this.isBuyerShare = isBuyerShare;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public double getSharePercent() {
        return sharePercent;
    }

    public void setSharePercent(double sharePercent) {
        this.sharePercent = sharePercent;
    }

    public String getShareProgressInfo() {
        return shareProgressInfo;
    }

    public void setShareProgressInfo(String shareProgressInfo) {
        this.shareProgressInfo = shareProgressInfo;
    }

    public int getShareProgressPercent() {
        return shareProgressPercent;
    }

    public void setShareProgressPercent(int shareProgressPercent) {
        this.shareProgressPercent = shareProgressPercent;
    }

    public int getTotalShareCount() {
        return totalShareCount;
    }

    public void setTotalShareCount(int totalShareCount) {
        this.totalShareCount = totalShareCount;
    }

    public double getTotalShareMoney() {
        return totalShareMoney;
    }

    public void setTotalShareMoney(double totalShareMoney) {
        this.totalShareMoney = totalShareMoney;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getWithdrawalRecordId() {
        return withdrawalRecordId;
    }

    public void setWithdrawalRecordId(int withdrawalRecordId) {
        this.withdrawalRecordId = withdrawalRecordId;
    }

    public int getWithdrawalStatus() {
        return withdrawalStatus;
    }

    public void setWithdrawalStatus(int withdrawalStatus) {
        this.withdrawalStatus = withdrawalStatus;
    }

    public List<String> getShareRuleList() {
        return shareRuleList;
    }

    public void setShareRuleList(List<String> shareRuleList) {
        this.shareRuleList = shareRuleList;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public int getShareRanking() {
        return shareRanking;
    }

    public void setShareRanking(int shareRanking) {
        this.shareRanking = shareRanking;
    }

    public int getThisWeekShareCount() {
        return thisWeekShareCount;
    }

    public void setThisWeekShareCount(int thisWeekShareCount) {
        this.thisWeekShareCount = thisWeekShareCount;
    }
}
