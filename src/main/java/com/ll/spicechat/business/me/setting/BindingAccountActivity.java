/*
 * Lets the user bind or unbind Facebook, Twitter, Google and e-mail accounts. It starts from the
 * BindingBean passed in by the safety screen. For each bound service it turns the switch to
 * "open", shows the name, sets a has* flag and tags the button with the account record. A tap on
 * an unbound service starts that provider's authorization, or an e-mail screen. A tap on a bound
 * one sends an unbind at once. Provider results come back through onActivityResult and the
 * callbacks, then binding() posts to the server and bindingSuccess or bindingFail redraws the
 * switch. Back returns RESULT_OK so the caller fetches again.
 */
package com.ll.spicechat.business.me.setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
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
import com.faceunity.bean.other_host.BindingBean;
import com.faceunity.nama.Constants;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.business.login.captcha.CaptchaActivity;
import com.ll.spicechat.business.login.emaillogin.EmailLoginActivity;
import com.ll.spicechat.business.login.googlelogin.GoogleLoginManager;
import com.ll.spicechat.business.login.googlelogin.OnLoginSuccessListener;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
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
import java.util.Map;

/**
 * 已绑定帐号列表界面
 */
public class BindingAccountActivity extends SimpleActivity implements OnLoginSuccessListener {

	@BindView(R.id.layout) View layout; // 最上部状态栏
	@BindView(R.id.title) TextView title; // 顶部标题

	@BindView(R.id.facebook_btn) ImageView facebookBtn; // facebook绑定按钮
	@BindView(R.id.facebook_account) TextView facebookAccount; // facebook账号
	/**
	 * Each has* flag picks bind or unbind on the next tap and decides which switch drawable
	 * bindingSuccess and bindingFail show.
	 */
	private boolean hasFacebook; // 是否已绑定facebook

	@BindView(R.id.email_btn) ImageView emailBtn;// email绑定按钮
	@BindView(R.id.email_account) TextView emailAccount;// email账号
	private boolean hasEmail; // 是否已绑定email

	@BindView(R.id.google_btn) ImageView googleBtn;// google绑定按钮
	@BindView(R.id.google_account) TextView googleAccount;// google账号
	private boolean hasGoogle; // 是否已绑定google

	@BindView(R.id.twitter_btn) ImageView twitterBtn;// twitter绑定按钮
	@BindView(R.id.twitter_account) TextView twitterAccount;// twitter账号
	private boolean hasTwitter; // 是否已绑定twitter

	// facebook回调
	private CallbackManager callbackManager;
	// Twitter认证工具
	private TwitterAuthClient mTwitterAuthClient;

	@Override
	protected int getLayout() {
		return R.layout.act_binding_account;
	}

	@Override
	protected void initEventAndData() {
		// Comes from the extra put by AccountAndSafeActivity; getBindingData is called on it right
		// away, so the extra must be present.
		BindingBean data = (BindingBean) getIntent().getSerializableExtra(Constants.EXTRA_KEY_SOURCE);

		// 顶部title文本设置
		title.setText(getString(R.string.title_binding_account));

		// 顶部栏适配状态栏
		ImmersionBar.setTitleBar(this, layout);
		// 判断各种帐号是否绑定
		List<BindingBean.BindingDataBean> list = data.getBindingData();
		// Accounts bound when the screen opens get their tag here, accounts bound on it get one in
		// binding() (e-mail: onActivityResult); the unbind branches in onViewClicked read it back.
		// Types not listed are ignored.
		for (BindingBean.BindingDataBean b : list) {
			switch (b.getIdentityType()) {
				case 5: // facebook
					// 已绑定
					facebookBtn.setImageDrawable(getDrawable(R.drawable.open));
					facebookAccount.setText(b.getNickName());
					hasFacebook = true;
					// 设置标志
					facebookBtn.setTag(b);
					break;
				case 8: // Twitter
					// 已绑定
					twitterBtn.setImageDrawable(getDrawable(R.drawable.open));
					twitterAccount.setText(b.getNickName());
					hasTwitter = true;
					// 用户点击取消绑定使用
					twitterBtn.setTag(b);
					break;
				case 6: // Google
					// 已绑定
					googleBtn.setImageDrawable(getDrawable(R.drawable.open));
					googleAccount.setText(b.getNickName());
					hasGoogle = true;
					googleBtn.setTag(b);
					break;
				case 4: // 邮箱
					// 已绑定
					emailBtn.setImageDrawable(getDrawable(R.drawable.open));
					emailAccount.setText(b.getAccountName());
					hasEmail = true;
					emailBtn.setTag(b);
					break;
			}
		}

		// facebook回调注册
		callbackManager = CallbackManager.Factory.create();
		// The login started in onViewClicked reaches this callback only because onActivityResult
		// forwards results to callbackManager.
		LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
			// 登录成功
			@Override
			public void onSuccess(LoginResult loginResult) {
				// 获取用户信息
				getFacebookInfo(loginResult.getAccessToken());
			}
			// 登陆取消
			@Override
			public void onCancel() {}
			// 登陆失败
			@Override
			public void onError(FacebookException e) {
				// Cancel and error leave hasFacebook false and the switch off, so the user can
				// simply tap again.
				Log.e("app_facebook_error", "error");
			}
		});
	}

	/**
	 * 获取facebook的用户信息
	 */
	public void getFacebookInfo(final AccessToken accessToken) {
		// 构造请求实体
		GraphRequest request = GraphRequest.newMeRequest(
			accessToken,
			(object, response) -> {
				// When the Graph request yields no user object, nothing is bound and the row keeps
				// its earlier state.
				if (object != null) {
					// 获取用户姓名
					String name = object.optString("name");
					// 显示用户姓名
					facebookAccount.setText(name);
					// 绑定账号
					hasFacebook = true; // set before the request, as authTwitter does: a bind sends bindingSign 1
					// The Facebook user id is what the server receives as accountName; the name is
					// only shown in the row.
					binding(5, accessToken.getUserId(), hasFacebook);
				}
			});
		// 发送异步请求
		request.executeAsync();
	}

	@OnClick({R.id.google_btn, R.id.facebook_btn, R.id.email_btn, R.id.twitter_btn, R.id.back})
	public void onViewClicked(View view) {
		// Null for back and for any button whose account has not been bound.
		final BindingBean.BindingDataBean bindingBean = (BindingBean.BindingDataBean) view.getTag();
		// Each service branch first compares the stored login source with the service, and shows a
		// toast instead of acting when they match.
		switch (view.getId()) {
			case R.id.facebook_btn:
				if (SharedPreferencesUtil.getInstance(BindingAccountActivity.this).getAccountForm().equals("Facebook")) {
					ToastUtil.shortShow(getString(R.string.tip_unbind_account));
				} else {
					if (!hasFacebook) {
						// 绑定 facebook
						LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
						LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
						// 登录结果在上面注册的回调中返回
					} else {
						hasFacebook = false;
						// The flag is cleared before the request, so bindingSign goes out as 2;
						// the account name comes from the button's tag. If the request fails,
						// bindingFail flips the flag back to true.
						binding(5, bindingBean.getAccountName(), hasFacebook);
					}
				}
				break;
			case R.id.email_btn:
				if (SharedPreferencesUtil.getInstance(BindingAccountActivity.this).getAccountForm().equals("EMAIL")) {
					ToastUtil.shortShow(getString(R.string.tip_unbind_account));
				} else {
					// 跳转到邮箱界面
					Intent intent;
					// Both e-mail paths go through another screen. Its answer comes back in
					// onActivityResult with request and result code 111.
					if (hasEmail) { // 解绑
						intent = new Intent(BindingAccountActivity.this, CaptchaActivity.class);
						intent.putExtra(Constants.EXTRA_ACTION, Constants.Action.BINDING_EMAIL);
						intent.putExtra("account", bindingBean.getAccountName());
					} else { // 绑定
						intent = new Intent(BindingAccountActivity.this, EmailLoginActivity.class);
						intent.putExtra(Constants.EXTRA_ACTION, Constants.Action.BINDING_EMAIL);
						intent.putExtra("title", getString(R.string.title_binding_email));
					}
					// Passes the current e-mail state along; onActivityResult later reads an
					// isBinding extra from the returned intent as the new state.
					intent.putExtra("isBinding", hasEmail);
					startActivityForResult(intent, 111);
				}
				break;
			case R.id.google_btn:
				if (SharedPreferencesUtil.getInstance(BindingAccountActivity.this).getAccountForm().equals("Google")) {
					ToastUtil.shortShow(getString(R.string.tip_unbind_account));
				} else {
					if (!hasGoogle) {
						// 先登出，然后绑定 Google
						GoogleLoginManager.GoogleSingOut(BindingAccountActivity.this, () -> GoogleLoginManager.initGoogle(BindingAccountActivity.this));
					} else {
						hasGoogle = false;
						binding(6, bindingBean.getAccountName(), hasGoogle);
					}
				}
				break;
			case R.id.twitter_btn:
				if (SharedPreferencesUtil.getInstance(BindingAccountActivity.this).getAccountForm().equals("Twitter")) {
					ToastUtil.shortShow(getString(R.string.tip_unbind_account));
				} else {
					if (!hasTwitter) {
						// 绑定 Twitter
						twitterBinding();
					} else {
						hasTwitter = false;
						binding(8, bindingBean.getAccountName(), hasTwitter);
					}
				}
				break;
			case R.id.back:
				// AccountAndSafeActivity checks for RESULT_OK before resetting its icons and
				// refetching.
				setResult(RESULT_OK);
				finish();
				break;
		}
	}

	/**
	 * @param identityType 第三方类型
	 * @param accountName  第三方id
	 * @param bindingSign  绑定或解绑标志
	 */
	private void binding(final int identityType, String accountName, boolean bindingSign) {
		// Builds the request body. bindingSign maps true to 1 and false to 2. For example,
		// binding(8, "123", true) posts identityType 8, accountName "123" and bindingSign 1.
		Map<String, Object> jsonMap = new HashMap<>();
		jsonMap.put("head", Tools.getUserHeadHttp(mContext));
		jsonMap.put("identityType", identityType);
		jsonMap.put("accountName", accountName);
		jsonMap.put("bindingSign", bindingSign ? 1 : 2);
		addSubscribe(helper.bindingAccount(jsonMap)
			.compose(RxUtil.rxSchedulerHelper())
			.subscribeWith(new CommonSubscriber<BaseBean>(this) {
				@Override public void onNext(BaseBean s) {
					super.onNext(s);
					ToastUtil.shortShow(s.getResultMessage());
					// On code 1 the service's flag takes the sent bindingSign. The new tag keeps
					// the account name just sent, so a later unbind reuses it. For e-mail only the
					// flag changes here; its tag is set in onActivityResult.
					if (s.getResultCode() == 1) {
						// the account sent, for the unbind branch of onViewClicked
						BindingBean.BindingDataBean sent = new BindingBean.BindingDataBean();
						sent.setAccountName(accountName);
						switch (identityType) {
							case 6: // Google
								hasGoogle = bindingSign;
								googleBtn.setTag(sent);
								break;
							case 5: // Facebook
								hasFacebook = bindingSign;
								facebookBtn.setTag(sent);
								break;
							case 4: // 邮箱
								hasEmail = bindingSign;
								break;
							case 8: // Twitter
								hasTwitter = bindingSign;
								twitterBtn.setTag(sent);
								break;
						}
						bindingSuccess(identityType);
					} else {
						// Any result code other than 1, and any request error in onError below,
						// goes to bindingFail.
						bindingFail(identityType);
					}
				}
				@Override public void onError(Throwable e) {
					super.onError(e);
					bindingFail(identityType);
				}
			}));
	}

	/**
	 * 绑定、解绑失败
	 */
	private void bindingFail(int identityType) {
		Drawable off = getDrawable(R.drawable.off);
		Drawable open = getDrawable(R.drawable.open);
		// Callers change the flag before the request, so inverting it restores the state from
		// before the tap. Example: a failed unbind goes true, then false, then back to true with
		// the switch open. A failed bind goes false, then true, then back to false, with the label
		// reset to text_been_auth.
		switch (identityType) {
			case 6: // Google
				hasGoogle = !hasGoogle;
				if (!hasGoogle) {
					googleAccount.setText(getString(R.string.text_been_auth));
				}
				googleBtn.setImageDrawable(hasGoogle ? open : off);
				break;
			case 5: // Facebook
				hasFacebook = !hasFacebook;
				if (!hasFacebook) {
					facebookAccount.setText(getString(R.string.text_been_auth));
				}
				facebookBtn.setImageDrawable(hasFacebook ? open : off);
				break;
			case 4: // 邮箱
				hasEmail = !hasEmail;
				if (!hasEmail) {
					emailAccount.setText(getString(R.string.text_been_auth));
				}
				emailBtn.setImageDrawable(hasEmail ? open : off);
				break;
			case 8: // Twitter
				hasTwitter = !hasTwitter;
				if (!hasTwitter) {
					twitterAccount.setText(getString(R.string.text_been_auth));
				}
				twitterBtn.setImageDrawable(hasTwitter ? open : off);
				break;
		}
	}

	/**
	 * 绑定、解绑成功
	 */
	private void bindingSuccess(int identityType) {
		Drawable off = getDrawable(R.drawable.off);
		Drawable open = getDrawable(R.drawable.open);
		// Only redraws the switch from the flag that onNext has just set; the label text was
		// already set by the caller.
		switch (identityType) {
			case 6: // Google
				googleBtn.setImageDrawable(hasGoogle ? open : off);
				break;
			case 5: // Facebook
				facebookBtn.setImageDrawable(hasFacebook ? open : off);
				break;
			case 4: // 邮箱
				emailBtn.setImageDrawable(hasEmail ? open : off);
				break;
			case 8: // Twitter
				twitterBtn.setImageDrawable(hasTwitter ? open : off);
				break;
		}
	}

	/**
	 * 绑定 twitter
	 */
	void twitterBinding() {
		// 初始化Twitter
		String TWITTER_KEY = getString(R.string.twitter_consumer_key); // API Key
		String TWITTER_SECRET = getString(R.string.twitter_consumer_secret);// API secret
		TwitterConfig config =
			new TwitterConfig.Builder(this).logger(new DefaultLogger(Log.DEBUG)).twitterAuthConfig(new TwitterAuthConfig(TWITTER_KEY, TWITTER_SECRET))
				.debug(true).build();
		// Runs before authTwitter so that the TwitterAuthClient is created after the SDK has been
		// configured with the key and secret.
		Twitter.initialize(config);
		// 认证获得twitter用户信息
		authTwitter();
	}

	/**
	 * 认证Twitter 用户名字，userId（不是手机号）
	 */
	private void authTwitter() {
		// A new client is made for each attempt and kept in the field so that onActivityResult can
		// forward the authorization result to it.
		mTwitterAuthClient = new TwitterAuthClient();
		mTwitterAuthClient.authorize(this, new Callback<TwitterSession>() {
			@Override
			public void success(Result<TwitterSession> twitterSessionResult) {
				String userName = twitterSessionResult.data.getUserName();
				// The numeric user id, as a string, is what binding sends; userName only labels
				// the row.
				String userId = twitterSessionResult.data.getUserId() + "";
				Log.i("twitter_userName", userName);
				Log.i("twitter_userId", userId);
				twitterAccount.setText(userName);
				hasTwitter = true;
				binding(8, userId, true);
			}
			@Override
			public void failure(TwitterException e) {
				// Failure is only logged; hasTwitter stays false and the switch off.
				e.printStackTrace();
			}
		});
	}

	/*
	 * 将返回结果分发给Facebook、Google、Twitter的登录回调，
	 * 并处理邮箱绑定、解绑的返回信息
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is offered to the Facebook, Google and Twitter handlers before the e-mail
		// check. The Twitter client gets it only after a Twitter bind has created one.
		callbackManager.onActivityResult(requestCode, resultCode, data);
		// 登录返回结果
		GoogleLoginManager.onActivityResult(requestCode, data, this);
		if (mTwitterAuthClient != null) {
			mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);
		}

		super.onActivityResult(requestCode, resultCode, data);

		// 邮箱绑定或解绑
		if (requestCode == 111 && resultCode == 111) {
			// Reached only with result code 111 from an e-mail screen. isBinding from the returned
			// intent becomes the new state. On a bind, the account is shown and tagged so a later
			// unbind can pass it to CaptchaActivity. On an unbind, the label is cleared.
			String account = data.getStringExtra("account");
			hasEmail = data.getBooleanExtra("isBinding", false);
			if (hasEmail) {
				emailBtn.setImageDrawable(hasEmail ? getDrawable(R.drawable.open) : getDrawable(R.drawable.off));
				emailAccount.setText(account);
				BindingBean.BindingDataBean sent = new BindingBean.BindingDataBean();
				sent.setAccountName(account);
				emailBtn.setTag(sent);
			} else {
				emailBtn.setImageDrawable(hasEmail ? getDrawable(R.drawable.open) : getDrawable(R.drawable.off));
				emailAccount.setText("");
			}
		}
	}

	/**
	 * Google 登录成功
	 * OnLoginSuccessListener接口
	 */
	@Override
	public void onSuccessResult(GoogleSignInAccount account) {
		hasGoogle = true; // set before the request, as authTwitter does: a bind sends bindingSign 1
		// The Google account id is sent as accountName; the display name is only shown in the row.
		binding(6, account.getId(), hasGoogle);
		googleAccount.setText(account.getDisplayName());
	}
}
