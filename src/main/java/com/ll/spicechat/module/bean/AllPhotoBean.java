/*
 * Holds one photo entry (audit flag, ids, path, type and three boolean flags) so it can be handed
 * between Android components as a Parcelable. writeToParcel flattens the fields in a fixed order,
 * and the protected Parcel constructor, called through CREATOR, reads them back in that same
 * order. Both methods must keep that shared order for a round trip to give back the same values.
 */
package com.ll.spicechat.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AllPhotoBean implements Parcelable {

    private int auditFlag;
    private int id;
    private String photoPath;
    private int type;
    private boolean isEditing;
    private boolean isHeadPortrait;
    private boolean portrait;

    private int photoId;

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public boolean isHeadPortrait() {
        return isHeadPortrait;
    }

    public void setHeadPortrait(boolean headPortrait) {
        isHeadPortrait = headPortrait;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
    }

    public int getAuditFlag() {
        return auditFlag;
    }

    public void setAuditFlag(int auditFlag) {
        this.auditFlag = auditFlag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AllPhotoBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.auditFlag);
        dest.writeInt(this.id);
        dest.writeString(this.photoPath);
        dest.writeInt(this.type);
        // Each boolean goes into the parcel as a single byte, 1 or 0. The constructor turns it
        // back with != 0, so any nonzero byte reads as true.
        dest.writeByte(this.isEditing ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHeadPortrait ? (byte) 1 : (byte) 0);
        dest.writeByte(this.portrait ? (byte) 1 : (byte) 0);
        dest.writeInt(this.photoId);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. If a field is added to only one
     * side, every later value shifts; for example photoId would be read from the wrong bytes.
     */
    protected AllPhotoBean(Parcel in) {
        this.auditFlag = in.readInt();
        this.id = in.readInt();
        this.photoPath = in.readString();
        this.type = in.readInt();
        this.isEditing = in.readByte() != 0;
        this.isHeadPortrait = in.readByte() != 0;
        this.portrait = in.readByte() != 0;
        this.photoId = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field by name when unparceling. newArray only allocates an
     * array of the requested size, with every slot null.
     */
    public static final Parcelable.Creator<AllPhotoBean> CREATOR = new Parcelable.Creator<AllPhotoBean>() {
        @Override
        public AllPhotoBean createFromParcel(Parcel source) {
            return new AllPhotoBean(source);
        }

        @Override
        public AllPhotoBean[] newArray(int size) {
            return new AllPhotoBean[size];
        }
    };
}
