/*
 * Loads a model into an ImageView through Glide, each method picking its own chain of
 * transformations: plain, center crop, circle, rounded corners, or the private Blur combined with
 * those. Glide.with(iv) ties every load to the view's lifecycle. The class also makes cache-file
 * Uris for photos and reads drawable sizes.
 */
package com.ll.spicechat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ll.spicechat.DefaultApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Image loading through Glide. The model may be a url String, a Uri or a File. */
public class ImageUtil {

    /**
     * Corner radius in dp, turned into pixels per view through UiUtils.dp2px, so corners look
     * alike across screen densities.
     */
    private static final int ROUND_DP = 8;

    public static void showImg(ImageView iv, Object model) {
        Glide.with(iv).load(model).into(iv);
    }

    /** Loads GIF (and still) images; Glide animates a GIF by itself. */
    public static void showGif(ImageView iv, Object model) {
        Glide.with(iv).load(model).centerCrop().into(iv);
    }

    public static void showCircleImg(ImageView iv, Object model) {
        Glide.with(iv).load(model).circleCrop().into(iv);
    }

    public static void showCircleImgHead(ImageView iv, Object model) {
        // Delegates to showCircleImg with no further options.
        showCircleImg(iv, model);
    }

    public static void showRoundImg(ImageView iv, Object model) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image and
        // sit on the view's edge.
        Glide.with(iv).load(model).transform(new CenterCrop(), new RoundedCorners(UiUtils.dp2px(iv.getContext(), ROUND_DP))).into(iv);
    }

    /** Clears the slot: cancels any load and shows no picture. */
    public static void showRoundImg(ImageView iv) {
        // Clearing first stops a pending load from filling the view after it is emptied, as in a
        // recycled row.
        Glide.with(iv).clear(iv);
        iv.setImageDrawable(null);
    }

    public static void showCircleBlurImg(ImageView iv, Object model) {
        // Blur runs between the two crops, so the circle edge stays sharp instead of being
        // smeared.
        Glide.with(iv).load(model).transform(new CenterCrop(), new Blur(), new CircleCrop()).into(iv);
    }

    /** A blurred private photo with rounded corners, as the locked tile shows it. */
    public static void privateGaussImage(ImageView iv, Object model) {
        Glide.with(iv).load(model).transform(new CenterCrop(), new Blur(), new RoundedCorners(UiUtils.dp2px(iv.getContext(), ROUND_DP))).into(iv);
    }

    public static void gaussImage(ImageView iv, Object model) {
        Glide.with(iv).load(model).transform(new CenterCrop(), new Blur()).into(iv);
    }

    public static int getDrawableWidth(Context context, int resId) {
        // getIntrinsicWidth is -1 for drawables without a size, such as a plain color.
        return ContextCompat.getDrawable(context, resId).getIntrinsicWidth();
    }

    public static int getDrawableHeight(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId).getIntrinsicHeight();
    }

    /** A new file Uri in the app's external cache for a captured or cropped photo. */
    public static Uri getTargetImageUri() {
        return getTargetImageUri(false);
    }

    public static Uri getTargetImageUri(boolean fromGallery) {
        File dir = new File(DefaultApplication.getInstance().getExternalCacheDir(), "images");
        // The mkdirs result is ignored; it is false when the folder already exists.
        dir.mkdirs();
        // The name comes from a millisecond timestamp, so two calls in the same millisecond give
        // the same Uri.
        String name = (fromGallery ? "gallery_" : "capture_") + System.currentTimeMillis() + ".jpg";
        return Uri.fromFile(new File(dir, name));
    }

    /** Box blur (three passes, close to a Gaussian) on an eighth-size copy, scaled back up. */
    private static class Blur extends BitmapTransformation {
        private static final String ID = "com.ll.spicechat.utils.ImageUtil.Blur";

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap src, int outWidth, int outHeight) {
            // Blurring an eighth-size copy costs less and widens the blur: a 400x300 source
            // becomes 50x37, and max keeps a side under 8 pixels at 1.
            int w = Math.max(1, src.getWidth() / 8), h = Math.max(1, src.getHeight() / 8);
            // The mutable ARGB_8888 copy is needed for setPixels and fixes the four-byte pixel
            // layout that box unpacks.
            Bitmap small = Bitmap.createScaledBitmap(src, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
            int[] p = new int[w * h];
            small.getPixels(p, 0, w, 0, 0, w, h);
            // Each pass blurs every row, then every column.
            for (int pass = 0; pass < 3; pass++) {
                box(p, w, h, true);
                box(p, w, h, false);
            }
            small.setPixels(p, 0, w, 0, 0, w, h);
            // Scaled back to the source size; outWidth and outHeight are not used.
            return Bitmap.createScaledBitmap(small, src.getWidth(), src.getHeight(), true);
        }

        private static void box(int[] p, int w, int h, boolean horizontal) {
            // r = 2 gives a window of up to five pixels; step is 1 along a row and w down a
            // column.
            int n = horizontal ? w : h, lines = horizontal ? h : w, step = horizontal ? 1 : w, r = 2;
            int[] out = new int[n];
            for (int l = 0; l < lines; l++) {
                // base is the first pixel of the line: row l starts at l*w, column l at index l.
                int base = horizontal ? l * w : l;
                for (int i = 0; i < n; i++) {
                    int a = 0, red = 0, g = 0, b = 0, c = 0;
                    // c counts the pixels actually summed, so edges average fewer: i=0 sums k=0..2
                    // and divides by 3.
                    for (int k = Math.max(0, i - r); k <= Math.min(n - 1, i + r); k++, c++) {
                        int v = p[base + k * step];
                        // >>> keeps alpha unsigned; >> would sign-extend an alpha of 255 into a
                        // negative sum.
                        a += v >>> 24;
                        red += (v >> 16) & 0xff;
                        g += (v >> 8) & 0xff;
                        b += v & 0xff;
                    }
                    out[i] = (a / c) << 24 | (red / c) << 16 | (g / c) << 8 | b / c;
                }
                // Results go back only after the whole line is done, so each average uses
                // unblurred neighbours.
                for (int i = 0; i < n; i++) p[base + i * step] = out[i];
            }
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // Glide's disk cache key includes this id, so a blur that gives new output under the
            // same ID reuses old cached images.
            messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public boolean equals(Object o) {
            // Every Blur equals every other, since the class has no settings, which lets Glide's
            // memory cache match them; hashCode agrees through ID.
            return o instanceof Blur;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }
    }
}
