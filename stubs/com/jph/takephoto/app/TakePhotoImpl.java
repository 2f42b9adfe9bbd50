// Stand-in for TakePhoto (not served by Maven Central): only the members this app calls.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Starts the system gallery or camera and hands the picked photo's file path to the listener. The
 * camera is asked for no output file (that would need a FileProvider), so it returns its picture as
 * the "data" Bitmap.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final int RC_GALLERY = 0x7A01;
    private static final int RC_CAMERA = 0x7A02;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        outPutUri = savedInstanceState.getParcelable("takephoto.outPutUri");
        int[] crop = savedInstanceState.getIntArray("takephoto.crop");
        // Only the output size survives a restart: cropOptions is rebuilt from the two saved ints.
        cropOptions = crop == null ? null : new CropOptions.Builder().setOutputX(crop[0]).setOutputY(crop[1]).create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("takephoto.outPutUri", outPutUri);
        if (cropOptions != null) outState.putIntArray("takephoto.crop", new int[]{cropOptions.getOutputX(), cropOptions.getOutputY()});
    }

    @Override
    public void onPickFromGallery() {
        pick(null, null, RC_GALLERY);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options, RC_GALLERY);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options, RC_CAMERA);
    }

    private void pick(Uri outPutUri, CropOptions options, int requestCode) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = requestCode == RC_CAMERA ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_GALLERY && requestCode != RC_CAMERA) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        try {
            Bitmap bitmap;
            if (requestCode == RC_CAMERA) {
                // Unlike TakePhoto, which has the camera write a full-size file to outPutUri, this
                // stub gets only the camera's small preview Bitmap, so the saved photo has that
                // low resolution.
                bitmap = data.getParcelableExtra("data");
            } else if (cropOptions == null && "file".equals(data.getData().getScheme())) {
                listener.takeSuccess(new TResult(new TImage(data.getData().getPath())));
                return;
            } else {
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
            if (bitmap == null) {
                listener.takeFail(null, "the picked file is not an image");
                return;
            }
            if (cropOptions != null) {
                // The crop happens here without asking the user, centred and scaled to outputX x
                // outputY, unlike TakePhoto, which opens a crop screen where the user chooses the
                // area.
                bitmap = crop(bitmap, cropOptions.getOutputX(), cropOptions.getOutputY());
            }
            File file = outPutUri != null ? new File(outPutUri.getPath())
                    : new File(activity.getCacheDir(), "takephoto_" + System.nanoTime() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            listener.takeSuccess(new TResult(new TImage(file.getPath())));
        } catch (IOException e) {
            listener.takeFail(null, e.getMessage());
        }
    }

    /** The centred part of the aspect of width:height, scaled to width x height. */
    private static Bitmap crop(Bitmap source, int width, int height) {
        int w = source.getWidth();
        int h = source.getHeight();
        if (w * height > h * width) {
            w = h * width / height;
        } else {
            h = w * height / width;
        }
        Bitmap part = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        return Bitmap.createScaledBitmap(part, width, height, true);
    }
}
