/*
 * Collects a form for another kind of authentication and returns it to the calling screen as a
 * single AuthOtherBean. Radio groups set the channel and contact type, and text watchers copy the
 * reason, speciality, email and account into the bean as the user types. The phone number is read
 * only on confirm. commit checks the fields in a fixed order, shows a toast at the first failure,
 * and otherwise returns the bean with result code 11 and finishes. Back asks for confirmation
 * before leaving without a result.
 */
package com.ll.spicechat.business.me.authentication;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.bean.other_host.AuthOtherBean;
import com.faceunity.nama.Constants;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.utils.DialogUtil;
import com.ll.spicechat.utils.ToastUtil;

public class AuthOtherActivity extends SimpleActivity {
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.menu)
    TextView menu;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.auth_channel)
    RadioGroup authChannel;
    @BindView(R.id.auth_contact_type)
    RadioGroup authContactType;
    @BindView(R.id.auth_auth_reason)
    EditText authAuthReason;
    @BindView(R.id.tv_reason_number)
    TextView tvReasonNumber;
    @BindView(R.id.auth_speciality)
    EditText authSpeciality;
    @BindView(R.id.tv_speciality_number)
    TextView tvSpecialityNumber;
    @BindView(R.id.auth_email)
    EditText authEmail;
    @BindView(R.id.auth_account)
    EditText authAccount;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.auth_phone)
    EditText authPhone;
    /**
     * Shared by every listener and by commit. It is created in initEventAndData, so the listeners
     * and commit depend on that having run first.
     */
    private AuthOtherBean otherBean;

    @Override
    protected int getLayout() {
        return R.layout.act_authentication_other_layout;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        title.setText(getString(R.string.title_fill_info));
        menu.setText(getString(R.string.dialog_confirm));
        // Both counters start at 0 of 50. The 50 is only shown here; this code does not cut input
        // to that length.
        tvReasonNumber.setText(getString(R.string.text_number, 0, 50));
        tvSpecialityNumber.setText(getString(R.string.text_number, 0, 50));
        // Created before any listener is registered, because each listener writes straight into
        // it.
        this.otherBean = new AuthOtherBean();
        // Maps radio_1 to radio_4 onto channel values 1 to 4. Any other id, such as the -1 a
        // RadioGroup reports when its selection is cleared, leaves the previous value in place.
        authChannel.setOnCheckedChangeListener((group, checkId) -> {
            switch (checkId) {
                case R.id.radio_1:
                    otherBean.setChannel(1);
                    break;
                case R.id.radio_2:
                    otherBean.setChannel(2);
                    break;
                case R.id.radio_3:
                    otherBean.setChannel(3);
                    break;
                case R.id.radio_4:
                    otherBean.setChannel(4);
                    break;
            }
        });
        // Same scheme for the contact type: radio_5 maps to 1 and radio_8 maps to 4.
        authContactType.setOnCheckedChangeListener((group, checkId) -> {
            switch (checkId) {
                case R.id.radio_5:
                    otherBean.setContactType(1);
                    break;
                case R.id.radio_6:
                    otherBean.setContactType(2);
                    break;
                case R.id.radio_7:
                    otherBean.setContactType(3);
                    break;
                case R.id.radio_8:
                    otherBean.setContactType(4);
                    break;
            }
        });
        authAuthReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the whole text on every edit, so the bean always mirrors the field.
                // Typing "hello" stores "hello" and shows 5 of 50.
                if (s != null) {
                    otherBean.setAuthReason(s.toString());
                    tvReasonNumber.setText(getString(R.string.text_number, s.length(), 50));
                }
            }
        });
        authSpeciality.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    otherBean.setSpeciality(s.toString());
                    tvSpecialityNumber.setText(getString(R.string.text_number, s.length(), 50));
                }
            }
        });
        authEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Stored as typed; the format is only checked in commit.
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    otherBean.setEmail(s.toString());
                }
            }
        });
        // The account is copied into the bean but commit never checks it, and it never checks the
        // channel or contact type either.
        authAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    otherBean.setAccount(s.toString());
                }
            }
        });
    }

    @OnClick({R.id.back})
    void back(View view) {
        // The negative button only dismisses the dialog. The positive button finishes with no
        // result set, so the caller receives no bean.
        DialogUtil util = new DialogUtil();
        util.init(this).setTitle(getString(R.string.title_prompt)).setMessage(getString(R.string.tip_abort_edit))
                .setNegativeButton(util::dismiss).setPositiveButton(() -> {
            this.finish();
        }).show(view);
    }

    @OnClick({R.id.menu})
    void commit() {
        // Checks run in order: reason, email, speciality, phone. Each failure returns at once, so
        // only the first problem is reported.
        if (otherBean.getAuthReason() == null || otherBean.getAuthReason().isEmpty()) {
            ToastUtil.shortShow("reason is null");
            return;
        }
        if (otherBean.getEmail() == null || otherBean.getEmail().isEmpty()) {
            ToastUtil.shortShow("email is null");
            return;
        } else if (!otherBean.getEmail().matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")) {
            ToastUtil.shortShow("email is invalid");
            return;
        }
        if (otherBean.getSpeciality() == null || otherBean.getSpeciality().isEmpty()) {
            ToastUtil.shortShow("Please show me what you are speciality at");
            return;
        }
        // The phone number has no watcher, so this read is the only place it reaches the bean.
        if (authPhone.getText().toString().isEmpty()) {
            ToastUtil.shortShow("phone number is null");
            return;
        }
        String phone = authPhone.getText().toString();
        otherBean.setPhoneNo(phone);
        Intent intent = new Intent();
        intent.putExtra(Constants.EXTRA_KEY_SOURCE, otherBean);
        // The caller reads the bean under Constants.EXTRA_KEY_SOURCE and tells this outcome apart
        // by result code 11.
        setResult(11, intent);
        finish();
    }
}
