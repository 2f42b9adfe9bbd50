/*
 * Lets the user report a seller by collecting a contact email, a reason with a live count out of
 * 200, one of seven radio choices and optional gallery pictures, then sending them to the server.
 * initEventAndData reads the seller id from the intent and wires the radio and counter listeners.
 * takeSuccess adds each picked file to pictureList. commit checks the email, uploads every picture
 * and calls commitComplaint with the comma-joined URLs only after all uploads report success. The
 * chosen reason type is kept in fackOrderId and read when the complaint is sent.
 */
package com.ll.spicechat.business.profire;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.Constants;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.jph.takephoto.model.TResult;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.QiniuUploadManager;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintActivity extends SimpleActivity implements View.OnClickListener {

    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    TextView menu;

    @BindView(R.id.complaint_email_edit)
    EditText complaintEmailEdit;//邮箱
    @BindView(R.id.complaint_reason)
    EditText complaintReasonEdit;//理由
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;//单选按钮组
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.add_complaint_img)
    ImageView addImg;
    /**
     * Taken from the intent extra and sent unchanged, so it is -1 when the extra is missing.
     */
    private int sellerId;
    /**
     * Starts at "1" so a value is sent even if the checked-change listener never fires; the
     * listener replaces it with "1" to "7".
     */
    private String fackOrderId = "1";
    /**
     * Stays null until the first picture is picked, and null means commit skips uploading; each
     * pick appends and nothing clears it, so picking again adds a picture rather than replacing
     * one.
     */
    private List<File> pictureList;

    @Override
    protected int getLayout() {
        return R.layout.act_complaint;
    }

    @Override
    protected void initEventAndData() {
        sellerId = getIntent().getIntExtra(Constants.EXTRA_KEY, -1);
        // commitComplaint calls helper, so it depends on this assignment having run first.
        helper = DefaultApplication.getAppComponent().retrofitHelper();
        ImmersionBar.setTitleBar(this, layout);
        title.setText(getString(R.string.text_report));
        menu.setText(getString(R.string.dialog_confirm));
        textNumber.setText(getString(R.string.text_number, 0, 200));
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside radio_1 to radio_7 leaves fackOrderId at its previous value.
                switch (checkedId) {
                    case R.id.radio_1:
                        fackOrderId = "1";
                        break;
                    case R.id.radio_2:
                        fackOrderId = "2";
                        break;
                    case R.id.radio_3:
                        fackOrderId = "3";
                        break;
                    case R.id.radio_4:
                        fackOrderId = "4";
                        break;
                    case R.id.radio_5:
                        fackOrderId = "5";
                        break;
                    case R.id.radio_6:
                        fackOrderId = "6";
                        break;
                    case R.id.radio_7:
                        fackOrderId = "7";
                        break;
                }
            }
        });
        complaintReasonEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Past 200 characters the counter is not updated, so typing a 201st character
                    // leaves it showing 200 of 200.
                    if (s.length() <= 200) {
                        textNumber.setText(getString(R.string.text_number, s.length(), 200));
                    }
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.menu)
    void commit() {
        // The empty check runs first so blank input gets its own message rather than the format
        // message.
        if (complaintEmailEdit.getText().toString().isEmpty()) {
            ToastUtil.shortShow(getString(R.string.tip_empty_email));
            return;
        }
        if (!complaintEmailEdit.getText().toString().matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")) {
            ToastUtil.shortShow(getString(R.string.tip_incorrect_email));
            return;
        }
        showErrorMsg("commit...");
        // With no pictures there is nothing to upload, so the complaint goes out at once with an
        // empty url.
        if (pictureList == null) {
            commitComplaint("");
            return;
        }
        // A one-element array lets the anonymous callback change the counter, since a captured
        // local int cannot be reassigned.
        final int[] count = {0};
        StringBuffer urls = new StringBuffer();
        QiniuUploadManager qiniuUploadManager = new QiniuUploadManager();
        qiniuUploadManager.init(this);
        for (File file : pictureList) {
            qiniuUploadManager.setOnUploadComplete(new QiniuUploadManager.OnUploadComplete() {
                @Override
                public void success(String token, ResponseInfo info, JSONObject response) throws JSONException {
                    // Each success appends the stored base URL, the key from the upload response
                    // and a comma.
                    urls.append(SharedPreferencesUtil.getInstance(mContext).getQiniuUrl()).append(response.getString("key")).append(",");
                    count[0]++;
                    // The complaint is sent only when successes equal the number of pictures: two
                    // uploads give "u1,u2," and the substring drops the trailing comma to give
                    // "u1,u2". A failed upload only shows a toast, so the count never reaches the
                    // size and nothing is sent.
                    if (count[0] == pictureList.size()) {
                        commitComplaint(urls.toString().substring(0, urls.length() - 1));
                    }
                }

                @Override
                public void fail() {
                    // The toast is posted through runOnUiThread so it is shown on the UI thread
                    // whatever thread reports the failure.
                    runOnUiThread(() -> ToastUtil.shortShow("upload fail"));
                }
            }).upload(file);
        }
    }

    private void commitComplaint(String url) {

        // The request key is the MD5 of "complainCreate", the user id, sellerId, 0 and a fixed
        // suffix joined as one string; the 0 matches the orderNo sent below.
        String key = Tools.md5("complainCreate" + SharedPreferencesUtil.getInstance(this.mContext).getUserId() + sellerId + 0 + "COMPLAINT_SALT_PLACEHOLDER");
        Map<String, Object> map = new HashMap<>();
        map.put("head", Tools.getUserHeadHttp(mContext));
        map.put("sellerId", sellerId);
        map.put("fackOrderId", fackOrderId);
        map.put("contactInfo", complaintEmailEdit.getText().toString());
        map.put("reason", complaintReasonEdit.getText().toString());
        map.put("orderNo", 0);
        map.put("url", url);
        map.put("key", key);
        // On a successful response the loading view is dismissed, a toast is shown and the screen
        // closes.
        helper.createComplaint(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(this) {
                    @Override
                    public void onNext(BaseBean value) {
                        super.onNext(value);
                        dismissLoading();
                        ToastUtil.shortShow("Success！");
                        finish();
                    }
                });
    }

    @OnClick(R.id.add_complaint_img)
    void choosePhoto() {
        // The picked image comes back through takeSuccess.
        takePhoto.onPickFromGallery();
    }

    @Override
    public void takeSuccess(TResult result) {
        if (result != null) {
            if (pictureList == null) pictureList = new ArrayList<>();
            pictureList.add(new File(result.getImage().getOriginalPath()));
            // The preview shows only the latest pick, although every pick stays in pictureList.
            ImageUtil.showRoundImg(addImg, result.getImage().getOriginalPath());
        }
    }
}
