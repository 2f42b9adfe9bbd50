/*
 * The sign-in screen offers Facebook, Google and Twitter login plus two form-based login screens.
 * Each third-party flow gets a user id and display name from its SDK and passes them to the
 * presenter. The presenter logs in to the server and the IM SDK, then calls back
 * thirdLoginSuccess. That method stores the user in shared preferences, binds any saved invite
 * code, and opens either the profile-completion screen or the main screen. SDK results come back
 * through onActivityResult, which forwards them to the Facebook callback manager, the Google
 * manager and the Twitter client in turn.
 */
package com.ll.spicechat.business.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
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

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener, OnLoginSuccessListener {

    /**
     * Set by LoginActivity_ViewBinding from tv_login_rule and cleared again in its unbind.
     */
    @BindView(R.id.tv_login_rule)
    TextView mRuleTv;


    /**
     * facebook 第三方登录
     */
    private CallbackManager callbackManager;


    @Override
    protected int getLayout() {
        return R.layout.act_login_layout;
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // onActivityResult uses callbackManager with no null check, so it must be created and
        // registered with the LoginManager singleton before any activity result arrives.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        // A successful Facebook login does not reach the server directly;
                        // getFacebookInfo first fetches the profile name for this token.
                        getFacebookInfo(loginResult.getAccessToken());
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException error) {
                        // Errors are only logged and a cancel is ignored; neither case calls the
                        // presenter, so the user simply stays on this screen.
                        Log.e("app_facebook_error", "error");

                    }
                });
    }


    //====================================== 第三方登录===========================================

    /**
     * FaceBook登录
     */
    @OnClick(R.id.tv_facebook_login)
    void facebookLogin() {
        // NATIVE_WITH_FALLBACK uses the installed Facebook app if one is present and otherwise
        // falls back to the web dialog.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        // The result does not come back here; it arrives in onActivityResult and reaches the
        // callback registered in initEventAndData through callbackManager.
        LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, Arrays.asList("public_profile", "email"));
        Log.e("access_token_anchor_user", "anchor_facebook");
    }


    /**
     * @param token fb回调AccessToken
     *              获取facebook信息
     */
    public void getFacebookInfo(final AccessToken token) {


        // This is a Graph "me" request for the token's user, and its lambda runs once the response
        // arrives.
        GraphRequest request = GraphRequest.newMeRequest(token, (object, response) -> {
            // A null object means the request returned no profile; in that case nothing is sent
            // and no message is shown.
            if (object != null) {
                String name = object.optString("name");
                // The id comes from the token, not from the Graph object, and only the name is
                // read from the response; optString yields "" rather than null when the name is
                // absent.
                mPresenter.loginFaceBook(token.getUserId(), name);
            }
        });
        // The request runs asynchronously, so the UI thread is not blocked while it waits.
        request.executeAsync();
    }


    /**
     * google登录
     */
    @OnClick(R.id.tv_google_login)
    void googleLogin() {
        // initGoogle is passed as the sign-out callback, so a new Google sign-in starts only after
        // any previous session is signed out; the account comes back through onSuccessResult.
        GoogleLoginManager.GoogleSingOut(LoginActivity.this, () -> GoogleLoginManager.initGoogle(LoginActivity.this));
    }

    /**
     * Twitter登录
     */
    @OnClick(R.id.tv_twitter_login)
    void twitterLogin() {
        //推特第三方登录
        String TWITTER_KEY = getString(R.string.twitter_consumer_key);
        // The Twitter credentials are read from string resources each time the button is tapped.
        String TWITTER_SECRET = getString(R.string.twitter_consumer_secret);
        // The config enables debug logging, and it is rebuilt and re-applied on every tap.
        TwitterConfig config = new TwitterConfig.Builder(this)
                .logger(new DefaultLogger(Log.DEBUG))//这里需要 debug log
                .twitterAuthConfig(new TwitterAuthConfig(TWITTER_KEY, TWITTER_SECRET))
                .debug(true)
                .build();
        // Twitter.initialize must run before authTwitter creates its TwitterAuthClient, which
        // depends on the initialized SDK.
        Twitter.initialize(config);
        authTwitter();
    }


    /**
     * Stays null until the first Twitter tap; onActivityResult forwards results to it only when it
     * is set.
     */
    private TwitterAuthClient mTwitterAuthClient;

    private void authTwitter() {
        // A new client replaces any earlier one, so only the most recent authorization receives
        // forwarded results.
        mTwitterAuthClient = new TwitterAuthClient();
        mTwitterAuthClient.authorize(this, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {

                //        获取用户名：
                String name = result.data.getUserName();
                //        获取用户id：
                String id = result.data.getUserId() + "";

                Log.i("twitter_userName", name);
                Log.i("twitter_userId", id);

                // The numeric user id is turned into a string by concatenation, so 12345L becomes
                // "12345".
                mPresenter.loginTwitter(id, name);

            }

            @Override
            public void failure(TwitterException e) {
                // A failure is only printed, and the user gets no message.
                e.printStackTrace();
            }
        });
    }


    /**
     * 手机号登录
     */
    @OnClick(R.id.tv_email_login)
    void phoneLogin() {
        // Bound to tv_email_login and opens PhoneLoginActivity with request code 10001, the same
        // code emailLogin uses.
        startActivityForResult(new Intent(mContext, PhoneLoginActivity.class), 10001);
    }

    /**
     * 邮箱登录
     */
    @OnClick(R.id.tv_phone_login)
    void emailLogin() {
        // Bound to tv_phone_login and opens EmailLoginActivity with request code 10001.
        startActivityForResult(new Intent(mContext, EmailLoginActivity.class), 10001);
    }

    /**
     * Every request code goes to all three SDK handlers; each handler is given the same result and
     * decides for itself whether it applies.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //facebook 登录回调处理
        callbackManager.onActivityResult(requestCode, resultCode, data);
        //Google登录回调
        GoogleLoginManager.onActivityResult(requestCode, data, this);
        super.onActivityResult(requestCode, resultCode, data);
        // Twitter is handled last, and only if a Twitter login was started at some point during
        // this activity's life.
        if (mTwitterAuthClient != null) {
            //twitter 第三方登录
            mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }

    }


    //Facebook获取的key值
    public static void getkey(Activity activity) {
        // Logs the Base64 SHA-1 hash of each signing certificate of the package
        // "com.ll.spicechat", the key hash format used when setting up Facebook login.
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(
                    "com.ll.spicechat", //替换成自己的包名
                    PackageManager.GET_SIGNATURES);
            // Writes one log line per signature, so a package signed with two certificates
            // produces two hashes.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                //在Log日志中打印
                Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // A missing package or algorithm is only logged; nothing is thrown to the caller.
            e.printStackTrace();
            Log.e("KeyHash:", "error " + e.toString());
        }
    }


    @Override
    public void onClick(View v) {


    }

    @Override
    public void thirdLoginSuccess(UserBean user) {
        // The language is applied before any preferences are written or the next screen is opened.
        LanguageUtil.setLanguage(this);

        //保存用户id
        SharedPreferencesUtil.getInstance(mContext).setUserId(user.getUserId());
        //保存当前用户信息
        SharedPreferencesUtil.getInstance(mContext).setUserBean(user);
        //保存用户session
        SharedPreferencesUtil.getInstance(mContext).setSession(user.getSession());
        //有邀请码时进行绑定
        if (SharedPreferencesUtil.getInstance(mContext).getInviteCode() != null) {
            // A stored invite code is bound with the request head; when the request finishes, the
            // presenter calls shareBindingComplete.
            mPresenter.shareBinding(Tools.getUserHeadHttp(mContext), SharedPreferencesUtil.getInstance(mContext).getInviteCode());

        }

        Intent intent;
        // An isPerfect of 1 sends the user to InputUserInfoActivity; any other value, such as 0,
        // opens MainActivity and starts the socket.
        if (user.getIsPerfect() == 1) {
            //跳转到完善信息界面
            intent = new Intent(mContext, InputUserInfoActivity.class);
            // The whole UserBean is passed as an extra, so it has to fit one of Intent's putExtra
            // overloads.
            intent.putExtra("user_info", user);
        } else {
            //保存当前用户信息
            SharedPreferencesUtil.getInstance(mContext).setUserBean(user);
            //保存用户session
            SharedPreferencesUtil.getInstance(mContext).setSession(user.getSession());

            intent = new Intent(mContext, MainActivity.class);

            // If no SocketService instance exists, the service is started; otherwise the running
            // instance is reused by calling initSocket(true, 0).
            SocketService service = SocketService.getInstance();
            if (service == null) {
                Intent serviceIntent = new Intent(this, SocketService.class);
                startService(serviceIntent);
            } else {
                service.initSocket(true, 0);
            }
        }
        // The next screen is started without finish(), so this activity remains on the back stack.
        startActivity(intent);
    }

    @Override
    public Context getAppContext() {
        // The presenter uses this context to build request heads and to reach shared preferences.
        return mContext;
    }


    @Override
    public void onSuccessResult(GoogleSignInAccount account) {
        // Called through OnLoginSuccessListener once GoogleLoginManager has completed sign-in.
        Log.e("google_login_c_id", account.getId());
        // A missing display name becomes "", so the presenter's replace call never receives null.
        String displayName = account.getDisplayName() != null ? account.getDisplayName() : "";
        Log.e("google_login_c_name", displayName);
        if (account.getPhotoUrl() != null) {
            // Logs only the path of the photo URL, and under the name tag; the photo is never sent
            // to the server.
            Log.e("google_login_c_name", account.getPhotoUrl().getPath().toString());
        }
        // All spaces are removed, so "Ann Lee" becomes "AnnLee"; the presenter removes spaces
        // again, which then has no effect.
        mPresenter.loginGoogle(account.getId(), displayName.replace(" ", "").trim());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits the whole app through DefaultApplication, and returning true stops the
        // default behaviour of finishing only this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DefaultApplication.getInstance().exitApp();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called by the presenter's getInviteCode when the server returns a code; the code is then
     * bound straight away.
     */
    @Override
    public void getInviteCodeComplete(String inviteCode) {
        //邀请码绑定
        mPresenter.shareBinding(Tools.getUserHeadHttp(mContext), inviteCode);
    }

    @Override
    public void shareBindingComplete() {
        SharedPreferencesUtil.getInstance(mContext).getUserBean();

    }


}
