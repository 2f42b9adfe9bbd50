/*
 * Screen where the user enters a verification code sent to an email or phone, or signs in through
 * Facebook, Google or Twitter instead. initEventAndData reads the intent extras, starts the resend
 * countdown and registers the Facebook callback. When the PinEditTextView reports a full code,
 * inputComplete routes it to binding, SMS verification or code login on the presenter. The
 * presenter answers through the view callbacks: loginSuccess stores the session and opens the
 * profile form or the main screen, verifySuccess opens the password screen, and bindingComplete
 * returns a result to the caller. onActivityResult forwards every result to the three social login
 * clients.
 */
package com.ll.spicechat.business.login.captcha;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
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
import com.ll.spicechat.business.login.googlelogin.GoogleLoginManager;
import com.ll.spicechat.business.login.googlelogin.OnLoginSuccessListener;
import com.ll.spicechat.business.login.password.PasswordActivity;
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.utils.LanguageUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.widget.PinEditTextView;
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

import org.json.JSONObject;

public class CaptchaActivity extends BaseActivity<CaptchaPresenter>  implements CaptchaContract.View, PinEditTextView.PinEditListener, OnLoginSuccessListener {


    @BindView(R.id.back)
    ImageView mBack;

    @BindView(R.id.tv_captcha_phone)
    TextView tvCaptchaAccount;

    private PinEditTextView pinEditTextView;
    @BindView(R.id.tv_captcha_again_tip)
    TextView againTip;
    @BindView(R.id.tv_captcha_again)
    TextView againTx;

    @BindView(R.id.tv_captcha_again_layout)
    LinearLayout againLayout;

    @BindView(R.id.captcha_layout)
    LinearLayout captchaLayout;
    @BindView(R.id.rule_1)
    TextView rule1;
    @BindView(R.id.rule_2)
    TextView rule2;
    @BindView(R.id.other_login_tip)
    TextView otherTip;
    @BindView(R.id.other_login_layout)
    LinearLayout otherLayout;

    /**
     * Seconds left on the resend countdown; 60 means no countdown is running, and captchaAgain
     * relies on that value to allow a resend.
     */
    private int captchaNum = 60;
    private final int TIME_LESS = 1;
    private String account;
    /**
     * Selects the flow: "phone" and "reset_password" verify an SMS code, any other non-null value
     * logs in with the code, and captchaAgain treats null as the binding or plain resend path.
     */
    private String captchaType;
    /**
     * Whether the account is currently bound; it chooses between unbinding and normal resends, and
     * bindingComplete returns its inverse.
     */
    private boolean isBinding;
    private String action;

    /**
     * Area prefix from the intent, possibly with a leading plus; it is shown before the account
     * and sent without the plus for SMS requests.
     */
    private String area = "";
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, mBack);

        TextRule.setLoginRule(mContext, rule1);
        rule1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        rule1.getPaint().setAntiAlias(true);
        rule2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        rule2.getPaint().setAntiAlias(true);

        pinEditTextView = new PinEditTextView(mContext);
        pinEditTextView.setListener(this);

         captchaLayout.addView(pinEditTextView);

        // Starts the countdown immediately, so the resend button stays disabled for the first 59
        // seconds.
        Message.obtain(handler, TIME_LESS).sendToTarget();
         area = getIntent().getStringExtra("area");

        captchaType = getIntent().getStringExtra("captcha_type");
        account = getIntent().getStringExtra("account");
        isBinding = getIntent().getBooleanExtra("isBinding", false);
        action = getIntent().getStringExtra(Constants.EXTRA_ACTION);
        // For email binding the social login row is hidden, and when the account is already bound
        // an unbinding code is requested right away.
        if(action!=null){
            if(action.equals(Constants.Action.BINDING_EMAIL)){
                otherLayout.setVisibility(View.INVISIBLE);
                otherTip.setVisibility(View.INVISIBLE);
                if(isBinding){
                    mPresenter.sendCaptchaunBinding(account);
                }

            }
        }
        // With area "+1" and account "555" the label reads "+1555"; without an area only the
        // account is shown.
        if (area == null) {
            tvCaptchaAccount.setText(account);
        } else {
            tvCaptchaAccount.setText(area + account);

        }

        // The Facebook callback is registered before any login button can be tapped, and
        // callbackManager has to exist before onActivityResult runs, since it is used there
        // without a null check.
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
                    public void onError(FacebookException exception) {
                        Log.e("app_facebook_error", "error");
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeKeyboard(pinEditTextView.getFirstEditView());
        if (handler != null) {
            // Pending countdown messages are removed and the handler is cleared so that no tick
            // updates views after destruction.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @OnClick(R.id.rule_1)
    void rule1() {
        Intent intent = new Intent(CaptchaActivity.this, WebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Both rule links open WebActivity with a key that chooses the page: "2" here and "1" in
        // rule2.
        intent.putExtra(Constants.EXTRA_KEY, "2");
        startActivity(intent);

    }

    @OnClick(R.id.rule_2)
    void rule2() {
        Intent intent = new Intent(CaptchaActivity.this, WebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Constants.EXTRA_KEY, "1");
        startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.act_captcha_layout;
    }


    protected void closeKeyboard(EditText et) {
        if (et != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(et.getWindowToken(),
                    0);
        }
    }

    @Override
    public void inputComplete(String captcha) {
        closeKeyboard(pinEditTextView.getFirstEditView());
        showLoading("Loading");

        // Email binding takes precedence over captchaType; both SMS types go to verifySMSCode, and
        // any other type logs in with the code directly.
        if(action!=null && action.equals(Constants.Action.BINDING_EMAIL)){
            mPresenter.binding(account,captcha, isBinding);
        }else{
            if (captchaType.equals("phone")) {
                mPresenter.verifySMSCode(account, captcha);

            } else if(captchaType.equals("reset_password")){
                mPresenter.verifySMSCode(account, captcha);

            }else {
                mPresenter.login(account, captcha);
            }
        }
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_captcha_again_layout)
    void captchaAgain() {

        // Resend is ignored while a countdown runs, because captchaNum only returns to 60 on the
        // handler's last tick.
        if (captchaNum != 60) return;


        Message.obtain(handler, TIME_LESS).sendToTarget();

        if (captchaType == null) {

            if(isBinding){
                mPresenter.sendCaptchaunBinding(account);

            }else{
                mPresenter.sendCodeAgain(account);
            }


        } else if (captchaType.equals("phone")) {
            // The area prefix is sent without its plus sign, e.g. "+1" becomes "1".
            mPresenter.sendCaptcha(account, area.replace("+", ""));
        } else if(captchaType.equals("reset_password")){
            mPresenter.sendCaptcha(account, area.replace("+", ""));
        }else {
            mPresenter.sendCodeAgain(account);
        }

    }

    @Override
    public void loginSuccess(UserBean bean) {
        dismissLoading();
        SharedPreferencesUtil.getInstance(mContext).setUserId(bean.getUserId());
        SharedPreferencesUtil.getInstance(mContext).setUserBean(bean);
        SharedPreferencesUtil.getInstance(mContext).setSession(bean.getSession());
        // A stored invite code is reported together with the user's head value right after login.
        if(SharedPreferencesUtil.getInstance(mContext).getInviteCode()!=null){
            mPresenter.shareBinding(Tools.getUserHeadHttp(mContext),SharedPreferencesUtil.getInstance(mContext).getInviteCode());

        }

        // The app locale follows the account's language code, or the device language when the
        // account has none, and it is applied before the next screen starts.
        if(!bean.getLangCode().isEmpty()){
            SharedPreferencesUtil.getInstance(this).setResetFlag(LanguageUtil.getLocaleByCode(bean.getLangCode()));
        }else{
            SharedPreferencesUtil.getInstance(this).setResetFlag(LanguageUtil.getLocaleByCode(Locale.getDefault().getLanguage()));
        }
        LanguageUtil.setLanguage(this);

        Intent intent;
        // An isPerfect value of 1 sends the user to the profile form with the user bean; any other
        // value connects the socket and opens the main screen.
        if(bean.getIsPerfect()==1){
            intent = new Intent(mContext, InputUserInfoActivity.class);
            intent.putExtra("user_info", bean);
        }else{
            // An existing socket service is re-initialised; otherwise the service is started, as a
            // foreground service on Android O and later, as the platform requires there.
            SocketService socketService = SocketService.getInstance();
            if (socketService != null) {
                socketService.initSocket(true, 0);
            } else {
                Intent intents = new Intent(CaptchaActivity.this, SocketService.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intents);
                } else {
                    startService(intents);
                }
            }
            intent = new Intent(mContext, MainActivity.class);
        }
        // The account form is recorded as EMAIL on both branches.
        SharedPreferencesUtil.getInstance(mContext).setAccountForm("EMAIL");
        startActivity(intent);
    }

    @Override
    public void loginFail() {
        dismissLoading();
    }

    @Override
    public void shareBindingComplete() {

    }

    @Override
    public void bindingComplete(int code, String msg) {
        dismissLoading();
        // On success the caller receives result code 111 with the account and the flipped binding
        // state; the screen finishes either way.
        if(code==1){
            Intent intent = new Intent();
            intent.putExtra("account", account);
            intent.putExtra("isBinding", !isBinding);
            setResult(111,intent);

        }else{
            ToastUtil.shortShow(msg);
        }


        finish();

    }

    @Override
    public void verifySuccess(String account, String captcha) {
        dismissLoading();
        Intent intent = new Intent(this, PasswordActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("captcha", captcha);
        intent.putExtra("area", area);
        // The password screen gets type "login" for phone and "reset_password" for a reset; other
        // types send no type extra.
        if (captchaType.equals("phone")) {
            intent.putExtra("type","login");
        }else if(captchaType.equals("reset_password")){
            intent.putExtra("type","reset_password");
        }
        startActivity(intent);
        finish();
    }

    @Override
    public Context getAppContext() {
        return this;
    }


    @Override
    public void getInviteCodeComplete(String code) {
        // Once the invite code arrives, it is bound through the presenter together with the user's
        // head value.
        mPresenter.shareBinding(Tools.getUserHeadHttp(mContext),code);
    }

    @Override
    public void stateError() {
        dismissLoading();
    }

    // Counts down the resend timer once per second
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick decrements first, so starting from 60 the label shows (59) down to (1);
            // the tick that reaches 0 resets captchaNum to 60 and re-enables the resend layout,
            // and each earlier tick queues the next one a second later.
            if (--captchaNum > 0) {
                againTx.setTextColor(getResources().getColor(R.color.color_fff));
                againLayout.setClickable(false);
                againLayout.setBackground(getDrawable(R.drawable.phone_login_uncheck_bg));

                againTx.setText("(" + captchaNum + ")");
                againTx.setVisibility(View.VISIBLE);
                handler.postDelayed(()->{
                    Message.obtain(handler, TIME_LESS).sendToTarget();

                }, 1000);
            } else {
                captchaNum = 60;
                againTip.setTextColor(getResources().getColor(R.color.color_fff));
                againLayout.setClickable(true);
                againTx.setVisibility(View.GONE);
                againLayout.setBackground(getDrawable(R.drawable.login_facebook_btn_shape_bg));
            }
        }
    };



    @OnClick(R.id.btn_facebook_login_iv)
    void facebookLogin() {
        // Native Facebook app login is tried first, with a web fallback; the result arrives
        // through onActivityResult and the callback registered in initEventAndData.
        LoginManager.getInstance().setLoginBehavior(
                LoginBehavior.NATIVE_WITH_FALLBACK);
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));

    }

    public void getFacebookInfo(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        if (object != null) {
                            // optString gives an empty string when the profile has no name, and a
                            // null object skips login entirely.
                            String name = object.optString("name");
                            mPresenter.loginFaceBook(accessToken.getUserId(), name);

                        }
                    }
                });
        request.executeAsync();
    }

    @OnClick(R.id.btn_google_login_iv)
    void googleLogin() {
        GoogleLoginManager.initGoogle(this);
    }

    @OnClick(R.id.tw_login_button)
    void twitterLogin() {
        // Twitter is initialised on every tap with the key and secret from string resources and
        // debug logging on, and then authorisation starts.
        String consumerKey = getString(R.string.twitter_consumer_key);
        String consumerSecret = getString(R.string.twitter_consumer_secret);
        // 初始化twitter平台
        Twitter.initialize(new TwitterConfig.Builder(this)
                .logger(new DefaultLogger(Log.DEBUG)) // 启动内部log
                .twitterAuthConfig(new TwitterAuthConfig(consumerKey, consumerSecret)) // 传入申请的Consumer Key（API
                // Key）和Consumer Secret（API
                // Secret）
                .debug(true)
                .build());
        authTwitter();
    }

    private TwitterAuthClient mTwitterAuthClient;

    // 权限认证，获取授权码code
    private void authTwitter() {
        // The client is kept in a field so onActivityResult can pass it the authorisation result;
        // before the first Twitter tap it is null and skipped.
        mTwitterAuthClient = new TwitterAuthClient();
        mTwitterAuthClient.authorize(this, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                Log.i("twitter_userName", "" + result.data.getUserName());
                Log.i("twitter_userId", "" + result.data.getUserId());
                // The numeric Twitter user id is turned into a string before it is passed along
                // with the user name.
                mPresenter.loginTwitter("" + result.data.getUserId(), result.data.getUserName());


            }


            @Override
            public void failure(TwitterException e) {
                e.printStackTrace();
            }
        });
    }

    private CallbackManager callbackManager;

    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {

        // 执行 FaceBook回调 登录授权 回调
        callbackManager.onActivityResult(arg0, arg1, arg2);
        // Every activity result is offered to the Facebook callback manager, the Google helper
        // and, once authorisation has started, the Twitter client.
        GoogleLoginManager.onActivityResult(arg0, arg2, this);
        super.onActivityResult(arg0, arg1, arg2);
        // 执行 Twitter 回调 登录授权 回调
        if (mTwitterAuthClient != null) {
            mTwitterAuthClient.onActivityResult(arg0, arg1, arg2);
        }


    }


    @Override
    public void onSuccessResult(GoogleSignInAccount account) {

        Log.e("google_login_c_id", account.getId());
        // A missing display name becomes empty, and all spaces are removed before login, e.g. "A
        // B" becomes "AB".
        String displayName = account.getDisplayName() == null ? "" : account.getDisplayName();
        Log.e("google_login_c_name", displayName);
        if (account.getPhotoUrl() != null) {
            Log.e("google_login_c_name", account.getPhotoUrl().getPath().toString());
        }
        mPresenter.loginGoogle(account.getId(), displayName.replace(" ","").trim());
    }
}
