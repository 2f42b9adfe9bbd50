/*
 * Shows the typed description's length out of 200 as it changes, lets the user pick one screenshot
 * from the gallery and shows it rounded, and on the menu button checks the e-mail before thanking
 * the user and closing.
 */
package com.ll.spicechat.billing;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.jph.takephoto.model.TResult;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.ToastUtil;

/**
 * Recharge problem form: a reason, a description, a screenshot and a contact e-mail. The server
 * has no feedback API, so a valid form is only acknowledged and the screen closes.
 */
public class RechargeFeedbackActivity extends SimpleActivity {
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    TextView menu;
    @BindView(R.id.r1)
    RadioButton r1;
    @BindView(R.id.r2)
    RadioButton r2;
    @BindView(R.id.r3)
    RadioButton r3;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.add_feedback_img)
    ImageView addFeedbackImg;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.feedback_reason)
    EditText feedbackReason;
    @BindView(R.id.feedback_email_edit)
    EditText feedbackEmailEdit;

    @Override
    protected int getLayout() {
        return R.layout.act_recharge_feedback;
    }

    @Override
    protected void initEventAndData() {
        // Gives the title bar room for the status bar, which the ImmersionBar set up in
        // SimpleActivity draws over.
        ImmersionBar.setTitleBar(this, layout);
        title.setText(getString(R.string.title_feedback));
        menu.setText(getString(R.string.dialog_confirm));
        // Starts at 0 of 200; the watcher below keeps it current.
        textNumber.setText(getString(R.string.text_number, 0, 200));
        feedbackReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: after typing 15 characters, the counter is formatted from 15 and 200
                // through R.string.text_number.
                textNumber.setText(getString(R.string.text_number, s.length(), 200));
            }
        });
    }

    @OnClick(R.id.menu)
    void save() {
        String email = feedbackEmailEdit.getText().toString();
        // An empty address and a malformed one get different toasts.
        if (email.isEmpty()) {
            ToastUtil.shortShow(getString(R.string.tip_empty_email));
            return;
        }
        if (!email.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")) {
            ToastUtil.shortShow(getString(R.string.tip_incorrect_email));
            return;
        }
        ToastUtil.shortShow(getString(R.string.feedback_thanks));
        finish();
    }

    @OnClick({R.id.back, R.id.add_feedback_img})
    void onViewClicked(View view) {
        if (view.getId() == R.id.add_feedback_img) {
            // The pick comes back through the activity result that SimpleActivity forwards to
            // takePhoto, and then reaches takeSuccess below.
            takePhoto.onPickFromGallery();
        } else {
            // The only other bound id here is back.
            finish();
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        if (result != null) {
            // Shows the original file's path, and a new pick replaces the previous image.
            ImageUtil.showRoundImg(addFeedbackImg, result.getImage().getOriginalPath());
        }
    }
}
