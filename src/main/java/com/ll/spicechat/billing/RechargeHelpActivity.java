/*
 * Shows a billing help screen with the current user's show id and handles three taps. One opens
 * the feedback screen, one copies a fixed support address to the clipboard and shows a toast, and
 * one closes the screen. getLayout supplies the layout, and the annotated fields and the click
 * method are wired through ButterKnife.
 */
package com.ll.spicechat.billing;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.utils.ToastUtil;

public class RechargeHelpActivity extends SimpleActivity {


    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.feedback)
    TextView feedback;

    @BindView(R.id.show_id)
    TextView showId;
    @Override
    protected void initEventAndData() {
        // Gives the title layout the immersive status-bar offset.
        ImmersionBar.setTitleBar(RechargeHelpActivity.this,layout);
        title.setText(getString(R.string.billing_help_1));
        // String.valueOf keeps setText from treating a numeric id as a string resource id.
        showId.setText(String.valueOf(SharedPreferencesUtil.getInstance(this).getUserBean().getShowId()));
    }

    @OnClick({R.id.back,R.id.copy, R.id.feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                // Opens the feedback screen on top of this one, which stays in the back stack.
                startActivity(new Intent(this, RechargeFeedbackActivity.class));

                break;
            case R.id.copy:
                // Puts a plain-text clip labelled "Label" on the primary clipboard, then confirms
                // with a toast.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", "help@support.example");
                cm.setPrimaryClip(mClipData);
                ToastUtil.shortShow(getString(R.string.billing_help_15));
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.act_recharge_help;
    }

}
