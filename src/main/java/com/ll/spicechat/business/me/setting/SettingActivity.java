/*
 * A settings screen. It shows a title and a fixed version label, hides the translate row for user
 * type 1, draws the speech switch from the stored user flag, and opens the other setting screens
 * on tap. Toggling the switch flips the icon at once, then sends the new state to the server. The
 * state is saved locally on success and the icon is reverted on failure or error. Logout asks the
 * server first; only a result code of 1 clears stored data, signs out of Google, opens the login
 * screen and closes this one. Requests use helper, which initEventAndData assigns, so they rely on
 * that having run.
 */
package com.ll.spicechat.business.me.setting;

import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.business.login.IndonesiaLoginActivity;
import com.ll.spicechat.business.login.googlelogin.GoogleLoginManager;
import com.ll.spicechat.business.me.contacts.BlackListActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.io.IOException;

import org.jsoup.Jsoup;

/**
 * desc : 系统设置
 */
public class SettingActivity extends SimpleActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.check_version)
    TextView mVersion;
    @BindView(R.id.translate_layout)
    RelativeLayout translateLayout;
    @BindView(R.id.translate_switch)
    ImageView aSwitch;//实时显示开关

    private String mLatestVersionName;
    /**
     * Starts true but is overwritten in initEventAndData from the stored speech flag, so the
     * default only shows until then.
     */
    private boolean isOpenDrive = true;//是否开启实时显示

    @Override
    protected int getLayout() {
        return R.layout.act_setting_system_layout;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        mTitle.setText(getString(R.string.title_setting));
        helper = DefaultApplication.getAppComponent().retrofitHelper();
        mVersion.setText("Version：1.0.38");
        // User type 1 only hides the row; the switch inside it is still set up below.
        if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 1) {
            translateLayout.setVisibility(View.GONE);
        }
        // Only a stored flag of exactly 1 counts as on; 0 or any other value shows the off icon.
        isOpenDrive = SharedPreferencesUtil.getInstance(mContext).getUserBean().getSpeechFlag() == 1;
        aSwitch.setImageDrawable(isOpenDrive ? getResources().getDrawable(R.drawable.open) : getResources().getDrawable(R.drawable.off));
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * These public View-taking handlers are not wired by SettingActivity_ViewBinding, which binds
     * only the switch and the back button.
     */
    public void onAccount(View view) {
        startActivity(new Intent(this, AccountAndSafeActivity.class));
    }

    public void onNotify(View view) {
        startActivity(new Intent(this, NotifyActivity.class));
    }

    public void onChoseLanguage(View view) {
        startActivity(new Intent(this, SettingLanguageActivity.class));
    }

    public void onChoseSpeech(View view) {
        startActivity(new Intent(this, SettingSpeechActivity.class));
    }

    public void onChangePrivacy(View view) {
        startActivity(new Intent(this, PrivacyActivity.class));
    }

    public void onBlackList(View view) {
        startActivity(new Intent(this, BlackListActivity.class));
    }

    public void clearCache(View view) {
        ToastUtil.shortShow(getString(R.string.dialog_clear_cache));
    }

    /**
     * Trace starting from on: a tap sets isOpenDrive to false and status to 0, shows the off icon
     * and the tip, then sends 0. Success stores flag 0. A failure code or an error sets
     * isOpenDrive to (0 == 0), which is true, and restores the on icon.
     */
    @OnClick(R.id.translate_switch)
    void translateSwitch() {
        isOpenDrive = !isOpenDrive;
        aSwitch.setImageDrawable(isOpenDrive ? getResources().getDrawable(R.drawable.open) : getResources().getDrawable(R.drawable.off));
        //实时翻译开关
        final int status = isOpenDrive ? 1 : 0;
        // status is captured as final, so each callback knows which value its own request sent
        // even if the user taps again before the reply.
        addSubscribe(helper.speechSwitch(Tools.getUserHeadHttp(mContext), status).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getResultCode() == 1) {
                            UserBean userBean = SharedPreferencesUtil.getInstance(mContext).getUserBean();
                            // The value this request sent is stored, whatever was tapped since.
                            userBean.setSpeechFlag(status);
                            SharedPreferencesUtil.getInstance(mContext).setUserBean(userBean);
                        } else {
                            ToastUtil.shortShow(baseBean.getResultMessage());
                            // Reverts to the state before this tap: status 0 means the tap turned
                            // the switch off, so it goes back on, and the reverse.
                            isOpenDrive = status == 0;
                            aSwitch.setImageDrawable(isOpenDrive ? getResources().getDrawable(R.drawable.open) : getResources().getDrawable(R.drawable.off));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isOpenDrive = status == 0;
                        aSwitch.setImageDrawable(isOpenDrive ? getResources().getDrawable(R.drawable.open) : getResources().getDrawable(R.drawable.off));
                    }
                }));
        // The tip follows the optimistic state at tap time, before any server reply arrives.
        if (!isOpenDrive) {
            ToastUtil.shortShowBlack(getString(R.string.call_speech_tip_1));
        }
    }

    public void checkVersion(View view) {
        ToastUtil.shortShow(getString(R.string.dialog_latest_version));
    }

    /**
     * 退出登录
     *
     * @param view
     */
    public void onLogout(View view) {
        // Local sign-out happens only when the result code is 1; any other code leaves stored data
        // and the screen as they are.
        addSubscribe(helper.logout(Tools.getUserHeadHttp(mContext), false).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(this) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getResultCode() == 1) {
                            // Stored data is cleared and Google is signed out before the login
                            // screen starts. finish then removes this screen so Back does not
                            // return to it.
                            SharedPreferencesUtil.getInstance(mContext).exit();
                            GoogleLoginManager.GoogleSingOut(SettingActivity.this, null);
                            startActivity(new Intent(SettingActivity.this, IndonesiaLoginActivity.class));
                            finish();
                        }

                    }
                }));
    }


    /**
     * Fetches the app's Play Store details page with Jsoup, using a 30-second timeout, and takes
     * the own text of the first element that the positional CSS selector matches.
     */
    public class VersionChecker extends AsyncTask<String, String, String> {

        private String newVersion;

        @Override
        protected String doInBackground(String... params) {

            try {
                newVersion = Jsoup.connect(
                        "https://play.google.com/store/apps/details?id=" + "com.ll.spicechat" + "&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get()
                        .select("div.hAyfc:nth-child(4) > span:nth-child(2) > div:nth-child(1) > span:nth-child(1)")
                        .first()
                        .ownText();
                return newVersion;

            } catch (IOException e) {
                // On IOException newVersion is never assigned, so the method returns null.
                e.printStackTrace();
            }
            return newVersion;
        }
    }
}
