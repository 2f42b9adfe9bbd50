/*
 * Runs the first step of an authentication flow centred on a profile photo. On start it requests
 * upload settings and stores the returned resource URL and token in SharedPreferencesUtil. It also
 * localizes every label and takes the current portrait from the stored user. Initially the next
 * button is enabled only when the user's default-portrait flag is nonzero. Picking an image
 * replaces photoPath, shows it round, and sets the button state from whether the new path is
 * empty. Next hands photoPath to AuthenticationNewSimpleStep2Activity and closes this screen.
 */
package com.ll.spicechat.business.me.authentication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.bean.UploadImgUrlBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.LanguageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.widget.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class AuthenticationNewSimpleActivity extends SimpleActivity {
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.auth_1)
    ImageView auth1;
    @BindView(R.id.auth_tips_1)
    TextView authTips1;
    @BindView(R.id.auth_2)
    ImageView auth2;
    @BindView(R.id.auth_tips_2)
    TextView authTips2;
    @BindView(R.id.auth_3)
    ImageView auth3;
    @BindView(R.id.auth_tips_3)
    TextView authTips3;
    @BindView(R.id.auth_4)
    ImageView auth4;
    @BindView(R.id.auth_tips_4)
    TextView authTips4;
    @BindView(R.id.auth_5)
    ImageView auth5;
    @BindView(R.id.auth_6)
    ImageView auth6;
    @BindView(R.id.user_photo)
    ImageView userPhoto;
    @BindView(R.id.choose_photo)
    TextView choosePhoto;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.auth_simple_1)
    TextView authSimple1;
    @BindView(R.id.auth_simple_2)
    TextView authSimple2;
    @BindView(R.id.auth_simple_3)
    TextView authSimple3;
    @BindView(R.id.auth_simple_4)
    TextView authSimple4;
    @BindView(R.id.auth_simple_5)
    TextView authSimple5;
    @BindView(R.id.auth_simple_6)
    TextView authSimple6;

    /**
     * Photo value handed to step 2. It starts empty, is then set from the stored user's portrait,
     * and is replaced by any image picked in onActivityResult.
     */
    private String photoPath = "";

    @Override
    protected int getLayout() {
        return R.layout.act_authentication_new_layout;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(AuthenticationNewSimpleActivity.this, layout);
        // The screen does not wait for this request: it goes through RxUtil's scheduler helper and
        // is registered with addSubscribe. onNext only writes the resource URL and token into
        // preferences, and nothing on screen changes when it completes.
        addSubscribe(helper.getUploadImgUrl()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UploadImgUrlBean>>() {
                    @Override
                    public void onNext(BaseBean<UploadImgUrlBean> response) {
                        super.onNext(response);
                        SharedPreferencesUtil.getInstance(AuthenticationNewSimpleActivity.this.mContext).setQiniuUrl(response.getDataCollection().getResourceUrl());
                        SharedPreferencesUtil.getInstance(AuthenticationNewSimpleActivity.this.mContext).setQiniuToken(response.getDataCollection().getToken());
                    }
                }));


        // An empty language code reads each label through LanguageUtil.getStringByLocale, and any
        // other code uses getString. Both branches set the same twelve views with the same string
        // ids.
        if(SharedPreferencesUtil.getInstance(mContext).getUserBean().getLangCode().isEmpty()){
            title.setText(LanguageUtil.getStringByLocale(this,R.string.auth_title));
            nextBtn.setText(LanguageUtil.getStringByLocale(this,R.string.authentication_next));
            authTips1.setText(LanguageUtil.getStringByLocale(this,R.string.new_auth_tip_1));
            authTips2.setText(LanguageUtil.getStringByLocale(this,R.string.new_auth_tip_2));
            authTips3.setText(LanguageUtil.getStringByLocale(this,R.string.new_auth_tip_3));
            authTips4.setText(LanguageUtil.getStringByLocale(this,R.string.new_auth_tip_4));
            authSimple1.setText(LanguageUtil.getStringByLocale(this,R.string.new_auth_tip_11));
            authSimple2.setText(LanguageUtil.getStringByLocale(this,R.string.new_auth_tip_12));
            authSimple3.setText(LanguageUtil.getStringByLocale(this,R.string.new_auth_tip_13));
            authSimple4.setText(LanguageUtil.getStringByLocale(this,R.string.new_auth_tip_14));
            authSimple5.setText(LanguageUtil.getStringByLocale(this,R.string.new_auth_tip_15));
            authSimple6.setText(LanguageUtil.getStringByLocale(this,R.string.new_auth_tip_16));
        }else {
            title.setText(getString( R.string.auth_title));
            nextBtn.setText(getString( R.string.authentication_next));
            authTips1.setText(getString( R.string.new_auth_tip_1));
            authTips2.setText(getString( R.string.new_auth_tip_2));
            authTips3.setText(getString( R.string.new_auth_tip_3));
            authTips4.setText(getString( R.string.new_auth_tip_4));
            authSimple1.setText(getString( R.string.new_auth_tip_11));
            authSimple2.setText(getString( R.string.new_auth_tip_12));
            authSimple3.setText(getString( R.string.new_auth_tip_13));
            authSimple4.setText(getString( R.string.new_auth_tip_14));
            authSimple5.setText(getString( R.string.new_auth_tip_15));
            authSimple6.setText(getString( R.string.new_auth_tip_16));
        }

        // When there is no stored user, photoPath keeps its empty default.
        if (SharedPreferencesUtil.getInstance(mContext).getUserBean() != null) {
            photoPath = SharedPreferencesUtil.getInstance(mContext).getUserBean().getPortrait();
        }

        // A flag of 0 greys the next button and makes it unclickable until a photo is picked. Any
        // other value enables the button and shows photoPath as a round image.
        if(SharedPreferencesUtil.getInstance(mContext).getUserBean().getDefaultPortraitFlag() == 0){
            nextBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gray_half_bg));
            nextBtn.setClickable(false);
        }else {
            nextBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.login_facebook_btn_shape_bg));
            nextBtn.setClickable(true);
            ImageUtil.showRoundImg(userPhoto, photoPath);
        }

    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }


    /**
     * 选择头像
     */
    @OnClick(R.id.choose_photo)
    void choosePhoto() {
        // Opens the gallery for images only, with a camera entry, compression at quality 70 and a
        // single pick. Request code 112 routes the result to onActivityResult, and the one-pick
        // limit is what lets that method read only the first item.
        PictureSelector.create(AuthenticationNewSimpleActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .isCompress(true)
                .isPreviewVideo(false)
                .compressQuality(70)
                .maxSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(112);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves photoPath and the button unchanged.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case 112:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // With at most one selection allowed, the first entry is the chosen image.
                    LocalMedia img = selectList.get(0);
                    if (img.getAndroidQToPath() != null) {
                        photoPath = img.getAndroidQToPath();
                    } else if (img.getPath().contains("content")) {
                        if (img.getCompressPath() == null) {
                            photoPath = img.getRealPath();
                        } else {
                            photoPath = img.getCompressPath();
                        }
                    } else {
                        photoPath = img.getPath();
                    }
                    // The image is shown before the path is checked. The button then follows the
                    // path: a non-empty value enables it with the active background, and null or
                    // empty greys and disables it.
                    ImageUtil.showRoundImg(userPhoto, photoPath);
                    if(photoPath !=null && !photoPath.isEmpty()){
                        nextBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.login_facebook_btn_shape_bg));
                        nextBtn.setClickable(true);
                    }else{
                        nextBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gray_half_bg));
                        nextBtn.setClickable(false);
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.next_btn)
    void nextBtn() {
        // Step 2 receives the path under the extra key "photoPath". This may still be the stored
        // portrait if no image was picked.
        Intent intent = new Intent(AuthenticationNewSimpleActivity.this, AuthenticationNewSimpleStep2Activity.class);
        intent.putExtra("photoPath",photoPath);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so pressing back in step 2 does not
        // return here.
        finish();
    }
}
