/*
 * Runs a screen that either logs in by email or binds an email, chosen once from the intent
 * action, plus Facebook, Google and Twitter sign-in. For email, the address is checked and passed
 * to the presenter, whose sendSuccess opens CaptchaActivity for a result; a 111/111 result is
 * relayed to this screen's caller and the screen closes. Each third-party SDK returns through
 * onActivityResult, which feeds all three handlers. Their user id and name go to the presenter,
 * and thirdLoginSuccess stores the user in preferences and opens the next screen.
 */
package com.ll.spicechat.business.login.emaillogin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import com.ll.spicechat.utils.ToastUtil;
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

import static com.faceunity.nama.Constants.Action.BINDING_EMAIL;
import static com.faceunity.nama.Constants.EXTRA_ACTION;
import static com.faceunity.nama.Constants.EXTRA_KEY;
import static com.ll.spicechat.utils.Tools.getUserHeadHttp;
import static com.ll.spicechat.utils.Tools.isNullOrEmpty;

/**
 * mPresenter is set through initInject. The activity passes itself to
 * GoogleLoginManager.onActivityResult as the listener for onSuccessResult.
 */
public class EmailLoginActivity extends BaseActivity<EmailPresenter> implements EmailContract.View , OnLoginSuccessListener {


    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.edt_emil)
    EditText emilEdt;
    @BindView(R.id.tv_captcha)
    TextView captchaTv;
    @BindView(R.id.tv_login_rule)
    TextView mRuleTv;
    @BindView(R.id.other_login_layout)
    LinearLayout otherLayout;
    @BindView(R.id.other_login_tip)
    TextView otherTip;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rule_1)
    TextView rule1;
    @BindView(R.id.rule_2)
    TextView rule2;
    /**
     * Read once in initEventAndData. When it equals BINDING_EMAIL, captcha and sendSuccess take
     * their binding branches.
     */
    private String action;
    /**
     * Read from the intent only in binding mode and passed unchanged to CaptchaActivity; it stays
     * false otherwise.
     */
    private boolean isBinding;
    /**
     * Rebuilt on each Twitter button press and null until the first one, which is why
     * onActivityResult null-checks it.
     */
    private TwitterAuthClient mTwitterAuthClient;
    /**
     * Created in initEventAndData. onActivityResult uses it without a null check, so it must exist
     * before any result arrives.
     */
    private CallbackManager callbackManager;

    @Override
    protected void initInject() {
        // The component injection runs EmailLoginActivity_MembersInjector, which sets mPresenter.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, mBack);
        TextRule.setLoginRule(mContext, mRuleTv);
        // setFlags replaces every paint flag, so anti-aliasing has to be switched back on right
        // after.
        rule1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        rule1.getPaint().setAntiAlias(true);//抗锯齿

        rule2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        rule2.getPaint().setAntiAlias(true);//抗锯齿

        action = getIntent().getStringExtra(EXTRA_ACTION);
        // Binding mode hides the third-party login row and its tip, which leaves only the email
        // path, and retitles the screen.
        if (action != null && action.equals(BINDING_EMAIL)) {
            otherLayout.setVisibility(View.INVISIBLE);
            otherTip.setVisibility(View.INVISIBLE);
            title.setText(getString(R.string.title_binding_email));
            // This is false when the extra is absent.
            isBinding = getIntent().getBooleanExtra("isBinding",false);
        }

        emilEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The captcha button follows the field's content: empty text makes it unclickable
                // with a dimmed look, and any text enables it. Until the first edit, the button
                // keeps its layout state.
                boolean isEdtNull = isNullOrEmpty(s.toString());
                    captchaTv.setClickable(!isEdtNull);
                    if (!isEdtNull) {
                        captchaTv.setBackground(getResources().getDrawable(R.drawable.login_facebook_btn_shape_bg));
                        captchaTv.setTextColor(getColor(R.color.color_fff));
                    } else {
                        captchaTv.setBackground(getResources().getDrawable(R.drawable.phone_login_uncheck_bg));
                        captchaTv.setTextColor(getColor(R.color.color_fff_20));
                    }
            }
        });

        // Facebook results reach this callback only after onActivityResult hands them to
        // callbackManager. On success, getFacebookInfo fetches the name before the presenter is
        // called.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                getFacebookInfo(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException e) {
                // Cancel is ignored and errors are only logged, so the user sees no message.
                Log.e("app_facebook_error", "error");
            }

        });
    }

    @OnClick(R.id.rule_1)
    void rule1() {
        // The two rule links both open WebActivity and differ only in the EXTRA_KEY value: "2"
        // here and "1" in rule2.
        Intent intent = new Intent(this, WebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_KEY, "2");
        startActivity(intent);
    }

    @OnClick(R.id.rule_2)
    void rule2() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_KEY, "1");
        startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.act_emil_login_layout;
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_captcha)
    void captcha() {
        if (isNullOrEmpty(emilEdt.getText().toString())) {
            ToastUtil.shortShow(getString(R.string.tip_empty_email));
            return;
        } else if (!emilEdt.getText().toString().matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")) {
            ToastUtil.shortShow(getString(R.string.tip_incorrect_email));
            return;
        }

        // Binding mode asks for the binding variant of the captcha. Both variants report back
        // through sendSuccess.
        if (action != null && action.equals(BINDING_EMAIL)){
            mPresenter.sendCaptchaBinding(emilEdt.getText().toString().trim());
        }else {
            mPresenter.sendCaptcha(emilEdt.getText().toString().trim());
        }

    }

    @Override
    public void sendSuccess(String account) {

        // Opens code entry with request code 111. In binding mode, the action and the isBinding
        // flag are passed along too.
        Intent intent = new Intent(mContext, CaptchaActivity.class);
        intent.putExtra("captcha_type", "email");
        intent.putExtra("account", account);
        if (action != null && action.equals(BINDING_EMAIL)) {
            intent.putExtra("isBinding",isBinding);
            intent.putExtra(EXTRA_ACTION, BINDING_EMAIL);
        }
        startActivityForResult(intent,111);
    }

    @Override
    public void thirdLoginSuccess(UserBean bean) {

        // The locale for the reset flag comes from the account's language code, or from the device
        // language when that code is empty.
        if (!bean.getLangCode().isEmpty()) {
            SharedPreferencesUtil.getInstance(this).setResetFlag(LanguageUtil.getLocaleByCode(bean.getLangCode()));
        } else {
            SharedPreferencesUtil.getInstance(this).setResetFlag(LanguageUtil.getLocaleByCode(Locale.getDefault().getLanguage()));
        }


        // If an invite code is stored, shareBinding is requested with the user's head URL before
        // the user id and session below are written.
        if (SharedPreferencesUtil.getInstance(mContext).getInviteCode() != null) {
            mPresenter.shareBinding(getUserHeadHttp(mContext), SharedPreferencesUtil.getInstance(mContext).getInviteCode());
        }

        // The user id, bean and session are written before the language is applied and the next
        // screen starts.
        SharedPreferencesUtil.getInstance(mContext).setUserId(bean.getUserId());
        SharedPreferencesUtil.getInstance(mContext).setUserBean(bean);
        SharedPreferencesUtil.getInstance(mContext).setSession(bean.getSession());
        LanguageUtil.setLanguage(this);

        Intent intent;
        // A getIsPerfect value of 1 opens InputUserInfoActivity with the bean; any other value
        // opens MainActivity.
        if (bean.getIsPerfect() == 1) {
            intent = new Intent(mContext, InputUserInfoActivity.class);
            intent.putExtra("user_info",bean);
        } else {
            SharedPreferencesUtil.getInstance(mContext).setUserBean(bean);
            SharedPreferencesUtil.getInstance(mContext).setSession(bean.getSession());
            intent = new Intent(mContext, MainActivity.class);
        }
        // This activity is not finished here, so it stays on the back stack.
        startActivity(intent);

    }

    @OnClick(R.id.tv_facebook_login)
    void facebookLogin() {
        // NATIVE_WITH_FALLBACK uses the Facebook app when it is installed and a web dialog
        // otherwise. The result returns through onActivityResult to callbackManager.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }


    public void getFacebookInfo(final AccessToken accessToken) {

        // The Graph "me" request runs asynchronously. Only the name comes from the response; the
        // id comes from the access token. A null object ends the attempt without calling the
        // presenter.
        GraphRequest graphRequest = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {

                if (object != null){
                    String userName = object.optString("name");

                    mPresenter.loginFaceBook(accessToken.getUserId(),userName);


                }
            }
        });
        graphRequest.executeAsync();
    }

    @OnClick(R.id.tv_google_login)
    void googleLogin() {
        // GoogleLoginManager starts the sign-in, and the account comes back through
        // onActivityResult to onSuccessResult.
        GoogleLoginManager.initGoogle(this);
    }

    @OnClick(R.id.tv_twitter_login)
    void twitterLogin() {
        // The consumer key and secret come from string resources. Twitter is initialized again,
        // with debug logging, on every press before authorizing.
        String TWITTER_CONSUMER_KEY = getString(R.string.twitter_consumer_key);
        String TWITTER_CONSUMER_SECRET = getString(R.string.twitter_consumer_secret);
        //配置twitter初始化
        TwitterAuthConfig authConfig = new TwitterAuthConfig(TWITTER_CONSUMER_KEY, TWITTER_CONSUMER_SECRET);

        TwitterConfig config = new TwitterConfig.Builder(this)
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(authConfig)
                .debug(true)
                .build();

        Twitter.initialize(config);

        authTwitter();
    }

    private void authTwitter() {
        // A new client for each attempt; onActivityResult forwards results only to the latest one.
        mTwitterAuthClient = new TwitterAuthClient();
        mTwitterAuthClient.authorize(this, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> twitterSessionResult) {
                //用户登录success的操作
                String userName = twitterSessionResult.data.getUserName();
                // The numeric id becomes a string by concatenation, so 12345 becomes "12345".
                String userId = twitterSessionResult.data.getUserId() + "";
                Log.i("twitter_userName", userName);
                Log.i("twitter_userId", userId);


                mPresenter.loginTwitter(userId,userName);
            }

            @Override
            public void failure(TwitterException e) {
                //用户登录失败的操作
                e.printStackTrace();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result goes to the Facebook and Google handlers, and to Twitter once that client
        // exists, whatever the request code.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        GoogleLoginManager.onActivityResult(requestCode, data, this);
        super.onActivityResult(requestCode, resultCode, data);

        if (mTwitterAuthClient != null) {
            mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }

        // Only a CaptchaActivity result with 111 as both request and result code is passed to this
        // screen's caller with the same data, and then this screen closes.
        if (requestCode == 111 && resultCode == 111){
            setResult(resultCode,data);
            finish();
        }
    }

    @Override
    public void onSuccessResult(GoogleSignInAccount account) {
        Log.e("google_login_c_id", account.getId());
        // A missing display name becomes empty. Spaces are removed before sending, so "first last"
        // becomes "firstlast".
        String displayName = account.getDisplayName() != null ? account.getDisplayName() : "";
        Log.e("google_login_c_name", displayName);
        Log.e("google_login_c_name", account.getPhotoUrl().getPath().toString());

        mPresenter.loginGoogle(account.getId(),displayName.replace(" ","").trim());

    }

    @Override
    public void getInviteCodeComplete(String shareCode) {
        // Binds the code from getInviteCode together with the user's head URL. Completion arrives
        // in shareBindingComplete.
        mPresenter.shareBinding(getUserHeadHttp(mContext), shareCode);
    }

    @Override
    public void shareBindingComplete() {
        SharedPreferencesUtil.getInstance(mContext).getUserBean();
    }

    @Override
    public Context getAppContext() {
        // The activity itself is the context the presenter asks for.
        return this;
    }
}
