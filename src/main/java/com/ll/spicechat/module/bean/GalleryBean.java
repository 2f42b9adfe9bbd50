/*
 * Describes one gallery entry for a user: chat and voice-chat states, follow flag, video audit
 * value, nickname, portrait, price, sex, messaging account id, type and user type, plus two lists
 * of VideoBean media. It implements Parcelable. writeToParcel flattens the scalar fields first and
 * the two typed lists last, and the protected Parcel constructor, reached through CREATOR, reads
 * them back in that same order. Both sides must keep the same sequence, or every later field is
 * decoded from the wrong bytes.
 */
package com.ll.spicechat.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.faceunity.nama.entity.VideoBean;

import java.util.List;

public class GalleryBean implements Parcelable {
    private int chatState;
    private boolean followFlag;
    private int isVideoAudit;
    private String nickName;
    private String portrait;
    private int price;
    private int sex;
    private String targetYunxinAccid;
    private int type;
    private int userId;
    private int userType;
    private int voiceChatState;

    /**
     * Both media lists use VideoBean, so images and videos share one element type and one CREATOR.
     */
    private List<VideoBean> imageVos;

    private List<VideoBean> videoVos;

    public List<VideoBean> getImageVos() {
        return imageVos;
    }

    public void setImageVos(List<VideoBean> imageVos) {
        this.imageVos = imageVos;
    }

    public List<VideoBean> getVideoVos() {
        return videoVos;
    }

    public void setVideoVos(List<VideoBean> videoVos) {
        this.videoVos = videoVos;
    }

    public int getChatState() {
        return chatState;
    }

    public void setChatState(int chatState) {
        this.chatState = chatState;
    }

    public boolean isFollowFlag() {
        return followFlag;
    }

    public void setFollowFlag(boolean followFlag) {
        this.followFlag = followFlag;
    }

    public int getIsVideoAudit() {
        return isVideoAudit;
    }

    public void setIsVideoAudit(int isVideoAudit) {
        this.isVideoAudit = isVideoAudit;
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

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTargetYunxinAccid() {
        return targetYunxinAccid;
    }

    public void setTargetYunxinAccid(String targetYunxinAccid) {
        this.targetYunxinAccid = targetYunxinAccid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getVoiceChatState() {
        return voiceChatState;
    }

    public void setVoiceChatState(int voiceChatState) {
        this.voiceChatState = voiceChatState;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.chatState);
        // followFlag is written as one byte, 1 or 0, and read back as != 0.
        dest.writeByte(this.followFlag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isVideoAudit);
        dest.writeString(this.nickName);
        dest.writeString(this.portrait);
        dest.writeInt(this.price);
        dest.writeInt(this.sex);
        dest.writeString(this.targetYunxinAccid);
        dest.writeInt(this.type);
        dest.writeInt(this.userId);
        dest.writeInt(this.userType);
        dest.writeInt(this.voiceChatState);
        // writeTypedList writes a length marker before the elements and uses -1 for a null list. A
        // null imageVos or videoVos therefore comes back as null, not as an empty list.
        dest.writeTypedList(this.imageVos);
        dest.writeTypedList(this.videoVos);
    }

    public GalleryBean() {
    }

    /**
     * Mirrors writeToParcel field by field. The scalar reads must stay ahead of the two list
     * reads, because the lists were written last.
     */
    protected GalleryBean(Parcel in) {
        this.chatState = in.readInt();
        this.followFlag = in.readByte() != 0;
        this.isVideoAudit = in.readInt();
        this.nickName = in.readString();
        this.portrait = in.readString();
        this.price = in.readInt();
        this.sex = in.readInt();
        this.targetYunxinAccid = in.readString();
        this.type = in.readInt();
        this.userId = in.readInt();
        this.userType = in.readInt();
        this.voiceChatState = in.readInt();
        // createTypedArrayList returns null when it meets the -1 marker; otherwise it builds each
        // element with VideoBean.CREATOR into a new ArrayList.
        this.imageVos = in.createTypedArrayList(VideoBean.CREATOR);
        this.videoVos = in.createTypedArrayList(VideoBean.CREATOR);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Creator is the nested interface inherited from Parcelable, so it needs no qualifier here.
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<GalleryBean> CREATOR = new Creator<GalleryBean>() {
        @Override
        public GalleryBean createFromParcel(Parcel source) {
            return new GalleryBean(source);
        }

        @Override
        public GalleryBean[] newArray(int size) {
            return new GalleryBean[size];
        }
    };
}
