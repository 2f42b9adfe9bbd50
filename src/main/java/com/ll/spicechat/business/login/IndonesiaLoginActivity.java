/*
 * Presents the login choices (phone, email, Twitter, Google, Facebook and guest) and sends each
 * one into its own flow. Phone and email open separate activities for a result. The three social
 * flows get an id and a name from the provider SDK and pass them to the injected LoginPresenter,
 * and guest login calls the presenter directly. Provider results come back through
 * onActivityResult, which forwards them to the Facebook callback manager, the Google helper and
 * the Twitter client. When thirdLoginSuccess is called with the logged-in user, the user's locale,
 * id, bean and session are saved in SharedPreferencesUtil, and the screen moves on to profile
 * input or to the main screen.
 */
package com.ll.spicechat.business.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.WebActivity;
import com.ll.spicechat.base.BaseActivity;
import com.ll.spicechat.business.login.InputUserInfo.InputUserInfoActivity;
import com.ll.spicechat.business.login.emaillogin.EmailLoginActivity;
import com.ll.spicechat.business.login.googlelogin.GoogleLoginManager;
import com.ll.spicechat.business.login.googlelogin.OnLoginSuccessListener;
import com.ll.spicechat.business.login.phonelogin.PhoneLoginActivity;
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
import java.util.Locale;

public class IndonesiaLoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View, OnLoginSuccessListener {

    /**
     * A new client is created on each Twitter tap and stays null until the first one, so
     * onActivityResult checks it before forwarding.
     */
    private TwitterAuthClient mTwitterAuthClient;
    @BindView(R.id.tv_phone_login)
    TextView tvPhoneLogin;
    @BindView(R.id.tv_email_login)
    TextView tvEmailLogin;
    @BindView(R.id.tv_twitter_login)
    ImageView tvTwitterLogin;
    @BindView(R.id.tv_google_login)
    ImageView tvGoogleLogin;
    @BindView(R.id.tv_facebook_login)
    ImageView tvFacebookLogin;
    @BindView(R.id.rule_1)
    TextView rule1;
    @BindView(R.id.rule_2)
    TextView rule2;
    /**
     * onActivityResult dereferences this without a check, so initEventAndData must have run before
     * any activity result arrives.
     */
    private CallbackManager callbackManager;

    @Override
    protected void initEventAndData() {
        TextRule.setLoginRule(mContext, rule1);
        callbackManager = CallbackManager.Factory.create();
        // Registers on the LoginManager singleton. Success passes the access token on to
        // getFacebookInfo, cancel does nothing, and an error is only logged.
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

    @OnClick(R.id.rule_1)
    void rule1() {
    }

    @OnClick(R.id.rule_2)
    void rule2() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Constants.EXTRA_KEY, "1");
        startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.act_login_indonesia;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    @OnClick({R.id.tv_phone_login, R.id.tv_email_login, R.id.tv_twitter_login, R.id.tv_google_login, R.id.tv_facebook_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_login:
                // Phone and email share request code 10001, but onActivityResult here does not
                // branch on it; it forwards every result to the social providers.
                startActivityForResult(new Intent(mContext,
                        PhoneLoginActivity.class), 10001);
                break;
            case R.id.tv_email_login:
                startActivityForResult(new Intent(mContext,
                        EmailLoginActivity.class), 10001);
                break;
            case R.id.tv_twitter_login:
                // Twitter is configured with the consumer key and secret from string resources and
                // initialized on every tap, before authorizing.
                String key = getString(R.string.twitter_consumer_key);
                String secret = getString(R.string.twitter_consumer_secret);

                TwitterConfig config = new TwitterConfig.Builder(this)
                        .logger(new DefaultLogger(Log.DEBUG))
                        .twitterAuthConfig(new TwitterAuthConfig(key, secret))
                        .debug(true)
                        .build();
                Twitter.initialize(config);
                authTwitter();

                break;
            case R.id.tv_google_login:
                // Sign out any previous Google account before starting a fresh sign-in
                GoogleLoginManager.GoogleSingOut(this, () -> GoogleLoginManager.initGoogle(this));

                break;
            case R.id.tv_facebook_login:
                facebookLogin();
                break;
            default:
                break;
        }
    }

    /**
     * On success, the numeric user id is turned into a string by concatenation, so 12345L becomes
     * "12345". That id and the user name go to the presenter. Failure is only printed, and no
     * loading state is touched.
     */
    private void authTwitter() {
        mTwitterAuthClient = new TwitterAuthClient();
        mTwitterAuthClient.authorize(this, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                String name = result.data.getUserName();
                String uid = result.data.getUserId() + "";
                Log.i("twitter_userName", name);
                Log.i("twitter_userId", uid);
                mPresenter.loginTwitter(uid, name);
            }

            @Override
            public void failure(TwitterException exception) {
                exception.printStackTrace();
            }
        });
    }

    @Override
    public void getInviteCodeComplete(String inviteCode) {

    }

    @Override
    public void shareBindingComplete() {

    }

    void facebookLogin() {
        // NATIVE_WITH_FALLBACK uses the installed Facebook app when present and otherwise a web
        // dialog. The result reaches the callback registered in initEventAndData through
        // onActivityResult.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    /**
     * Sends an asynchronous Graph "me" request. Only the name is read from the response, and the
     * user id comes from the token. A null object gives no login call and no message to the user.
     */
    public void getFacebookInfo(final AccessToken token) {
        GraphRequest request = GraphRequest.newMeRequest(
                token,
                (object, response) -> {
                    if (object != null) {

                        String name = object.optString("name");

                        mPresenter.loginFaceBook(token.getUserId(), name);
                    }
                });
        request.executeAsync();

    }

    @Override
    public void thirdLoginSuccess(UserBean bean) {
        Intent intent;
        // The locale reset flag comes from the server's language code when that code is non-empty,
        // and otherwise from the device's default language, for example "en". getLangCode must not
        // return null here.
        if (!bean.getLangCode().isEmpty()) {
            SharedPreferencesUtil.getInstance(this).setResetFlag(LanguageUtil.getLocaleByCode(bean.getLangCode()));
        } else {
            SharedPreferencesUtil.getInstance(this).setResetFlag(LanguageUtil.getLocaleByCode((Locale.getDefault().getLanguage())));
        }
        SharedPreferencesUtil.getInstance(mContext).setUserId(bean.getUserId());
        SharedPreferencesUtil.getInstance(mContext).setUserBean(bean);
        SharedPreferencesUtil.getInstance(mContext).setSession(bean.getSession());
        // Runs after the reset flag is written so the newly stored locale is the one that gets
        // applied.
        LanguageUtil.setLanguage(this);

        // A stored invite code is bound to this account together with the user's head URL.
        if (SharedPreferencesUtil.getInstance(mContext).getInviteCode() != null) {
            mPresenter.shareBinding(Tools.getUserHeadHttp(mContext),
                    SharedPreferencesUtil.getInstance(mContext).getInviteCode());
        }

        // isPerfect equal to 1 opens InputUserInfoActivity with the bean as "user_info". Any other
        // value goes to MainActivity and starts the socket.
        if (bean.getIsPerfect() == 1) {
            intent = new Intent(mContext, InputUserInfoActivity.class);
            intent.putExtra("user_info", bean);
        } else {
            SharedPreferencesUtil.getInstance(mContext).setUserBean(bean);
            SharedPreferencesUtil.getInstance(mContext).setSession(bean.getSession());
            intent = new Intent(mContext, MainActivity.class);
            SocketService socketService = SocketService.getInstance();
            // With no live instance, the service is started. Otherwise the existing socket is
            // re-initialized with (true, 0).
            if (socketService == null) {
                Intent socketIntent = new Intent(IndonesiaLoginActivity.this, SocketService.class);
                // From Android 8.0 a service started from here must be a foreground service, which
                // has to call startForeground soon after it starts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(socketIntent);
                } else {
                    startService(socketIntent);
                }
            } else {
                socketService.initSocket(true, 0);
            }
        }
        // Clears the spinner shown by touristLogin before navigating. This activity is not
        // finished here.
        dismissLoading();
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to all three providers whatever the request code. The Facebook and
        // Twitter SDKs act only on their own request codes.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // Passes this activity as the OnLoginSuccessListener, so a Google sign-in result can reach
        // onSuccessResult.
        GoogleLoginManager.onActivityResult(requestCode, data, this);
        super.onActivityResult(requestCode, resultCode, data);
        if (mTwitterAuthClient != null) {
            mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccessResult(GoogleSignInAccount account) {
        Log.e("google_login_c_id", account.getId());
        // A null display name becomes "" so the replace below cannot fail.
        String displayName = account.getDisplayName() == null ? "" : account.getDisplayName();
        Log.e("google_login_c_name", displayName);
        if (account.getPhotoUrl() != null) {
            Log.e("google_login_c_name", account.getPhotoUrl().getPath().toString());
        }
        // Spaces are removed before login, so "Spice Fan" becomes "SpiceFan". trim then strips
        // only other leading or trailing whitespace.
        mPresenter.loginGoogle(account.getId(), displayName.replace(" ", "").trim());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits the whole app through DefaultApplication instead of closing this screen.
        // Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DefaultApplication.getInstance().exitApp();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.tourist_login)
    void touristLogin() {

        // The spinner stays up until thirdLoginSuccess dismisses it.
        showLoading("");
        mPresenter.touristLogin();
    }
}
