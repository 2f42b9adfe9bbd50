/*
 * Lets the user shoot one verification photo and preview it, keeping Next unclickable until a
 * non-empty photo path exists. Next chains two calls to upload: the step-1 portrait first, then
 * the verification photo, each reached only from the previous callback. Both resulting URLs go to
 * SettingSpeechActivity. The shared state is photoPath from the intent, authPath from the camera
 * result and portraitUrl from the first upload. Each upload URL is built from the resource prefix
 * kept in SharedPreferencesUtil, which AuthenticationPresenter.getUploadImgUrl writes.
 */
package com.ll.spicechat.business.me.authentication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.business.me.setting.SettingSpeechActivity;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.QiniuUploadManager;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.widget.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second step of the simplified authentication: the user takes a verification photo with the
 * camera. Next uploads the step-1 portrait (unless it is already a URL) and that photo, then
 * SettingSpeechActivity picks the language and submits certifiedAnchor.
 */
public class AuthenticationNewSimpleStep2Activity extends SimpleActivity {

    /**
     * Rounded preview of the verification photo once the camera returns.
     */
    private ImageView authPhoto;
    private TextView nextBtn;
    /** Step 1's portrait: a local file, or the stored portrait URL. */
    private String photoPath;
    /**
     * Local path of the verification photo; null until the camera returns RESULT_OK.
     */
    private String authPath;
    /**
     * Set in the first upload callback and read inside the nested second one.
     */
    private String portraitUrl;

    /**
     * Receives either the uploaded URL or the path unchanged when no upload was needed; upload
     * calls it on the UI thread.
     */
    private interface Uploaded {
        void done(String url);
    }

    @Override
    protected int getLayout() {
        return R.layout.act_authentication_simple_step2;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.layout));
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.auth_title));
        authPhoto = findViewById(R.id.auth_photo);
        nextBtn = findViewById(R.id.next_btn);
        photoPath = getIntent().getStringExtra("photoPath");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Request code 112 must match the check in onActivityResult; one image, compressed at
        // quality 70.
        findViewById(R.id.take_photo).setOnClickListener(v -> PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .isCompress(true)
                .compressQuality(70)
                .maxSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(112));
        nextBtn.setOnClickListener(v -> next());
        setNextEnabled(false); // after the listener, which would make Next clickable again
    }

    /**
     * Swaps the background and clickability together; enabled state is untouched, so clickability
     * alone blocks taps.
     */
    private void setNextEnabled(boolean enabled) {
        nextBtn.setBackground(ContextCompat.getDrawable(this, enabled ? R.drawable.login_facebook_btn_shape_bg : R.drawable.shape_gray_half_bg));
        nextBtn.setClickable(enabled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot or another request code leaves authPath and the button as they were.
        if (requestCode == 112 && resultCode == Activity.RESULT_OK) {
            // maxSelectNum(1) makes index 0 the only picture.
            LocalMedia img = PictureSelector.obtainMultipleResult(data).get(0);
            // Same path order as step 1.
            authPath = img.getAndroidQToPath() != null ? img.getAndroidQToPath()
                    : img.getCompressPath() != null ? img.getCompressPath()
                    : img.getRealPath() != null ? img.getRealPath() : img.getPath();
            ImageUtil.showRoundImg(authPhoto, authPath);
            // An empty path, for example, keeps Next unclickable.
            setNextEnabled(authPath != null && !authPath.isEmpty());
        }
    }

    private void next() {
        // The dialog is dismissed only when the second upload succeeds or when an upload fails.
        showLoading("upload...");
        // Nesting orders the uploads: the photo upload starts only after the portrait URL is
        // known, and a failure in either stops the chain because its callback is not called.
        upload(photoPath, portrait -> {
            portraitUrl = portrait;
            upload(authPath, auth -> {
                dismissLoading();
                // SettingSpeechActivity sends its "portrait" extra as the portrait and its
                // "videoPath" extra as videoPath (the verification photo, as in the simple flow).
                Intent intent = new Intent(this, SettingSpeechActivity.class);
                intent.putExtra("flag", true);
                intent.putExtra("portrait", portraitUrl);
                intent.putExtra("videoPath", auth);
                startActivity(intent);
                // Removes this step so Back from the next screen skips it.
                finish();
            });
        });
    }

    /**
     * A null path, or one starting with "http", is handed straight back without a network call;
     * any other path is uploaded as a File by a new QiniuUploadManager.
     */
    private void upload(String path, Uploaded callback) {
        if (path == null || path.startsWith("http")) {
            callback.done(path);
            return;
        }
        new QiniuUploadManager().init(this).setOnUploadComplete(new QiniuUploadManager.OnUploadComplete() {
            @Override
            public void success(String key, ResponseInfo info, JSONObject response) throws JSONException {
                // The URL is the stored prefix followed by the response key, so prefix P and key K
                // give the text P then K.
                String url = SharedPreferencesUtil.getInstance(mContext).getQiniuUrl() + response.getString("key");
                // The upload reports off the UI thread, and the callback touches views and starts
                // activities.
                runOnUiThread(() -> callback.done(url));
            }

            @Override
            public void fail() {
                // No callback is called, so the chain ends; Next stays clickable and can be tapped
                // to retry.
                runOnUiThread(() -> {
                    dismissLoading();
                    ToastUtil.shortShow("upload fail");
                });
            }
        }).upload(new File(path));
    }
}
