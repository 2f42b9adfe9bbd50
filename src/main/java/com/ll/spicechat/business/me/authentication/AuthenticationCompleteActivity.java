/*
 * Shows a review-status screen. On start it reads an int extra, passes the top layout to
 * ImmersionBar.setTitleBar, and fills the title and tip text; the back view closes the screen.
 */
package com.ll.spicechat.business.me.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.Constants;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.utils.LanguageUtil;

public class AuthenticationCompleteActivity extends SimpleActivity {

    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tips_img)
    ImageView tipsImg;
    @BindView(R.id.tips)
    TextView tips;

    private int isVideoAudit;

    @Override
    protected int getLayout() {
        return R.layout.act_auth_complete;
    }

    @Override
    protected void initEventAndData() {
        // Stays -1 when the starting intent carries no value under Constants.EXTRA_KEY.
        isVideoAudit = getIntent().getIntExtra(Constants.EXTRA_KEY, -1);
        ImmersionBar.setTitleBar(this, layout);
        // An empty language code on the stored user selects text through
        // LanguageUtil.getStringByLocale. Any other code reads the same two strings from the
        // activity's resources with getString.
        if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getLangCode().isEmpty()) {
            title.setText(LanguageUtil.getStringByLocale(this, R.string.title_review_status));
            tips.setText(LanguageUtil.getStringByLocale(this, R.string.text_1));
        }else {
            title.setText(getString(R.string.title_review_status));
            tips.setText(getString(R.string.text_1));
        }
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
