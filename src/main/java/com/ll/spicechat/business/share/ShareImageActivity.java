/*
 * Shows an image loaded from the qr/gen path on AppConfig.HOST_H5, built with the signed-in user's
 * id and session from SharedPreferencesUtil, and lets the user save it. Saving takes a snapshot of
 * the ImageView's drawing cache as a bitmap and writes it as PNG to temp.png in the external cache
 * directory. It then broadcasts a media scan, shows a toast, finishes the activity and inserts the
 * bitmap into MediaStore.
 */
package com.ll.spicechat.business.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.AppConfig;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareImageActivity extends SimpleActivity {
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.image)
    ImageView image;

    @Override
    protected int getLayout() {
        return R.layout.act_share_image;
    }

    @Override
    protected void initEventAndData() {
        // Pads the title bar view to suit the immersive status bar.
        ImmersionBar.setTitleBar(this, layout);
        ImageUtil.showImg(image, Uri.parse(AppConfig.HOST_H5 + "chatx-web/qr/gen?userId=" + SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId() + "&session=" + SharedPreferencesUtil.getInstance(mContext).getSession()));
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.save_btn)
    void saveImg() {
        saveImage();
    }

    private void saveImage() {
        // getExternalCacheDir() can return null when external storage is unavailable, which would
        // throw here. Every save overwrites the same temp.png.
        String path = mContext.getExternalCacheDir().getPath() + "/temp.png";
        //获取根视图bitmap

        saveMyBitmap(getBitmapFromRootView(), path);
    }

    /**
     * Takes a snapshot of only the ImageView, not the whole window. The drawing cache is turned
     * off again once the bitmap is made.
     */
    private Bitmap getBitmapFromRootView() {
        image.setDrawingCacheEnabled(true);
        image.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(image.getDrawingCache());
        image.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Failing to create the file is only logged. Failing to open the stream returns before
     * anything is written, scanned or toasted.
     */
    private void saveMyBitmap(Bitmap bm, String path) {
        File file = new File(path);
        try {
            file.createNewFile();
        } catch (IOException e) {
            Log.d("shareImg:createNewFile", "创建文件夹失败");
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // PNG is lossless, so the quality value of 100 does not change the output. A null bitmap
        // skips the write but still reaches the scan and toast.
        if (bm != null) {
            boolean result = bm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            Log.d("shareimg:保存结果:", String.valueOf(result));
        }
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // After the stream is closed, the path is scanned, a success toast is shown and finish()
        // is called. finish() does not return early, so the MediaStore insert and the second scan
        // broadcast below still run.
        updateGallery(path);
        ToastUtil.shortShow(getString(R.string.save_success));
        finish();
        MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bm, "", "");
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
    }

    public void updateGallery(String filename)//filename是我们的文件全名，包括后缀哦
    {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(filename));
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }
}
