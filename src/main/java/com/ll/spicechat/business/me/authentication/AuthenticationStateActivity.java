/*
 * Shows the authentication-state screen: it places the title bar under the status bar via
 * ImmersionBar, sets the localized title, and closes on back.
 */
package com.ll.spicechat.business.me.authentication;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;

public class AuthenticationStateActivity extends SimpleActivity {
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView mTitle;

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        mTitle.setText(getString(R.string.auth_state_title));
    }

    @OnClick({R.id.back, R.id.copy_1, R.id.copy_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.copy_1:
            case R.id.copy_2:
                break;
        }
    }

    /**
     * The layout must contain layout, title, back, copy_1 and copy_2, because the binding looks
     * each one up as required and fails if any is missing.
     */
    @Override
    protected int getLayout() {
        return R.layout.act_authentication_state_layout;
    }
}
