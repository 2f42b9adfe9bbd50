/*
 * Holds one media item for two uses: a server photo or video with its prices, purchase and vote
 * state and screenshots, or a video picked on the device with path, thumbnail, size, MIME type and
 * duration. It is Parcelable so lists can move between screens. The local-only flags checked and
 * editing travel with it, so the selection and edit mode survive being handed to another screen.
 */
package com.faceunity.nama.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo or video of a user (type / imageType: 2 free video, 3 paid video, 4 free photo, 5 paid
 * photo; purchaseFlag 1 unbought, 2 bought; viewed 2 bought), or a local video picked from the
 * device (path, thumbPath, title, size, displayName, mimeType, duration).
 */
public class VideoBean implements Parcelable {
    /**
     * Server-side identity and kind; type and imageType share the number codes in the class
     * comment and are both settable, so callers may retag an item locally.
     */
    private int id;
    private int type;
    private int imageType;
    private int photoId;
    private String photoPath;
    private String imageUrl;
    private int photoPrice;
    private int privatePhotoPrice;
    private int price;
    /**
     * purchaseFlag, viewed, upVoteCount and upVote have setters so an item in a list can be
     * updated in place after a buy or a vote without reloading it.
     */
    private int purchaseFlag;
    private int viewed;
    private int upVoteCount;
    private boolean upVote;
    private String screenShot;
    private String screenShotWebp;
    private String originalPath;
    private String path;
    private int status;
    private String thumbPath;
    private String title;
    /**
     * size and duration are longs and are written with writeLong; the paired read must stay
     * readLong, since a readInt there would misalign every later field.
     */
    private long size;
    private String displayName;
    private String mimeType;
    private long duration;
    /**
     * Screen state only: checked marks a selected item and editing marks edit mode, neither coming
     * from the server.
     */
    private boolean checked;
    private boolean editing;

    public int getId() { return id; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getImageType() { return imageType; }
    public void setImageType(int imageType) { this.imageType = imageType; }
    public int getPhotoId() { return photoId; }
    public String getPhotoPath() { return photoPath; }
    public String getImageUrl() { return imageUrl; }
    public int getPhotoPrice() { return photoPrice; }
    public int getPrivatePhotoPrice() { return privatePhotoPrice; }
    public int getPrice() { return price; }
    public int getPurchaseFlag() { return purchaseFlag; }
    public void setPurchaseFlag(int purchaseFlag) { this.purchaseFlag = purchaseFlag; }
    public int getViewed() { return viewed; }
    public void setViewed(int viewed) { this.viewed = viewed; }
    public int getUpVoteCount() { return upVoteCount; }
    public void setUpVoteCount(int upVoteCount) { this.upVoteCount = upVoteCount; }
    public boolean isUpVote() { return upVote; }
    public void setUpVote(boolean upVote) { this.upVote = upVote; }
    public String getScreenShot() { return screenShot; }
    public void setScreenShot(String screenShot) { this.screenShot = screenShot; }
    public String getScreenShotWebp() { return screenShotWebp; }
    public String getOriginalPath() { return originalPath; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public int getStatus() { return status; }
    public void setThumbPath(String thumbPath) { this.thumbPath = thumbPath; }
    public void setTitle(String title) { this.title = title; }
    public void setSize(long size) { this.size = size; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public void setDuration(long duration) { this.duration = duration; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public void setEditing(boolean editing) { this.editing = editing; }

    /**
     * Builds an empty item, with ints 0, Strings null and flags false, for local videos that are
     * filled through the setters.
     */
    public VideoBean() {
    }

    /**
     * Reads all 26 fields in exactly the order and with the types writeToParcel uses; the Parcel
     * holds no names, so any change must be made on both sides together.
     */
    protected VideoBean(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        imageType = in.readInt();
        photoId = in.readInt();
        photoPath = in.readString();
        imageUrl = in.readString();
        photoPrice = in.readInt();
        privatePhotoPrice = in.readInt();
        price = in.readInt();
        purchaseFlag = in.readInt();
        viewed = in.readInt();
        upVoteCount = in.readInt();
        // Each boolean is one byte, 1 or 0 on write; any non-zero byte reads as true.
        upVote = in.readByte() != 0;
        screenShot = in.readString();
        screenShotWebp = in.readString();
        originalPath = in.readString();
        path = in.readString();
        status = in.readInt();
        thumbPath = in.readString();
        title = in.readString();
        size = in.readLong();
        displayName = in.readString();
        mimeType = in.readString();
        duration = in.readLong();
        checked = in.readByte() != 0;
        editing = in.readByte() != 0;
    }

    /**
     * Writes every field, local UI flags included, in the order the Parcel constructor reads them;
     * flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(imageType);
        dest.writeInt(photoId);
        dest.writeString(photoPath);
        dest.writeString(imageUrl);
        dest.writeInt(photoPrice);
        dest.writeInt(privatePhotoPrice);
        dest.writeInt(price);
        dest.writeInt(purchaseFlag);
        dest.writeInt(viewed);
        dest.writeInt(upVoteCount);
        dest.writeByte((byte) (upVote ? 1 : 0));
        dest.writeString(screenShot);
        dest.writeString(screenShotWebp);
        dest.writeString(originalPath);
        dest.writeString(path);
        dest.writeInt(status);
        dest.writeString(thumbPath);
        dest.writeString(title);
        dest.writeLong(size);
        dest.writeString(displayName);
        dest.writeString(mimeType);
        dest.writeLong(duration);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (editing ? 1 : 0));
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Android looks up this static CREATOR by name to unparcel VideoBeans; newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel in) { return new VideoBean(in); }

        @Override
        public VideoBean[] newArray(int size) { return new VideoBean[size]; }
    };
}
