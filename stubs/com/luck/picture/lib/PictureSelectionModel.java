// Stand-in for PictureSelector 2.x (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;

/** The settings of one pick; forResult starts the system picker or camera with them. */
public class PictureSelectionModel {
    /** The settings of the last started pick, read back by PictureSelector.obtainMultipleResult. */
    static PictureSelectionModel pending;

    private final Activity activity;
    final Context context;
    final int mimeType;
    private final boolean camera;
    private boolean offerCamera;
    boolean compress;
    int quality = 80;
    int maxSelectNum = 9;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.mimeType = mimeType;
        this.camera = camera;
    }

    /** In the gallery, also offers the camera. */
    public PictureSelectionModel isCamera(boolean enable) {
        offerCamera = enable;
        return this;
    }

    /** Picked images are also written as JPEG at compressQuality (getCompressPath). */
    public PictureSelectionModel isCompress(boolean enable) {
        compress = enable;
        return this;
    }

    public PictureSelectionModel compressQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    /** The system picker has no video preview step. */
    public PictureSelectionModel isPreviewVideo(boolean enable) {
        return this;
    }

    /** The system picker has no crop step, so cropping is not offered. */
    public PictureSelectionModel isEnableCrop(boolean enable) {
        return this;
    }

    /** The system picker has no crop step, so cropping is not offered. */
    public PictureSelectionModel isDragFrame(boolean enable) {
        return this;
    }

    /** The system picker draws its own thumbnails. */
    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent capture = new Intent(mimeType == PictureMimeType.ofVideo()
                ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        Intent intent = capture;
        if (!camera) {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(mimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
            if (offerCamera) {
                intent = Intent.createChooser(intent, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
            }
        }
        pending = this;
        activity.startActivityForResult(intent, requestCode);
    }
}
