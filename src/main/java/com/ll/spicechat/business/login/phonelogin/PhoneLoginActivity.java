/*
 * Runs the login screen: phone number entry with area-code picking, plus Facebook, Google and
 * Twitter sign-in, all handed to the injected PhonePresenter. Tapping the captcha button calls
 * isRegister. The presenter's answer arrives in complete(status), which opens the password screen
 * or asks for a captcha, and sendSuccess then opens CaptchaActivity. Social sign-ins pass an id
 * and a name to the presenter, and thirdLoginSuccess stores the returned user and session before
 * moving on. onActivityResult forwards every result to the sign-in handlers and also picks up the
 * area code chosen in AreaCodeActivity.
 */
package com.ll.spicechat.business.login.phonelogin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.WebActivity;
import com.ll.spicechat.base.BaseActivity;
import com.ll.spicechat.business.login.InputUserInfo.InputUserInfoActivity;
import com.ll.spicechat.business.login.TextRule;
import com.ll.spicechat.business.login.captcha.CaptchaActivity;
import com.ll.spicechat.business.login.googlelogin.GoogleLoginManager;
import com.ll.spicechat.business.login.googlelogin.OnLoginSuccessListener;
import com.ll.spicechat.business.login.password.PasswordActivity;
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.module.bean.AreaCodeBean;
import com.ll.spicechat.utils.LanguageUtil;
import com.ll.spicechat.utils.Tools;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.Arrays;
import java.util.Locale;

public class PhoneLoginActivity extends BaseActivity<PhonePresenter>
        implements PhoneContract.View, View.OnClickListener, OnLoginSuccessListener {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.tv_login_rule)
    TextView mRuleTv;
    @BindView(R.id.edt_phone)
    EditText phoneEdt;
    @BindView(R.id.tv_area_code)
    TextView areaTv;
    @BindView(R.id.tv_captcha)
    TextView captchaTv;
    @BindView(R.id.rule_1)
    TextView rule1;
    @BindView(R.id.rule_2)
    TextView rule2;

    /**
     * Null until the user picks a code; complete then falls back to "86", which matches the "+86"
     * shown at start.
     */
    private AreaCodeBean codeBean;

    /**
     * Created in initEventAndData, before any login can start, because onActivityResult uses it
     * without a null check.
     */
    private CallbackManager callbackManager;

    /**
     * Stays null until a Twitter login starts, hence the null check in onActivityResult.
     */
    private TwitterAuthClient mTwitterAuthClient;

    @Override
    protected int getLayout() {
        return R.layout.act_phone_login_layout;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    private int beforeLength;
    private int afterLength;
    private boolean isAdd;

    @Override
    protected void initEventAndData() {
        // Default prefix shown until a code is picked.
        areaTv.setText("+86");
        rule1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        rule1.getPaint().setAntiAlias(true);
        rule2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        rule2.getPaint().setAntiAlias(true);
        ImmersionBar.setTitleBar(this, mBack);

        TextRule.setLoginRule(mContext, mRuleTv);

        // The captcha button starts disabled; the watcher below enables it once the field has
        // text.
        captchaTv.setClickable(false);

        phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // At least one character enables the button with white text and a filled
                // background; an empty field dims it. The number's format is not checked here.
                captchaTv.setClickable(editable != null && editable.length() > 0);
                if (editable != null && editable.length() > 0) {
                    captchaTv.setTextColor(getColor(R.color.color_fff));
                    captchaTv.setBackground(getResources().getDrawable(R.drawable.login_facebook_btn_shape_bg));
                } else {
                    captchaTv.setTextColor(getColor(R.color.color_fff_20));
                    captchaTv.setBackground(getResources().getDrawable(R.drawable.phone_login_uncheck_bg));
                }
            }
        });



        callbackManager = CallbackManager.Factory.create();
        // Successful Facebook logins go on to getFacebookInfo; a cancel does nothing and an error
        // is only logged.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        getFacebookInfo(loginResult.getAccessToken());
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.e("app_facebook_error", "error");
                    }
                });
    }

    @OnClick({R.id.back})
    void back() {
        finish();
    }

    @OnClick(R.id.tv_area_code)
    void chooseAreaCode() {
        // Request code 10010 pairs with the check in onActivityResult, which also expects
        // AreaCodeActivity's result code 10086.
        startActivityForResult(new Intent(mContext, AreaCodeActivity.class), 10010);
    }

    @OnClick(R.id.tv_captcha)
    void captcha() {
        closeKeyboard();
        // The loading dialog stays up until complete dismisses it.
        showLoadingCanCancel("");
        mPresenter.isRegister(phoneEdt.getText().toString());
    }

    @Override
    public void sendSuccess(String phone) {
        Intent intent = new Intent(this, CaptchaActivity.class);
        intent.putExtra("captcha_type", "phone");
        intent.putExtra("account", phone);
        // Passes the shown text with its plus sign, such as "+86", while complete sends the bare
        // code.
        intent.putExtra("area", areaTv.getText().toString());
        startActivity(intent);
    }

    @OnClick(R.id.rule_1)
    void rule1() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // rule_1 and rule_2 open the same WebActivity and differ only in this extra, "2" here and
        // "1" below.
        intent.putExtra(Constants.EXTRA_KEY, "2");
        startActivity(intent);
    }

    @OnClick(R.id.rule_2)
    void rule2() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Constants.EXTRA_KEY, "1");
        startActivity(intent);
    }

    @Override
    public void thirdLoginSuccess(UserBean bean) {
        // The server's language code wins, and an empty one falls back to the device language;
        // getLangCode must not return null here.
        if (!bean.getLangCode().isEmpty()) {
            SharedPreferencesUtil.getInstance(this).setResetFlag(LanguageUtil.getLocaleByCode(bean.getLangCode()));
        } else {
            SharedPreferencesUtil.getInstance(this).setResetFlag(LanguageUtil.getLocaleByCode(Locale.getDefault().getLanguage()));
        }
        // An invite code stored earlier is bound to the account right after login.
        if (SharedPreferencesUtil.getInstance(mContext).getInviteCode() != null) {
            mPresenter.shareBinding(Tools.getUserHeadHttp(mContext),
                    SharedPreferencesUtil.getInstance(mContext).getInviteCode());
        }
        // User id, bean and session are saved before the next screen starts.
        SharedPreferencesUtil.getInstance(mContext).setUserId(bean.getUserId());
        SharedPreferencesUtil.getInstance(mContext).setUserBean(bean);
        SharedPreferencesUtil.getInstance(mContext).setSession(bean.getSession());
        LanguageUtil.setLanguage(this);
        Intent intent;
        // isPerfect equal to 1 opens the profile-input screen with the bean attached; any other
        // value goes straight to the main screen.
        if (bean.getIsPerfect() == 1) {
            intent = new Intent(mContext, InputUserInfoActivity.class);
            intent.putExtra("user_info", bean);
        } else {
            SharedPreferencesUtil.getInstance(mContext).setUserBean(bean);
            SharedPreferencesUtil.getInstance(mContext).setSession(bean.getSession());
            intent = new Intent(mContext, MainActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void complete(int status) {
        dismissLoading();
        Intent intent = new Intent();
        // These extras are used only when status is 1; otherwise the presenter sends a captcha and
        // sendSuccess builds its own intent.
        intent.putExtra("account", phoneEdt.getText().toString());
        intent.putExtra("type", "login");
        intent.putExtra("area", areaTv.getText().toString());
        if (status == 1) {
            intent.setClass(this, PasswordActivity.class);
            startActivity(intent);
        } else {
            if (codeBean == null) {
                // With no picked code the bare "86" is sent; after picking code 44, "44" is sent.
                mPresenter.sendCaptcha(phoneEdt.getText().toString(), "86");
            } else {
                mPresenter.sendCaptcha(phoneEdt.getText().toString(), codeBean.getAreaCode());
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.tv_login_facebook)
    void facebookLogin() {
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        // NATIVE_WITH_FALLBACK tries the installed app before web login, and the result comes back
        // through callbackManager in onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    public void getFacebookInfo(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                (object, response) -> {
                    // A null profile object ends the login with nothing shown; otherwise only the
                    // account's user id and name reach the presenter.
                    if (object == null) {
                        return;
                    }
                    String name = object.optString("name");
                    mPresenter.loginFaceBook(accessToken.getUserId(),
                            name);
                });
        request.executeAsync();
    }

    @OnClick(R.id.tv_login_google)
    void googleLogin() {
        // The sign-in result returns to onSuccessResult, because this activity is passed in as the
        // listener.
        GoogleLoginManager.initGoogle(this);
    }

    @OnClick(R.id.tv_login_twitter)
    void twitterLogin() {
        String TWITTER_KEY = getString(R.string.twitter_consumer_key);
        String TWITTER_SECRET = getString(R.string.twitter_consumer_secret);
        TwitterConfig config = new TwitterConfig.Builder(this)
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(new TwitterAuthConfig(TWITTER_KEY, TWITTER_SECRET))
                .debug(true)
                .build();
        // Twitter is set up again on every tap, from the consumer key and secret string resources,
        // before authorising.
        Twitter.initialize(config);
        authTwitter();
    }

    private void authTwitter() {
        mTwitterAuthClient = new TwitterAuthClient();
        mTwitterAuthClient.authorize(this, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                TwitterAuthToken authToken = result.data.getAuthToken();
                String token = authToken.token;
                String secret = authToken.secret;
                String userName = result.data.getUserName();
                // Concatenating with an empty string turns a numeric id such as 12345 into
                // "12345".
                String userId = result.data.getUserId() + "";
                Log.i("twitter_userName", userName);
                Log.i("twitter_userId", userId);
                mPresenter.loginTwitter(userId, userName);
            }

            @Override
            public void failure(TwitterException exception) {
                // Failures are only printed, and the screen stays as it was.
                exception.printStackTrace();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result reaches all the sign-in handlers whatever the request code, so each handler
        // must ignore codes it did not start.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        GoogleLoginManager.onActivityResult(requestCode, data, this);

        super.onActivityResult(requestCode, resultCode, data);

        if (mTwitterAuthClient != null)
            mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);

        // Both codes must match before the extra is read; data is used without a null check, so it
        // relies on AreaCodeActivity always attaching the bean.
        if (requestCode == 10010 && resultCode == 10086) {
            AreaCodeBean bean = (AreaCodeBean) data.getSerializableExtra("data");
            // A bean with code 44 shows "+44", and codeBean then makes complete send "44".
            areaTv.setText("+" + bean.getAreaCode());
            codeBean = bean;
        }
    }

    @Override
    public void onSuccessResult(GoogleSignInAccount account) {
        Log.e("google_login_c_id", account.getId());
        // A null display name becomes empty so that the replace call below cannot fail.
        String displayName = account.getDisplayName() != null ? account.getDisplayName() : "";
        Log.e("google_login_c_name", displayName);
        // Accounts without a profile photo have no photo URL
        if (account.getPhotoUrl() != null) {
            Log.e("google_login_c_name", account.getPhotoUrl().getPath().toString());
        }
        // Spaces are stripped from the name, so "Ann Lee" becomes "AnnLee".
        mPresenter.loginGoogle(account.getId(), displayName.replace(" ", "").trim());
    }

    @Override
    public void getInviteCodeComplete(String inviteCode) {
        // The value from Tools.getUserHeadHttp goes in as the userId argument, as it does in
        // thirdLoginSuccess.
        mPresenter.shareBinding(Tools.getUserHeadHttp(mContext), inviteCode);
    }

    @Override
    public void shareBindingComplete() {

    }

    @Override
    public Context getAppContext() {
        // The activity itself serves as the context.
        return this;
    }
}
