/*
 * Collects what the simple authentication form needs, a photo, a job and an age, and submits it. A
 * photo from the camera picker is shown at once and uploaded to Qiniu. Only when that upload
 * succeeds does photoFilePath get the cached resource URL plus the returned key, and the next
 * button refuses to submit until it is set. The job picker fetches the job list on each tap and
 * keeps the chosen name and code together, while the age picker offers 20 to 50. On a successful
 * submission the cached user is marked with audit state 3 and the completion screen replaces this
 * one.
 */
package com.ll.spicechat.business.me.authentication;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.bean.UploadImgUrlBean;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.jph.takephoto.model.TResult;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.JobBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.LanguageUtil;
import com.ll.spicechat.utils.OptionsPickerUtil;
import com.ll.spicechat.utils.QiniuUploadManager;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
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
 * 简单认证界面
 */
public class AuthenticationSimpleActivity extends SimpleActivity {
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.authentication_photo)
    ImageView userPhoto;
    @BindView(R.id.auth_job)
    TextView authJob;
    @BindView(R.id.auth_age)
    TextView authAge;
    @BindView(R.id.show_id)
    TextView tvShowId;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.tips)
    TextView tips;
    /**
     * photoFile is the local image; photoFilePath is the remote URL and stays null from the moment
     * a new image is picked until its upload reports success.
     */
    private File photoFile;
    /**
     * Shown and submitted age; 20 is used unless the cached user holds a positive age.
     */
    private int age = 20;
    /**
     * jobStr doubles as the "job chosen" check at submit time, and jobCode is the value actually
     * sent.
     */
    private String photoFilePath, jobStr = "", jobCode = "";

    @Override
    protected int getLayout() {
        return R.layout.act_simple_authentication;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        // A stored age of 0 or less keeps the default, so a user with age 0 sees 20.
        int storedAge = SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserAge();
        if (storedAge > 0) {
            age = storedAge;
        }
        //获取语言
        if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getLangCode().isEmpty()) {
            // When the cached language code is empty, texts are looked up by locale through
            // LanguageUtil and the job, button and tip texts are set too; otherwise only the age
            // and title are set from ordinary resources.
            mTitle.setText(LanguageUtil.getStringByLocale(this, R.string.auth_title));
            authAge.setText(age + LanguageUtil.getStringByLocale(this, R.string.text_age_unit_1));
            nextBtn.setText(LanguageUtil.getStringByLocale(this, R.string.authentication_start));
            tips.setText(LanguageUtil.getStringByLocale(this, R.string.tip_upload_avatar_simple));
            authJob.setText(LanguageUtil.getStringByLocale(this, R.string.text_5));
        } else {
            authAge.setText(age + getString(R.string.text_age_unit_1));
            mTitle.setText(getString(R.string.auth_title));
        }
        // Fetches the upload resource URL and token and caches them in preferences; the upload
        // success callbacks read this URL back as the prefix of photoFilePath.
        addSubscribe(helper.getUploadImgUrl()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UploadImgUrlBean>>() {
                    @Override
                    public void onNext(BaseBean<UploadImgUrlBean> bean) {
                        super.onNext(bean);
                        SharedPreferencesUtil.getInstance(mContext).setQiniuUrl(bean.getDataCollection().getResourceUrl());
                        SharedPreferencesUtil.getInstance(mContext).setQiniuToken(bean.getDataCollection().getToken());
                    }
                }));
    }


    @OnClick({R.id.back, R.id.next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next_btn:
                // An uploaded photo and a chosen job are both required before the form is submitted.
                if (photoFile == null || photoFilePath == null) {
                    // photoFilePath is still null while an upload is pending or after it failed,
                    // so the same upload hint is shown in those cases too.
                    ToastUtil.shortShow(getString(R.string.tip_upload_avatar));
                    return;
                }
                if (jobStr.isEmpty()) {
                    ToastUtil.shortShow(getString(R.string.tip_choose_job));
                    return;
                }
                certifiedAnchor();//上传认证
                break;
        }
    }

    /**
     * 选择头像
     */
    @OnClick(R.id.authentication_photo)
    void uploadPhoto() {
        // Opens the camera directly for a single image compressed at quality 70; the result comes
        // back through onActivityResult with request code 112.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .isCamera(true)
                .isCompress(true)
                .isPreviewVideo(false)
                .compressQuality(70)//压缩图片质量
                .maxSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(112);
    }

    @Override
    public void takeSuccess(TResult result) {
        if (result != null) {
            // Clearing photoFilePath before uploading stops a submit from sending the previous
            // photo's URL while this one uploads.
            photoFile = new File(result.getImage().getOriginalPath());
            photoFilePath = null;
            ImageUtil.showCircleImg(userPhoto, photoFile);
            QiniuUploadManager manager = new QiniuUploadManager();
            manager.init(this).setOnUploadComplete(new QiniuUploadManager.OnUploadComplete() {
                @Override
                public void success(String key, ResponseInfo info, JSONObject response) throws JSONException {
                    // The final URL is the cached resource URL with the response's key appended;
                    // if the response lacks key, getString throws JSONException and photoFilePath
                    // stays null.
                    photoFilePath = SharedPreferencesUtil.getInstance(AuthenticationSimpleActivity.this).getQiniuUrl() + response.getString("key");
                }

                @Override
                public void fail() {
                    // The toast is posted through runOnUiThread; photoFilePath remains null, so
                    // submitting stays blocked.
                    runOnUiThread(() -> ToastUtil.shortShow("upload fail"));
                }
            }).upload(photoFile);
        } else {
            Log.e("result", "null");
        }
    }

    /**
     * 选择年龄
     */
    @OnClick(R.id.auth_age)
    void setAge() {
        //收起键盘
        closeKeyboard();

        // Index i of the list holds age 20 + i, so picker index 0 is 20 and index 30 is 50.
        List<Integer> ageList = new ArrayList<>();
        for (int i = 20; i <= 50; i++) {
            ageList.add(i);
        }

        OptionsPickerUtil<Integer> optionsPickerUtil = new OptionsPickerUtil<>();
        optionsPickerUtil.init(AuthenticationSimpleActivity.this);
        optionsPickerUtil.setSelectListener((options1, option2, options3, v) -> {
                    age = ageList.get(options1);
                    authAge.setText(age + LanguageUtil.getStringByLocale(this, R.string.text_age_unit_1));
                }
        );
        optionsPickerUtil.setDataList(ageList).show();
    }

    /**
     * 选择职业
     */
    @OnClick(R.id.auth_job)
    void chooseJob() {
        // The job list is requested anew on every tap, with the user header from Tools sent as the
        // request argument.
        addSubscribe(helper.getJobList(Tools.getUserHeadHttp(mContext))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<JobBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<JobBean>> bean) {
                        super.onNext(bean);
                        List<String> jobList = new ArrayList<>();
                        OptionsPickerUtil<String> optionsPickerUtil = new OptionsPickerUtil<>();
                        //将获取的数据放进一个集合中
                        for (JobBean item : bean.getDataCollection()) {
                            // jobList is built in the same order as the response list, so one
                            // picker index selects both the name and, below, its code.
                            jobList.add(item.getJobName());
                        }
                        //根据集合中的数据 展示选择器
                        optionsPickerUtil.init(AuthenticationSimpleActivity.this);
                        optionsPickerUtil.setSelectListener((options1, option2, options3, v) -> {
                                    authJob.setText(jobList.get(options1));
                                    jobStr = jobList.get(options1);
                                    // Indexing the response list again takes the code that belongs
                                    // to the shown name; for example, choosing index 2 sets jobStr
                                    // to the third name and jobCode to the third item's code.
                                    jobCode = bean.getDataCollection().get(options1).getJobCode();
                                }
                        );
                        optionsPickerUtil.setDataList(jobList);
                        optionsPickerUtil.show();
                    }
                }));
    }

    /**
     * 认证
     */
    private void certifiedAnchor() {
        // The loading dialog is dismissed in both onNext and onError, so a failed request does not
        // leave it open.
        showLoading("upload...");
        Map<String, Object> param = new HashMap<>();
        param.put("head", Tools.getUserHeadHttp(mContext));
        // The remote photo URL goes under videoPath and the job code under customJobName; these
        // key names are what the request carries.
        param.put("videoPath", photoFilePath); //头像照片
        param.put("customJobName", jobCode); //职业code
        param.put("userAge", age);
        addSubscribe(helper.certifiedAnchor(param)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        dismissLoading();
                        //认证已经提交，等待审核
                        UserBean userBean = SharedPreferencesUtil.getInstance(mContext).getUserBean();
                        //提交审核
                        userBean.setIsVideoAudit(3);
                        // The user with audit state 3 is written back, so later reads of the
                        // cached user see the submission.
                        SharedPreferencesUtil.getInstance(mContext).setUserBean(userBean);
                        ToastUtil.shortShow(bean.getResultMessage());
                        startActivity(new Intent(AuthenticationSimpleActivity.this, AuthenticationCompleteActivity.class));
                        // This screen is finished after the completion screen starts, so back does
                        // not return to the form.
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoading();
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled; a cancelled camera leaves the earlier photo and URL
        // as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 112:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first picked item is read, since the picker allows one; its
                    // compressed path is used, and a null or empty path leaves the state
                    // unchanged.
                    String selectPath = selectList.get(0).getCompressPath();
                    if (selectPath!=null&&!selectPath.isEmpty()){
                        photoFile = new File(selectPath);
                        // Same sequence as takeSuccess: clear the remote URL, show the image, then
                        // upload and set the URL on success.
                        photoFilePath = null;
                        ImageUtil.showCircleImg(userPhoto, photoFile);
                        QiniuUploadManager manager = new QiniuUploadManager();
                        manager.init(this).setOnUploadComplete(new QiniuUploadManager.OnUploadComplete() {
                            @Override
                            public void success(String key, ResponseInfo info, JSONObject response) throws JSONException {
                                photoFilePath = SharedPreferencesUtil.getInstance(AuthenticationSimpleActivity.this).getQiniuUrl() + response.getString("key");
                            }

                            @Override
                            public void fail() {
                                runOnUiThread(() -> ToastUtil.shortShow("upload fail"));
                            }
                        }).upload(photoFile);
                    }
                    break;
            }
        }
    }
}
