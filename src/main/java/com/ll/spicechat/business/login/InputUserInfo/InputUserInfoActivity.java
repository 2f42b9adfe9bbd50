/*
 * Collects a new user's nickname, age, sex and optional avatar, then hands the profile to the
 * presenter for saving. The form starts from the UserBean cached in shared preferences, and the
 * age picker, radio group and photo chooser write into the age, sex and photoFile fields. Pressing
 * next validates the form, copies those values into the bean and asks for confirmation. Confirming
 * either commits the bean directly or first requests an upload URL, after which setUploadImgUrl
 * sends the file and bean. The presenter reports success through onComplete, which opens the main
 * screen and closes this one.
 */
package com.ll.spicechat.business.login.InputUserInfo;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.bean.UploadImgUrlBean;
import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.jph.takephoto.model.TResult;
import com.ll.spicechat.R;
import com.ll.spicechat.base.BaseActivity;
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.LanguageUtil;
import com.ll.spicechat.utils.OptionsPickerUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InputUserInfoActivity extends BaseActivity<InputUserInfoPresenter> implements
        InputUserInfoContract.View, View.OnClickListener {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.user_photo)
    ImageView userPhoto;
    @BindView(R.id.edit_user_name)
    EditText editUserName;
    @BindView(R.id.tv_user_age)
    TextView tvUserAge;
    @BindView(R.id.man)
    RadioButton man;
    @BindView(R.id.woman)
    RadioButton woman;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.next_btn)
    TextView nextBtn;

    /**
     * Age shown before any pick. It lies inside the picker's 20–50 range, and initEventAndData
     * writes it into the bean so the bean has an age even if the picker is never opened.
     */
    private int age = 21;
    /**
     * Holds 1 for the man button and 2 for the woman button. It changes only when the radio group
     * reports a new checked id, so it stays 1 until then.
     */
    private int sex = 1;

    /**
     * Set by takeSuccess. If it is still null at confirmation, the profile is committed without an
     * image.
     */
    private File photoFile;
    /**
     * The cached user, read in initEventAndData and filled in by the picker and by next. Both of
     * those call its setters without a null check, so both need a cached user to exist.
     */
    private UserBean userBean;

    @Override
    protected int getLayout() {
        return R.layout.act_input_user_layout;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, mBack);
        // Pre-fills the nickname from the stored profile. Without a stored profile, only the age
        // label is set.
        userBean = SharedPreferencesUtil.getInstance(mContext).getUserBean();
        if (userBean != null) {
            editUserName.setText(userBean.getNickName());
            userBean.setUserAge(age);
        }
        tvUserAge.setText(age + "");
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Any other checked id leaves sex as it was.
            switch (checkedId) {
                case R.id.man:
                    sex = 1;
                    break;
                case R.id.woman:
                    sex = 2;
                    break;
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.user_photo)
    void choosePhoto() {
        // The sheet is rebuilt on every tap. It goes into the inherited dialog field, which
        // onClick dismisses, and all three options route to this activity's onClick.
        mBottomSheetDialog = new BottomSheetDialog(this);
        View mViewDialog = LayoutInflater.from(this).inflate(R.layout.dialog_choice_img, null, false);
        mViewDialog.findViewById(R.id.photo).setOnClickListener(this);
        mViewDialog.findViewById(R.id.camera).setOnClickListener(this);
        mViewDialog.findViewById(R.id.cancel).setOnClickListener(this);
        mBottomSheetDialog.setContentView(mViewDialog);
        mBottomSheetDialog.show();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.camera:
                // Both the camera and the gallery option crop to 400 by 400 through takePhoto, and
                // the picture comes back in takeSuccess. The sheet is dismissed right after the
                // pick is launched.
                takePhoto.onPickFromCaptureWithCrop(ImageUtil.getTargetImageUri(), getCropOptions(400, 400));
                mBottomSheetDialog.dismiss();
                break;
            case R.id.cancel:
                mBottomSheetDialog.dismiss();
                break;
            case R.id.photo:
                takePhoto.onPickFromGalleryWithCrop(ImageUtil.getTargetImageUri(true), getCropOptions(400, 400));
                mBottomSheetDialog.dismiss();
                break;

        }
    }

    @OnClick(R.id.tv_user_age)
    void birthday() {
        closeKeyboard();
        List<Integer> options1Items = new ArrayList<>();
        // Ages 20 to 50 inclusive give 31 entries, so picker index n maps to age 20 + n; for
        // example, index 5 gives 25.
        for (int i = 20; i <= 50; i++) {
            options1Items.add(i);
        }
        new OptionsPickerUtil<Integer>().init(this)
                .setSelectListener((options1, options2, options3, v) -> {
                    tvUserAge.setText(options1Items.get(options1) + "");
                    age = options1Items.get(options1);
                    // Mirrors the pick into the bean so the stored age matches the label.
                    userBean.setUserAge(age);
                })
                .setDataList(options1Items)
                .show();
    }

    @Override
    public void takeSuccess(TResult result) {
        if (result != null) {
            // Keeps the path that TResult reports as the original. A null result is only logged,
            // and any earlier photo remains selected.
            photoFile = new File(result.getImage().getOriginalPath());
            ImageUtil.showRoundImg(userPhoto, photoFile);
        } else {
            Log.e("result", "null");
        }
    }

    @OnClick(R.id.next_btn)
    void next() {
        // The nickname is checked untrimmed and stored trimmed. Values reach the bean only after
        // both checks pass, and nothing is sent until the dialog is confirmed.
        if (editUserName.getText().toString().isEmpty()) {
            ToastUtil.shortShow(getString(R.string.tip_upload_nickname));
            return;
        }
        if (age == 0) {
            ToastUtil.shortShow(getString(R.string.tip_upload_age));
            return;
        }
        userBean.setUserAge(age);
        userBean.setNickName(editUserName.getText().toString().trim());
        userBean.setSex(sex);
        showDialog();
    }

    private void showDialog() {
        // Every label is looked up for the device's current language code.
        String thisSex = LanguageUtil.getStringByLocale(this,
                R.string.input_user_man,
                Locale.getDefault().getLanguage());
        String sex_other = LanguageUtil.getStringByLocale(this,
                R.string.input_user_woman,
                Locale.getDefault().getLanguage());
        String title = LanguageUtil.getStringByLocale(this,
                R.string.input_user_sex_tip,
                Locale.getDefault().getLanguage());
        String ok = LanguageUtil.getStringByLocale(this,
                R.string.dialog_confirm,
                Locale.getDefault().getLanguage());
        String cancel = LanguageUtil.getStringByLocale(this,
                R.string.cancel,
                Locale.getDefault().getLanguage());
        // The sex named in the message comes from the man button's checked state, not from the sex
        // field, so an unchecked man button shows the woman label. The message reads title + " " +
        // label + "?".
        if (!man.isChecked()) {
            thisSex = sex_other;
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.star_show_dialog_layout, null);
        AlertDialog mDialog = new AlertDialog.Builder(this).create();
        inflate.findViewById(R.id.cancel).setOnClickListener(v -> {
            mDialog.dismiss();
        });
        inflate.findViewById(R.id.ok).setOnClickListener(v -> {
            // With a photo, the upload URL is fetched first and setUploadImgUrl continues the
            // chain. Without a photo, the profile is committed directly. The dialog closes in
            // both cases.
            mDialog.dismiss();
            if (photoFile != null) {
                mPresenter.getUploadImgUrl();
            } else {
                mPresenter.commit(userBean);
            }
        });
        ((TextView) inflate.findViewById(R.id.cancel)).setText(cancel);
        ((TextView) inflate.findViewById(R.id.ok)).setText(ok);
        ((TextView) inflate.findViewById(R.id.message)).setText(title + " " + thisSex + "?");
        mDialog.setView(inflate);
        mDialog.show();
    }

    @Override
    public void setUploadImgUrl(UploadImgUrlBean bean) {
        // The URL bean is not read here. This callback only moves the chain forward by sending the
        // photo and the profile together.
        mPresenter.commitFile(photoFile, userBean);
    }

    @Override
    public void onComplete(UserBean userBean, int loadAgainEmpty) {
        // EXTRA_KEY is always true, while the source flag is true only when loadAgainEmpty is
        // exactly 1, so 0 or 2 give false. finish() removes this screen from the back stack.
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra(Constants.EXTRA_KEY, true);
        intent.putExtra(Constants.EXTRA_KEY_SOURCE_OTHER, loadAgainEmpty == 1);
        intent.putExtra("sex", sex);
        startActivity(intent);
        finish();
    }

    private void setLanguage() {
        String language = Locale.getDefault().getLanguage();
        // Sends the device language code with the user header. Only a result code of 1 writes the
        // code into the cached UserBean, which is re-read first so its other stored fields are
        // kept.
        helper.changeLanguage(Tools.getUserHeadHttp(mContext), language)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(this) {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        if (bean.getResultCode() == 1) {
                            UserBean userBean = SharedPreferencesUtil.getInstance(mContext).getUserBean();
                            userBean.setLangCode(language);
                            SharedPreferencesUtil.getInstance(mContext).setUserBean(userBean);
                        }
                    }
                });
    }

    @Override
    public Context getAppContext() {
        // The activity itself serves as the presenter's context.
        return this;
    }
}
