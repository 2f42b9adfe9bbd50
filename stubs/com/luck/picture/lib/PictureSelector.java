// Stand-in for PictureSelector 2.x (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Picks through the system picker or camera; the result Intent's Uris become local files. */
public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /**
     * file:// Uris give their path; content:// Uris are copied into the cache dir. A camera that
     * wrote no file returns its picture as the "data" Bitmap, which is saved. Items that can't be
     * read are left out.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The pick's settings come from the static pending model that forResult set, not from the
        // Intent as in PictureSelector, whose result carries the chosen LocalMedia list; with no
        // forResult call in this process, request is null and this throws.
        PictureSelectionModel request = PictureSelectionModel.pending;
        Context context = request.context;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> result = new ArrayList<>();
        Bitmap photo = data.getParcelableExtra("data");
        try {
            if (uris.isEmpty() && photo != null) {
                String path = writeJpeg(context, photo, 100);
                result.add(new LocalMedia(path, null, compressed(request, path)));
            }
            for (Uri uri : uris) {
                // The system picker does not stop at maxSelectNum, so extra items are dropped here
                // instead of being refused while picking.
                if (result.size() == request.maxSelectNum) {
                    break;
                }
                if ("file".equals(uri.getScheme())) {
                    result.add(new LocalMedia(uri.getPath(), null, compressed(request, uri.getPath())));
                } else {
                    String copy = copyToCache(context, uri);
                    result.add(new LocalMedia(copy, copy, compressed(request, copy)));
                }
            }
        } catch (IOException ignored) {
            // the items read so far are returned
        }
        return result;
    }

    private static String compressed(PictureSelectionModel request, String path) throws IOException {
        if (!request.compress || request.mimeType != PictureMimeType.ofImage()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap == null ? null : writeJpeg(request.context, bitmap, request.quality);
    }

    private static File cacheFile(Context context, String extension) {
        return new File(context.getCacheDir(), "picture_" + System.nanoTime() + (extension == null ? "" : "." + extension));
    }

    private static String writeJpeg(Context context, Bitmap bitmap, int quality) throws IOException {
        File file = cacheFile(context, "jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return file.getPath();
    }

    private static String copyToCache(Context context, Uri uri) throws IOException {
        File file = cacheFile(context, MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(context.getContentResolver().getType(uri)));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }
}
