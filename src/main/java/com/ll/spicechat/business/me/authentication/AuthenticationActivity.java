/*
 * Runs a three-step anchor verification form. Step one collects a profile photo, a job and an age,
 * step two shows an introduction, and step three takes the user's own introduction video before
 * AuthOtherActivity gathers extra details. The field currentStep decides what nextStep does, and
 * each forward move swaps the visible step panel and the step icons. A photo or video is uploaded
 * to Qiniu as soon as it is picked, and the upload callbacks store the resulting URLs in
 * photoFilePath and videoUrl. The final result from AuthOtherActivity merges everything into one
 * map that goes to the presenter's certifiedAnchor.
 */
package com.ll.spicechat.business.me.authentication;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.bean.other_host.AuthOtherBean;
import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.entity.VideoBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.jph.takephoto.model.TResult;
import com.ll.spicechat.R;
import com.ll.spicechat.base.BaseActivity;
import com.ll.spicechat.mediaplayer.VideoViewActivity;
import com.ll.spicechat.module.bean.JobBean;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.OptionsPickerUtil;
import com.ll.spicechat.utils.QiniuUploadManager;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.view.LocalVideoActivity;
import com.ll.spicechat.widget.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主播认证的Activity
 */
public class AuthenticationActivity extends BaseActivity<AuthenticationPresenter> implements AuthenticationContract.View, View.OnClickListener{

    @BindView(R.id.authentication_photo)
    ImageView userPhoto;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.step_1)
    LinearLayout step1;
    @BindView(R.id.step_2)
    LinearLayout step2;
    @BindView(R.id.step_3)
    LinearLayout step3;
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.play_user_video)
    ImageView playUserVideo;
    @BindView(R.id.user_video)
    ImageView userVideoImg;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.next_btn)
    TextView nextBtn;

    /**
     * Shared by the photo dialog and the video dialog; opening either one replaces it, and onClick
     * dismisses whichever one is current.
     */
    private BottomSheetDialog mBottomSheetDialog;

    /**
     * The cropped image picked in this session; it stays null until takeSuccess runs, which lets
     * canGoNext tell whether a new photo was chosen.
     */
    private File photoFile;

    /**
     * Sent as "portrait". It starts as the stored portrait and is replaced by the Qiniu base URL
     * plus the upload key only after a new photo upload succeeds.
     */
    private String photoFilePath;

    /**
     * Example video URL delivered by setExampleVideo; it stays null until the presenter answers,
     * and playDefault refuses to play while it is empty.
     */
    private String defaultUrl;

    /**
     * Remote URL of the uploaded introduction video. It is null until the upload callback fires
     * and is cleared again by delete; a null value blocks the final submission.
     */
    private String videoUrl;

    private String videoPath;

    /**
     * Takes the values 1, 2 and 3. Only canGoNext and the step-2 branch of nextStep change it, and
     * both only increment it.
     */
    private int currentStep = 1;
    /**
     * A non-null value means a video has been chosen; step 3 will not continue without it.
     */
    private File videoFile;
    /**
     * Overwritten in initEventAndData with the stored user age, and later by the age picker.
     */
    private int age = 20;
    /**
     * Display name of the chosen job, used only to check that a job was picked; jobCode is the
     * value actually submitted.
     */
    private String jobStr = "";
    private String jobCode = "";
    @BindView(R.id.step_tips_1)
    TextView stepTips1;
    @BindView(R.id.step_tips_2)
    TextView stepTips2;
    @BindView(R.id.step_tips_3)
    TextView stepTips3;
    @BindView(R.id.auth_age)
    TextView authAge;
    @BindView(R.id.auth_job)
    TextView authJob;
    @BindView(R.id.tip_show_id)
    TextView tvTipShowId;
    @BindView(R.id.show_id)
    TextView tvShowId;
    @BindView(R.id.choose_video)
    RelativeLayout videoLayout;

    /**
     * Pixel size of the decoded icon_box bitmap, applied to the video box once a video is chosen.
     */
    private int height;
    private int width;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.act_authentication_layout;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        mTitle.setText(getString(R.string.auth_title));
        // Asynchronous; the URL arrives later through setExampleVideo.
        mPresenter.getExampleVideo(Tools.getUserHeadHttp(mContext));

        // icon_box is decoded fully here only so that options receives its scaled pixel width and
        // height.
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapFactory.decodeResource(getResources(), R.drawable.icon_box, options);
        height = options.outHeight;
        width = options.outWidth;

        ImageUtil.showCircleImg(userPhoto, SharedPreferencesUtil.getInstance(mContext).getUserBean().getPortrait());

        // Prefilled with the stored portrait so the form can be submitted without taking a new
        // photo.
        photoFilePath = SharedPreferencesUtil.getInstance(mContext).getUserBean().getPortrait();
        age = SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserAge();
        // For example, a stored age of 25 is shown through the text_age_unit format string.
        authAge.setText(getString(R.string.text_age_unit, age));
    }


    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @OnClick(R.id.next_btn)
    public void nextStep() {
        if (currentStep == 1) {
            canGoNext();
        } else if (currentStep == 2) {
            // Moving from step 2 to step 3: the button is relabelled, step 2's icon gets its done
            // look, and step 3 is highlighted. Both icons use the bounds of icon_introduce2 so
            // they render the same size.
            nextBtn.setText(getString(R.string.authentication_start));
            currentStep++;
            int width = ImageUtil.getDrawableWidth(this, R.drawable.icon_introduce2);
            int height = ImageUtil.getDrawableHeight(this, R.drawable.icon_introduce2);

            Drawable drawableGreenStep2 = getDrawable(R.drawable.icon_introduce2);
            drawableGreenStep2.setBounds(0, 0, width, height);
            stepTips2.setCompoundDrawables(null, drawableGreenStep2, null, null);
            stepTips2.setTextColor(getColor(R.color.color_fff_20));

            Drawable drawableGrayStep3 = getDrawable(R.drawable.icon_video);
            drawableGrayStep3.setBounds(0, 0, width, height);
            stepTips3.setCompoundDrawables(null, drawableGrayStep3, null, null);
            stepTips3.setTextColor(getColor(R.color.color_fff));

            step2.setVisibility(View.GONE);
            step3.setVisibility(View.VISIBLE);

        } else if (currentStep == 3) {

            if (videoFile == null) {
                ToastUtil.shortShow(getString(R.string.tip_choose_video));
                return;
            }

            // Request code 11; onActivityResult acts only when AuthOtherActivity also returns
            // result code 11.
            startActivityForResult(new Intent(this, AuthOtherActivity.class), 11);
        }
    }

    /**
     * Validates step 1 and advances to step 2. The avatar check passes if the stored portrait is
     * non-empty or a photo was picked in this session; an empty stored portrait with no pick shows
     * a tip and stays on step 1. A job must also have been chosen.
     */
    private void canGoNext() {
        if (SharedPreferencesUtil.getInstance(AuthenticationActivity.this).getUserBean().getPortrait().isEmpty() && photoFile == null) {
            ToastUtil.shortShow(getString(R.string.tip_upload_avatar));
            return;
        }

        if (jobStr.isEmpty()) {
            ToastUtil.shortShow(getString(R.string.tip_choose_job));
            return;
        }

        nextBtn.setText(getString(R.string.authentication_next));
        currentStep++;
        // Both step icons take the bounds of icon_introduce2 so the step row stays uniform.
        int width = ImageUtil.getDrawableWidth(this, R.drawable.icon_introduce2);
        int height = ImageUtil.getDrawableHeight(this, R.drawable.icon_introduce2);

        Drawable drawableGreenStep2 = getDrawable(R.drawable.icon_data2);
        drawableGreenStep2.setBounds(0, 0, width, height);
        stepTips1.setCompoundDrawables(null, drawableGreenStep2, null, null);
        stepTips1.setTextColor(getColor(R.color.color_fff_20));

        Drawable drawableGrayStep3 = getDrawable(R.drawable.icon_introduce);
        drawableGrayStep3.setBounds(0, 0, width, height);
        stepTips2.setCompoundDrawables(null, drawableGrayStep3, null, null);
        stepTips2.setTextColor(getColor(R.color.color_fff));

        step1.setVisibility(View.GONE);
        step2.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.authentication_photo)
    void choosePhoto() {
        // The photo, camera and cancel entries all route to this activity's onClick, which tells
        // them apart by view id.
        mBottomSheetDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choice_img, null, false);
        view.findViewById(R.id.photo).setOnClickListener(this);
        view.findViewById(R.id.camera).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
    }

    @OnClick(R.id.choose_video)
    void chooseVideo() {
        mBottomSheetDialog = new BottomSheetDialog(this);
        // Reuses a generic two-item dialog: set_photo is relabelled as the camera entry and delete
        // as the album entry.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_item_handle, null, false);
        TextView tvPhone = view.findViewById(R.id.set_photo);
        TextView tvVideo = view.findViewById(R.id.delete);
        tvPhone.setText(getString(R.string.dialog_camera));
        tvVideo.setText(getString(R.string.dialog_album));

        tvPhone.setOnClickListener(this);
        tvVideo.setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera:
                // Both photo routes crop to 400 by 400, and the result arrives in takeSuccess.
                takePhoto.onPickFromCaptureWithCrop(ImageUtil.getTargetImageUri(), getCropOptions(400, 400));
                mBottomSheetDialog.dismiss();
                break;
            case R.id.photo:
                takePhoto.onPickFromGalleryWithCrop(ImageUtil.getTargetImageUri(true), getCropOptions(400, 400));
                mBottomSheetDialog.dismiss();
                break;
            case R.id.cancel:
                mBottomSheetDialog.dismiss();
                break;
            case R.id.delete:
                // the album entry of the video dialog reuses the "delete" id
                mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            Intent intent = new Intent(this, LocalVideoActivity.class);
                            startActivityForResult(intent, 111);
                        });
                mBottomSheetDialog.dismiss();
                break;
            case R.id.set_photo:
                // The camera entry opens PictureSelector limited to videos, with capture allowed,
                // one selection at most and compression quality 70. The result comes back with
                // request code 112.
                mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(aBoolean ->
                            PictureSelector.create(this)
                                    .openGallery(PictureMimeType.ofVideo())
                                    .isCamera(true)
                                    .isPreviewVideo(true)
                                    .isCompress(true)
                                    .isPreviewVideo(false)
                                    .compressQuality(70)
                                    .maxSelectNum(1)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .forResult(112)
                );
                mBottomSheetDialog.dismiss();
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Shows the cropped image at once and starts the upload. photoFilePath changes only when
        // the upload succeeds, so a failed or unfinished upload leaves the previous portrait URL
        // for submission.
        if (result != null) {
            photoFile = new File(result.getImage().getOriginalPath());
            ImageUtil.showCircleImg(userPhoto, photoFile);

            new QiniuUploadManager().init(this).setOnUploadComplete(new QiniuUploadManager.OnUploadComplete() {
                @Override
                public void success(String key, ResponseInfo info, JSONObject response) throws JSONException {
                    photoFilePath = SharedPreferencesUtil.getInstance(AuthenticationActivity.this).getQiniuUrl() + response.getString("key");
                }

                @Override
                public void fail() {
                    runOnUiThread(() -> ToastUtil.shortShow("upload fail"));
                }
            }).upload(photoFile);
        } else {
            Log.e("result", "null");
        }
    }

    @OnClick(R.id.auth_age)
    void setAge() {
        closeKeyboard();
        // The list holds the 31 ages from 20 to 50, and the picked index maps straight into it;
        // for example, index 5 gives 25.
        List<Integer> list = new ArrayList<>();
        for (int i = 20; i <= 50; i++) {
            list.add(i);
        }
        OptionsPickerUtil<Integer> pickerUtil = new OptionsPickerUtil<>();
        pickerUtil.init(this);
        pickerUtil.setSelectListener((options2, option2, options3, v) -> {
            authAge.setText(getString(R.string.text_age_unit, list.get(options2)));
            age = list.get(options2);
        });
        pickerUtil.setDataList(list).show();
    }

    @OnClick(R.id.auth_job)
    void chooseJob() {
        // Asynchronous; the presenter answers through setJobList, which then opens the picker.
        mPresenter.getJobList(Tools.getUserHeadHttp(mContext));
    }

    @OnClick(R.id.play_default)
    void playDefault() {
        if (!TextUtils.isEmpty(defaultUrl)) {
            Intent intent = new Intent(this, VideoViewActivity.class);
            intent.putExtra(Constants.EXTRA_KEY_SOURCE, defaultUrl);
            startActivity(intent);
        } else {
            showErrorMsg("default video is null,please try again later");
        }
    }

    @OnClick(R.id.play_user_video)
    void playUser() {
        // Plays the local file path, not the uploaded URL, so playback does not wait for the
        // upload.
        if (!TextUtils.isEmpty(videoFile.getPath())) {
            Intent intent = new Intent(this, VideoViewActivity.class);
            intent.putExtra(Constants.EXTRA_KEY_SOURCE, videoFile.getPath());
            startActivity(intent);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Final submission after AuthOtherActivity returns its details.
        if (requestCode == 11 && resultCode == 11) {
            // The loading indicator is later closed by certifiedAnchorComplete, showErrorMsg or
            // stateError.
            showLoading("UpLoading...");
            // videoUrl is still null if the video upload has not finished, has failed, or the
            // video was deleted.
            if(videoUrl == null){
                dismissLoading();
                ToastUtil.shortShow(getString(R.string.tip_video_invalid));
                return;
            }
            AuthOtherBean authOtherBean = (AuthOtherBean) data.getSerializableExtra(Constants.EXTRA_KEY_SOURCE);
            if(authOtherBean == null){
                return;
            }
            Map<String,Object> map = new HashMap<>();
            map.put("head",Tools.getUserHeadHttp(mContext));
            map.put("portrait", photoFilePath);
            // The job code, not the display name, is sent under "customJobName".
            map.put("customJobName", jobCode);
            map.put("userAge", age);
            map.put("videoPath", videoUrl);
            map.put("channel", authOtherBean.getChannel());
            map.put("contactType", authOtherBean.getContactType());
            map.put("authReason", authOtherBean.getAuthReason());
            map.put("speciality", authOtherBean.getSpeciality());
            map.put("email", authOtherBean.getEmail());
            // account is the only field turned into an empty string when null; the other values
            // are passed as they are.
            map.put("account", authOtherBean.getAccount()==null ? "":authOtherBean.getAccount());
            map.put("phoneNo",authOtherBean.getPhoneNo());
            mPresenter.certifiedAnchor(map);
        }else if(requestCode == 111 && resultCode == 111){
            // Album route: LocalVideoActivity answers with result code 111 and a VideoBean.
            VideoBean videoBean = data.getParcelableExtra(Constants.EXTRA_KEY_SOURCE);
            if(videoBean!=null){
                // The video box is resized to icon_box's pixel size from initEventAndData.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,height);
                videoLayout.setLayoutParams(layoutParams);
                videoPath = videoBean.getPath();
                videoFile = new File(videoBean.getPath());
                playUserVideo.setVisibility(View.VISIBLE);
                delete.setVisibility(View.VISIBLE);
                tips.setVisibility(View.GONE);

                ImageUtil.showRoundImg(userVideoImg,videoBean.getPath());

                // videoUrl is set only when this upload succeeds, and that gates the final
                // submission.
                new QiniuUploadManager().init(this).setOnUploadComplete(new QiniuUploadManager.OnUploadComplete() {
                    @Override
                    public void success(String key, ResponseInfo info, JSONObject response) throws JSONException {
                        videoUrl = SharedPreferencesUtil.getInstance(mContext).getQiniuUrl() + response.getString("key");
                    }

                    @Override
                    public void fail() {
                        runOnUiThread(() -> ToastUtil.shortShow("upload fail"));
                    }
                }).upload(videoFile);


            }else{
                // Without a VideoBean, the video box goes back to its empty placeholder state.
                playUserVideo.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                tips.setVisibility(View.VISIBLE);
            }

        }else if(resultCode == Activity.RESULT_OK && requestCode == 112){
            // Camera route from PictureSelector; only the first entry is read, since maxSelectNum
            // is 1.
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            String path = mediaList.get(0).getPath();
            if(path!=null && !path.isEmpty()){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,height);
                videoLayout.setLayoutParams(layoutParams);
                videoPath = path;
                videoFile = new File(path);
                playUserVideo.setVisibility(View.VISIBLE);
                delete.setVisibility(View.VISIBLE);
                tips.setVisibility(View.GONE);

                ImageUtil.showRoundImg(userVideoImg,path);

                new QiniuUploadManager().init(this).setOnUploadComplete(new QiniuUploadManager.OnUploadComplete() {
                    @Override
                    public void success(String key, ResponseInfo info, JSONObject response) throws JSONException {
                        videoUrl = SharedPreferencesUtil.getInstance(mContext).getQiniuUrl() + response.getString("key");
                    }

                    @Override
                    public void fail() {
                        runOnUiThread(() -> ToastUtil.shortShow("upload fail"));
                    }
                }).upload(videoFile);
            }
        }
    }

    public void delete(View v) {
        // Resets the box to the icon_box placeholder and clears both the file and the URL, so step
        // 3 will not continue until a new video is chosen.
        userVideoImg.setImageDrawable(getDrawable(R.drawable.icon_box));
        tips.setVisibility(View.VISIBLE);
        delete.setVisibility(View.GONE);
        playUserVideo.setVisibility(View.GONE);

        videoFile = null;
        videoUrl = null;
    }

    @Override
    public void setExampleVideo(String url) {
        // Callback for getExampleVideo; playDefault reads this URL.
        this.defaultUrl = url;
    }

    @Override
    public void setJobList(List<JobBean> list) {
        // The names are built in the same order as list, so the picked index maps back to its
        // JobBean. For example, index 2 shows the third job's name and stores that job's code.
        List<String> jobList = new ArrayList<>();
        OptionsPickerUtil<String> pickerUtil = new OptionsPickerUtil<>();
        for (JobBean jobBean : list) {
            jobList.add(jobBean.getJobName());
        }

        pickerUtil.init(this);
        pickerUtil.setSelectListener((options1, option2, options3, v) -> {
            authJob.setText(jobList.get(options1));
            jobStr = jobList.get(options1);
            jobCode = list.get(options1).getJobCode();
        });
        pickerUtil.setDataList(jobList);
        pickerUtil.show();
    }

    @Override
    public void certifiedAnchorComplete(String msg) {
        dismissLoading();
        // Marks the stored user with isVideoAudit 3 and saves it, then opens the completion screen
        // and closes this form.
        UserBean userBean = SharedPreferencesUtil.getInstance(mContext).getUserBean();
        userBean.setIsVideoAudit(3);
        SharedPreferencesUtil.getInstance(mContext).setUserBean(userBean);
        ToastUtil.shortShow(msg);
        startActivity(new Intent(this, AuthenticationCompleteActivity.class));
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Closes any loading indicator first so an error during submission does not leave it on
        // screen.
        dismissLoading();
        super.showErrorMsg(msg);
    }

    @Override
    public void stateError() {
        dismissLoading();
    }

    @Override
    public Context getAppContext() {
        // Gives the presenter this activity as its Context.
        return this;
    }
}
