/*
 * Adds image and video sending to the chat activity chain. choosePicture opens a bottom sheet
 * whose camera button is relabeled to choose a video. In onClick, the photo choice goes to the
 * takePhoto gallery picker, whose result reaches takeSuccess and is sent at once as an image
 * message. The video choice goes to chooseVideo, which opens a picker under request code 112, and
 * every button dismisses the sheet. createVideoMessage turns a picked video path into a message,
 * reading duration and size from a MediaPlayer.
 */
package com.ll.spicechat.im;

import android.Manifest;
import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jph.takephoto.model.TResult;
import com.ll.spicechat.R;
import com.ll.spicechat.widget.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public abstract class IMImageActivity extends IMVoiceActivity implements View.OnClickListener{
    /**
     * Holds the last image file picked; only takeSuccess writes it.
     */
    private File photoFile;

    /**
     * Replaces mBottomSheetDialog with a new sheet on each call; onClick dismisses whichever sheet
     * was shown last.
     */
    public void choosePicture() {
        mBottomSheetDialog = new BottomSheetDialog(IMImageActivity.this);
        View view = LayoutInflater.from(IMImageActivity.this).inflate(R.layout.dialog_choice_img, null, false);
        view.findViewById(R.id.photo).setOnClickListener(this);
        view.findViewById(R.id.camera).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.camera)).setText(getString(R.string.title_choose_video));
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                mBottomSheetDialog.dismiss();
                break;
            case R.id.photo:
                takePhoto.onPickFromGallery();
                mBottomSheetDialog.dismiss();
                break;
            case R.id.camera:
                chooseVideo();
                mBottomSheetDialog.dismiss();
                break;
            default:
                break;
        }
    }

    public void onPickFromGallery() {
        takePhoto.onPickFromGallery();
    }

    /**
     * Opens the camera for one compressed still image at quality 70; the result arrives under
     * request code 113.
     */
    public void onPickFromCapture() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .isCamera(true)
                .isCompress(true)
                .isPreviewVideo(false)
                .compressQuality(70)
                .maxSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(113);
    }

    @Override
    public void takeSuccess(TResult result) {
        if (result != null) {

            // Sends the image from the result's original path; a null result is only logged.
            photoFile = new File(result.getImage().getOriginalPath());
            sendMessage(createImgMessage(photoFile));
        } else {
            Log.e("result", "null");
        }
    }

    /**
     * The last argument is the image's display name; the message goes P2P to the current session
     * with the shared custom config.
     */
    public IMMessage createImgMessage(File file) {
        IMMessage message = MessageBuilder.createImageMessage(
                sessionId, SessionTypeEnum.P2P, file, "[图片]"
        );
        message.setConfig(getCustomMessageConfig());
        return message;
    }

    @SuppressLint("CheckResult")
    public void chooseVideo() {
        // A denial on older systems stops here with no message; otherwise the picker allows one
        // video, compressed at quality 70, and returns it under request code 112.
        mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            // From Android 13 storage permissions are never granted to this app (target 34); the picker needs none there.
            if (!granted && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                return;
            }
            PictureSelector.create(IMImageActivity.this)
                    .openGallery(PictureMimeType.ofVideo())
                    .isCamera(true)
                    .isPreviewVideo(true)
                    .isCompress(true)
                    .isPreviewVideo(false)
                    .compressQuality(70)
                    .maxSelectNum(1)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(112);
        });
    }

    public IMMessage createVideoMessage(String path) {
        File file = new File(path);
        int duration = 0;
        MediaPlayer mediaPlayer = null;
        try {
            // MediaPlayer.create returns null when it cannot open the file, and any thrown error
            // is printed; both leave the player null, so duration, width and height fall back to
            // 0.
            mediaPlayer = MediaPlayer.create(IMImageActivity.this, Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        duration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
        int height = mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
        int width = mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
        // the player is only needed to read the video's metadata
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // Duration is in milliseconds as read from the player; unlike images, the session type
        // comes from the sessionType field rather than a fixed P2P.
        IMMessage message = MessageBuilder.createVideoMessage(sessionId, sessionType, file, duration, width, height, "[视频]");
        message.setConfig(getCustomMessageConfig());
        return message;
    }

}
