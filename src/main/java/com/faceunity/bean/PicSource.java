/*
 * Holds one picture's id, file path, two ints w and h, a head-portrait flag, an editing flag and
 * an attached TImage, and can be passed between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and the protected Parcel constructor reads them back in
 * exactly that order. CREATOR connects that constructor to the Parcelable machinery.
 */
package com.faceunity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jph.takephoto.model.TImage;

public class PicSource implements Parcelable {
    private int id;
    private String path;
    /**
     * w and h are public and also have getters and setters, so code can change them without going
     * through the setters.
     */
    public int w, h;
    private boolean isHeadPortrait;
    private TImage imgSources;
    private boolean isEditing;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
    }

    public boolean isHeadPortrait() {
        return isHeadPortrait;
    }

    public void setHeadPortrait(boolean headPortrait) {
        isHeadPortrait = headPortrait;
    }

    public TImage getImgSources() {

        return imgSources;
    }

    public void setImgSources(TImage imgSources) {
        this.imgSources = imgSources;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public PicSource() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format: id, path, w, h, head-portrait byte,
        // serialized imgSources, editing byte; the Parcel constructor must read in the same order
        // or every later field is misread.
        dest.writeInt(this.id);
        dest.writeString(this.path);
        dest.writeInt(this.w);
        dest.writeInt(this.h);
        // Booleans are stored as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isHeadPortrait ? (byte) 1 : (byte) 0);
        // imgSources goes through Java serialization rather than Parcelable, which requires TImage
        // to be Serializable.
        dest.writeSerializable(this.imgSources);
        dest.writeByte(this.isEditing ? (byte) 1 : (byte) 0);
    }

    protected PicSource(Parcel in) {
        this.id = in.readInt();
        this.path = in.readString();
        this.w = in.readInt();
        this.h = in.readInt();
        this.isHeadPortrait = in.readByte() != 0;
        this.imgSources = (TImage) in.readSerializable();
        this.isEditing = in.readByte() != 0;
    }

    /**
     * The framework looks this field up by the name CREATOR to rebuild instances; newArray only
     * allocates an array whose slots are null.
     */
    public static final Parcelable.Creator<PicSource> CREATOR = new Parcelable.Creator<PicSource>() {
        @Override
        public PicSource createFromParcel(Parcel source) {
            return new PicSource(source);
        }

        @Override
        public PicSource[] newArray(int size) {
            return new PicSource[size];
        }
    };
}
