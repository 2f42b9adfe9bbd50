/*
 * Plain data holder for one photo: an id, two path strings, an integer purchase flag, an up-vote
 * flag and an up-vote count. Every field has a simple getter and setter with no checks.
 */
package com.faceunity.bean;

public class PrivatePhotoBean {
    private int photoId;
    private String photoPath;
    private String photoPathWithDes;
    private int purchaseFlag;
    /**
     * upVote and upVoteCount are independent fields; setting one never changes the other, so
     * callers must update both together.
     */
    private boolean upVote;
    private int upVoteCount;

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPathWithDes() {
        return photoPathWithDes;
    }

    public void setPhotoPathWithDes(String photoPathWithDes) {
        this.photoPathWithDes = photoPathWithDes;
    }

    public int getPurchaseFlag() {
        return purchaseFlag;
    }

    public void setPurchaseFlag(int purchaseFlag) {
        this.purchaseFlag = purchaseFlag;
    }

    public boolean isUpVote() {
        return upVote;
    }

    public void setUpVote(boolean upVote) {
        this.upVote = upVote;
    }

    public int getUpVoteCount() {
        return upVoteCount;
    }

    public void setUpVoteCount(int upVoteCount) {
        this.upVoteCount = upVoteCount;
    }
}
