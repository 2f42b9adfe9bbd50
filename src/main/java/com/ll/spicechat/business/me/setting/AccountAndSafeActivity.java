/*
 * Shows the account-and-safety screen. On start it sets up the title bar, shows the stored login
 * source and fetches the user's bound accounts through helper. The response picks one of two
 * safety levels and highlights the icon of each bound service. The fetched BindingBean is kept so
 * the bound-accounts screen can be opened with it. When that screen comes back with RESULT_OK for
 * request 100, the icons are reset to their plain drawables and the fetch runs again, so binds and
 * unbinds made there show up here.
 */
package com.ll.spicechat.business.me.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.bean.other_host.BindingBean;
import com.faceunity.nama.Constants;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;

import java.util.List;

/**
 * 账号与安全界面
 */
public class AccountAndSafeActivity extends SimpleActivity {
	@BindView(R.id.layout) View layout; // 上部状态栏
	@BindView(R.id.title) TextView title; // 顶部标题
	@BindView(R.id.safe_img) ImageView safeImg; // 安全等级图片
	@BindView(R.id.safe_tip) TextView safeTip; // 安全等级提示
	@BindView(R.id.safe_bg) LinearLayout safeBg; // 安全等级背景
	@BindView(R.id.account) TextView account; // 账户

	@BindView(R.id.facebook_img) ImageView facebookImg; //facebook图片
	@BindView(R.id.twitter_img) ImageView twitterImg; //twitter图片
	@BindView(R.id.google_img) ImageView googleImg; //google图片
	@BindView(R.id.email_img) ImageView emailImg; //email图片

	/**
	 * Null until the first successful fetch; onViewClicked ignores taps while it is still null.
	 */
	private BindingBean bindingBean; // 绑定帐号集合

	@Override
	protected int getLayout() {
		return R.layout.act_account_safe;
	}

	@Override
	protected void initEventAndData() {
		// 设置状态栏、标题
		ImmersionBar.setTitleBar(this, layout);
		title.setText(getString(R.string.title_account_safe));

		// helper must be assigned before getData(), which uses it to build the request.
		helper = DefaultApplication.getAppComponent().retrofitHelper();

		// 显示当前账号的登录来源
		account.setText("From " + SharedPreferencesUtil.getInstance(AccountAndSafeActivity.this).getAccountForm());

		getData();
	}


	@OnClick(R.id.binding_account)
	public void onViewClicked() {
		// Tapping before the response arrives does nothing, because the next screen reads this
		// bean from the intent extra and needs it.
		if (bindingBean != null) {
			Intent intent = new Intent(AccountAndSafeActivity.this, BindingAccountActivity.class);
			intent.putExtra(Constants.EXTRA_KEY_SOURCE, bindingBean);
			// Request code 100 is matched in onActivityResult to trigger the reset and refetch.
			startActivityForResult(intent, 100);
		}
	}
	@OnClick(R.id.back)
	void back() {
		finish();
	}

	/**
	 * 网络请求数据
	 */
	private void getData() {
		addSubscribe(helper.getBindingData(Tools.getUserHeadHttp(mContext))
			.compose(RxUtil.rxSchedulerHelper())
			.subscribeWith(new CommonSubscriber<BaseBean<BindingBean>>(this) {
				@Override public void onNext(BaseBean<BindingBean> bean) {
					super.onNext(bean);
					// Result code 1 counts as success; any other code only shows the server
					// message and leaves the screen as it was.
					if (bean.getResultCode() == 1) {
						bindingBean = bean.getDataCollection();
						String safe;
						// 安全等级，绑定帐号数量超过1为安全，否则为高风险
						if (bean.getDataCollection().getBindingNum() > 1) {
							safe = getResources().getString(R.string.setting_account_safe_lv_2);
							safeBg.setBackground(getDrawable(R.drawable.anquan_bg));
							safeImg.setImageDrawable(getDrawable(R.drawable.anquan));
						} else {
							safe = getResources().getString(R.string.setting_account_safe_lv_1);
							safeBg.setBackground(getDrawable(R.drawable.gaofengxian_bg));
							safeImg.setImageDrawable(getDrawable(R.drawable.gaofengxian));
						}
						safeTip.setText(safe);
						// 设置已绑定的帐号图标高亮
						List<BindingBean.BindingDataBean> list = bean.getDataCollection().getBindingData();
						// This loop only ever switches icons to their highlighted drawable, so
						// onActivityResult must restore the plain ones before refetching. Identity
						// types outside these four cases leave every icon unchanged.
						for (BindingBean.BindingDataBean b : list) {
							switch (b.getIdentityType()) {
								case 5: // Facebook
									facebookImg.setImageDrawable(getDrawable(R.drawable.facebook2));
									break;
								case 8: // Twitter
									twitterImg.setImageDrawable(getDrawable(R.drawable.twitter2));
									break;
								case 6: // Google
									googleImg.setImageDrawable(getDrawable(R.drawable.google2));
									break;
								case 4: // 邮箱
									emailImg.setImageDrawable(getDrawable(R.drawable.email2));
									break;
							}
						}
					} else {
						showErrorMsg(bean.getResultMessage());
					}
				}
			}));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the back button of the bound-accounts screen sets RESULT_OK; leaving it any other
		// way returns the default result, and the screen keeps its old state.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			// 返回时重置帐号icon颜色
			facebookImg.setImageDrawable(getDrawable(R.drawable.facebook));
			twitterImg.setImageDrawable(getDrawable(R.drawable.twitter));
			googleImg.setImageDrawable(getDrawable(R.drawable.google));
			emailImg.setImageDrawable(getDrawable(R.drawable.email));
			// 重新获取数据
			getData();
		}
	}
}
