/*
 * Lets the user pick a speech language and saves it to the server and to the cached user. The
 * starting language comes from the cached UserBean. Tapping the language row opens
 * SpeechLanguageActivity with request code 10010, and a pick returned with result code 10086
 * replaces currentBean and styles the row and the done button as active. Done does nothing until
 * currentBean is set. When the save response arrives, the language is written into the cached
 * UserBean, and the intent extras decide the next step: flag sends the anchor certification
 * request, while is_guide opens MainActivity. The screen finishes after the response, including on
 * error.
 */
package com.ll.spicechat.business.me.setting;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.entity.SpeechTypeBean;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.business.me.authentication.AuthenticationCompleteActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.HashMap;
import java.util.Map;

public class SettingSpeechActivity extends SimpleActivity {

    @BindView(R.id.choose_language)
    TextView chooseLanguage;
    @BindView(R.id.speech_tips)
    TextView speechTips;
    @BindView(R.id.done)
    TextView done;
    private SpeechTypeBean currentBean;
    /**
     * Read from the "flag" extra; when true, a save is followed by the certification request in
     * auth().
     */
    private boolean flag = false;
    /**
     * Both paths come from the "videoPath" and "portrait" extras and are used only as request
     * params in auth(); getStringExtra yields null when an extra is absent, which replaces the
     * empty default.
     */
    private String photoPath = "";
    private String authImagePath = "";
    private boolean isGuide = false; // 引导页设置语言
    @Override
    protected void initEventAndData() {
        flag = getIntent().getBooleanExtra("flag", false);
        isGuide= getIntent().getBooleanExtra("is_guide", false);
        photoPath = getIntent().getStringExtra("videoPath");
        authImagePath = getIntent().getStringExtra("portrait");

        // A language already stored on the cached user is preselected, so done is active at once
        // without a visit to the picker.
        if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getLanguagesVo() != null) {
            currentBean = SharedPreferencesUtil.getInstance(mContext).getUserBean().getLanguagesVo();
            chooseLanguage.setText(currentBean.getLanguageName());
            // The same active styling is applied in onActivityResult when a new language comes
            // back from the picker.
            chooseLanguage.setTextColor(Color.parseColor("#ffffff"));
            done.setTextColor(Color.parseColor("#ffffff"));
            done.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_half_fe307c));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.act_setting_speech;
    }
    @OnClick({R.id.choose_language,R.id.done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_language:
                Intent intent=new Intent(this,SpeechLanguageActivity.class);
                // The current pick, possibly null, is passed as "data" so the picker can highlight
                // its group by parentId.
                intent.putExtra("data",currentBean);
                startActivityForResult(intent,10010);
                break;
            case R.id.done:
                // With no language chosen there is nothing to send, so the tap is ignored.
                if (currentBean==null) return;
                save();
                break;
        }
    }

    private void save() {
        // Sends the value from Tools.getUserHeadHttp together with the chosen language id.
        addSubscribe(helper.saveLanguageUser(Tools.getUserHeadHttp(this), currentBean.getId())
                .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        // The result code is not checked here, so the chosen language is cached on
                        // the stored user whenever a response arrives.
                        UserBean userBean = SharedPreferencesUtil.getInstance(mContext).getUserBean();
                        userBean.setLanguagesVo(currentBean);
                        SharedPreferencesUtil.getInstance(mContext).setUserBean(userBean);
                        // flag takes precedence over isGuide; with neither set, the screen just
                        // closes back to its caller.
                        if(flag){
                            auth();
                        }else if(isGuide){
                            startActivity(new Intent(SettingSpeechActivity.this,MainActivity.class));
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed save still closes the screen and leaves the cached user
                        // unchanged.
                        finish();
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10086, which SpeechLanguageActivity sets when a language is tapped, is
        // accepted; pressing back there sets no result, so the current choice is kept.
        if(requestCode==10010&&resultCode==10086){
            currentBean=(SpeechTypeBean) data.getSerializableExtra("data");
            chooseLanguage.setText(currentBean.getLanguageName());
            chooseLanguage.setTextColor(Color.parseColor("#ffffff"));
            done.setTextColor(Color.parseColor("#ffffff"));
            done.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_half_fe307c));
        }
    }

    private void auth() {
        // Builds the certification request from the header value, the two paths from the intent
        // and the chosen language id.
        final Map<String, Object> params = new HashMap<>();
        params.put("head", Tools.getUserHeadHttp(mContext));
        params.put("videoPath", photoPath);
        params.put("portrait", authImagePath);
        params.put("languageId",currentBean.getId());
        addSubscribe(helper.certifiedAnchor(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        dismissLoading();
                        ToastUtil.shortShow(baseBean.getResultMessage());
                        // Audit state 3 is written to the cached user, and the completion screen
                        // opens, only when the server accepts the request.
                        if (baseBean.getResultCode() == 1) {
                            UserBean userBean = SharedPreferencesUtil.getInstance(mContext).getUserBean();
                            userBean.setIsVideoAudit(3);
                            SharedPreferencesUtil.getInstance(mContext).setUserBean(userBean);
                            startActivity(new Intent(SettingSpeechActivity.this, AuthenticationCompleteActivity.class));
                        }
                        // The screen closes whatever the result code is; a rejected request only
                        // shows the server message.
                        finish();
                    }
                }));
    }

}
