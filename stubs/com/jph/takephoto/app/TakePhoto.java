// Stand-in for TakePhoto (not served by Maven Central): only the members this app calls.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {
    /** Restores what a pick in progress needs, from the host activity's onCreate. */
    void onCreate(Bundle savedInstanceState);

    /** Keeps what a pick in progress needs, from the host activity's onSaveInstanceState. */
    void onSaveInstanceState(Bundle outState);

    void onPickFromGallery();

    /** Picks from the gallery, crops to options and writes the result to outPutUri (a file Uri). */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** Takes a photo, crops it to options and writes the result to outPutUri (a file Uri). */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /** To be called from the host activity's onActivityResult. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
