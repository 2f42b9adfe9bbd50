/*
 * Screen where the user enters a password after the account step, either to log in or to set one,
 * and from which Facebook, Google or Twitter sign-in can also start. initEventAndData reads
 * account, captcha, type and area from the launching intent. confirm builds the request for
 * PasswordPresenter, which answers through the PasswordContract.View callbacks here. Third-party
 * SDK flows return through onActivityResult, which hands the result to each SDK's handler, and end
 * in presenter calls with a user id and name. On login the user data is stored in
 * SharedPreferencesUtil and the next screen is chosen from the returned profile flag.
 */
package com.ll.spicechat.business.login.password;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.utils.LanguageUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.z.SocketService;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PasswordActivity extends BaseActivity<PasswordPresenter> implements
        OnLoginSuccessListener, PasswordContract.View {

    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.rule_1)
    TextView rule1;
    @BindView(R.id.rule_2)
    TextView rule2;
    @BindView(R.id.tv_captcha_phone)
    TextView tvAccount;
    @BindView(R.id.menu)
    TextView tvMenu;
    @BindView(R.id.tv_login_rule)
    TextView mRuleTv;
    @BindView(R.id.tv_password_tip)
    TextView tvPasswordTip;
    @BindView(R.id.edit_password)
    EditText editPassword;

    private String account;
    private String captcha;
    private String area;
    /**
     * Created in initEventAndData; onActivityResult uses it without a null check, so results must
     * not arrive before that setup.
     */
    private CallbackManager callbackManager;
    private String type;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.act_login_password;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        rule1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        rule1.getPaint().setAntiAlias(true);
        rule2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        rule2.getPaint().setAntiAlias(true);
        TextRule.setLoginRule(mContext, mRuleTv);
        editPassword.requestFocus();
        tvMenu.setTextColor(Color.parseColor("#ffffff"));


        // Registered once per screen; a successful Facebook login continues in getFacebookInfo,
        // cancel does nothing, and errors are only logged.
        callbackManager = CallbackManager.Factory.create();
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
                    public void onError(FacebookException e) {
                        Log.e("app_facebook_error", "error");
                    }
                });

        account = getIntent().getStringExtra("account");
        captcha = getIntent().getStringExtra("captcha");
        type = getIntent().getStringExtra("type");
        area = getIntent().getStringExtra("area");
        // type must be non-null. "login" shows the forgot-password menu and the enter-password
        // tip; any other value hides the menu and shows the set-password tip.
        if (type.equals("login")) {
            tvMenu.setText(getString(R.string.text_forget_password));
            tvPasswordTip.setText(getString(R.string.phone_login_input_password));
        } else {
            tvMenu.setVisibility(View.GONE);
            tvPasswordTip.setText(getString(R.string.phone_login_set_password));
        }
        // Prefix and account are joined directly, so area "+44" and account "123" show as
        // "+44123".
        tvAccount.setText(area + account);
    }

    /**
     * The two rule links differ only in the EXTRA_KEY value handed to WebActivity.
     */
    @OnClick(R.id.rule_1)
    void rule1() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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

    @OnClick(R.id.confirm)
    void confirm() {
        // An empty password does nothing and shows no message.
        if (!editPassword.getText().toString().isEmpty()) {
            Map<String, Object> params = new HashMap<>();
            params.put("head", Tools.getUserHeadHttp(mContext));
            params.put("account", account);
            // A missing captcha extra is sent as an empty string rather than left out.
            params.put("smsCode", captcha == null ? "" : captcha);
            // The password goes out as its Tools.md5 hash, not as typed.
            params.put("password", Tools.md5(editPassword.getText().toString()));
            // Any type other than "login" adds forgetPwdSign "1" to the request.
            if (!type.equals("login")) {
                params.put("forgetPwdSign", "1");
            }
            // The loading dialog shown here is closed by loginFail or loginSuccess.
            showLoadingCanCancel("");
            mPresenter.login(params);
        }
    }


    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.menu)
    void forgetPassword() {
        // The plus sign is stripped for this request, so "+44" goes as "44", while sendSuccess
        // later passes the unchanged area on.
        mPresenter.sendCaptcha(account, area.replace("+", ""));
    }

    @Override
    public void sendSuccess(String account) {
        // Opens the captcha screen in reset_password mode with the account and the area as it was
        // received.
        Intent intent = new Intent(mContext, CaptchaActivity.class);
        intent.putExtra("captcha_type", "reset_password");
        intent.putExtra("account", account);
        intent.putExtra("area", area);
        startActivity(intent);
    }

    @Override
    public void loginFail() {
        dismissLoading();
    }

    @Override
    public void loginSuccess(UserBean userBean) {
        dismissLoading();
        //设置默认语言
        if (!userBean.getLangCode().isEmpty()) {
            // The server's langCode is used when non-empty; getLangCode must not return null,
            // because isEmpty is called on it.
            SharedPreferencesUtil.getInstance(this).setResetFlag(LanguageUtil.getLocaleByCode(userBean.getLangCode()));
        } else {
            // Falls back to the device's current language code.
            SharedPreferencesUtil.getInstance(this).setResetFlag(LanguageUtil.getLocaleByCode(Locale.getDefault().getLanguage()));
        }
        // User id, full bean and session are stored before LanguageUtil.setLanguage applies the
        // flag set above.
        SharedPreferencesUtil.getInstance(mContext).setUserId(userBean.getUserId());
        SharedPreferencesUtil.getInstance(mContext).setUserBean(userBean);
        SharedPreferencesUtil.getInstance(mContext).setSession(userBean.getSession());
        LanguageUtil.setLanguage(this);
        // A stored invite code is bound right after login; the reply only reaches the empty
        // shareBindingComplete.
        if (SharedPreferencesUtil.getInstance(mContext).getInviteCode() != null) {
            mPresenter.shareBinding(Tools.getUserHeadHttp(mContext), SharedPreferencesUtil.getInstance(mContext).getInviteCode());
        }

        Intent intent;
        // isPerfect 1 sends the user to fill in profile details with the UserBean attached; any
        // other value goes to the main screen after the socket is set up.
        if (userBean.getIsPerfect() == 1) {
            intent = new Intent(mContext, InputUserInfoActivity.class);
            intent.putExtra("user_info", userBean);
        } else {
            SocketService socket = SocketService.getInstance();
            // With no running SocketService instance the service is started, as a foreground
            // service from Android O on; an existing instance only re-initialises its socket with
            // (true, 0).
            if (socket == null) {
                Intent intents = new Intent(this, SocketService.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intents);
                } else {
                    startService(intents);
                }
            } else {
                socket.initSocket(true, 0);
            }
            intent = new Intent(mContext, MainActivity.class);
        }
        // The account form becomes "PHONE" on both paths, just before the next screen opens.
        SharedPreferencesUtil.getInstance(mContext).setAccountForm("PHONE");
        startActivity(intent);
    }

    @Override
    public void shareBindingComplete() {

    }

    @Override
    public void getInviteCodeComplete(String inviteCode) {
        // Binds the invite code fetched by the presenter straight away.
        mPresenter.shareBinding(Tools.getUserHeadHttp(mContext), inviteCode);
    }

    @Override
    public Context getAppContext() {
        // The presenter reads its context from here; the activity itself is returned.
        return this;
    }

    @OnClick(R.id.facebook_login)
    void facebookLogin() {
        // Prefers the native Facebook app and falls back otherwise, asking for public_profile and
        // email; the outcome arrives through callbackManager.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        List<String> permissions = Arrays.asList("public_profile", "email");
        LoginManager.getInstance().logInWithReadPermissions(this, permissions);
    }

    public void getFacebookInfo(AccessToken accessToken) {
        // The Graph "me" request runs asynchronously; a null JSON body ends the flow, otherwise
        // the token's user id and the profile name go to the presenter.
        GraphRequest request = GraphRequest.newMeRequest(accessToken, (object, response) -> {
            if (object != null) {
                String name = object.optString("name");
                mPresenter.loginFaceBook(accessToken.getUserId(), name);
            }
        });
        request.executeAsync();
    }

    @OnClick(R.id.google_login)
    void googleLogin() {
        GoogleLoginManager.initGoogle(this);
    }

    @OnClick(R.id.twitter_login)
    void twitterLogin() {
        // Key and secret come from string resources, and the Twitter SDK is initialised again,
        // with debug logging, on every click before authorising.
        String consumerKey = getString(R.string.twitter_consumer_key);
        String consumerSecret = getString(R.string.twitter_consumer_secret);
        TwitterConfig config = new TwitterConfig.Builder(PasswordActivity.this)
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(new TwitterAuthConfig(consumerKey, consumerSecret))
                .debug(true)
                .build();
        Twitter.initialize(config);
        authTwitter();
    }


    /**
     * Holds the client from the latest authTwitter call so onActivityResult can pass it the
     * result; it stays null until a Twitter login is first tried.
     */
    private TwitterAuthClient mTwitterAuthClient;

    private void authTwitter() {
        mTwitterAuthClient = new TwitterAuthClient();
        mTwitterAuthClient.authorize(PasswordActivity.this, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                String userName = result.data.getUserName();
                // The numeric user id is turned into a string before it is sent.
                String userId = result.data.getUserId() + "";
                Log.i("twitter_userName", userName);
                Log.i("twitter_userId", userId);
                mPresenter.loginTwitter(userId, userName);
            }

            @Override
            public void failure(TwitterException exception) {
                exception.printStackTrace();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to each SDK: Facebook through callbackManager, Google only acting on
        // its own request code 11111, and Twitter only once its client exists.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        GoogleLoginManager.onActivityResult(requestCode, data, this);
        super.onActivityResult(requestCode, resultCode, data);
        if (mTwitterAuthClient != null) {
            mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccessResult(GoogleSignInAccount account) {
        Log.e("google_login_c_id", account.getId());
        // A null display name becomes an empty string, so the replace below never sees null.
        String displayName = account.getDisplayName() != null ? account.getDisplayName() : "";
        Log.e("google_login_c_name", displayName);
        // accounts without a profile photo have no photo URL
        Uri photoUrl = account.getPhotoUrl();
        if (photoUrl != null) {
            Log.e("google_login_c_name", photoUrl.getPath().toString());
        }
        // Spaces are removed and the result trimmed, so " a b " is sent as "ab".
        mPresenter.loginGoogle(account.getId(), displayName.replace(" ", "").trim());
    }

}
