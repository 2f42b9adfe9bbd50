/*
 * Edits one text value for the caller and returns it. The "type" extra becomes the title and
 * selects the length limit, and "value" is the starting text. A counter shows the current length
 * against the limit. Saving through the menu or the back button returns the edited text as "value"
 * with RESULT_OK and finishes.
 */
package com.ll.spicechat.business.me.user_info;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;

/**
 * 签名/个人介绍
 */
public class SettingIntroduceActivity extends SimpleActivity  {
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.menu)
    TextView tvMenu;

    @BindView(R.id.edt_introduce)
    EditText edtIntroduce;

    @BindView(R.id.number_tips)
    TextView numberTips;
    /**
     * Maximum length: 20 by default, 50 when the type equals the introduction label.
     */
    private int count = 20;

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        // Both extras must be present; a null "type" or "value" throws NullPointerException here
        // or below.
        if (getIntent().getStringExtra("type").equals(getString(R.string.me_info_introduce))) {
            count = 50;
        }
        // The length filter and the counter share the limit, so the text can never outgrow the
        // counter. For example, a 12-character value with count 50 formats the counter with 12 and
        // 50.
        edtIntroduce.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        tvTitle.setText(getIntent().getStringExtra("type"));
        edtIntroduce.setText(getIntent().getStringExtra("value"));
        tvMenu.setText(getString(R.string.menu_save));
        numberTips.setText(getString(R.string.text_number, getIntent().getStringExtra("value").length(), count));
        edtIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Here count is the field, not the parameter of the same name in onTextChanged.
                if (s!=null&&s.length()<=count){
                    numberTips.setText(getString(R.string.text_number, s.length(), count));
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.act_setting_introduce_layout;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Back also saves, so leaving never discards the edit.
        save();
    }

    @OnClick(R.id.menu)
    public void save() {
        closeKeyboard();
        Intent intent=new Intent();
        intent.putExtra("value",edtIntroduce.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }


}
