/*
 * A second login screen that can log in from a deep-link token and can hand login off to another
 * installed app. On each resume it reads the clipboard after a one-second delay. If the activity
 * was opened by a VIEW intent whose URI has a token query parameter, it runs LoginUtil behind a
 * loading overlay. Its two buttons either open email login or launch the other app's login URI.
 */
package com.ll.spicechat.business.login;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;

import butterknife.OnClick;

import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.business.login.emaillogin.EmailLoginActivity;
import com.ll.spicechat.utils.ClipboardManagerUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity2 extends SimpleActivity {
    @Override
    protected int getLayout() {
        return R.layout.act_login_2;
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new delayed clipboard read is posted on every resume, not only the first one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ClipboardManagerUtil.getPasteString(LoginActivity2.this);
            }
        }, 1000);
        // getIntent returns the intent that launched the activity, so the token handling below
        // runs on every resume until the data is cleared.
        Intent intent = getIntent();
        String action = intent.getAction();

        Uri uri = null;
        if (Intent.ACTION_VIEW.equals(action)) {
            uri = intent.getData();
        }
        // Any action other than VIEW, or a VIEW intent with no data, skips the token login.
        if (uri == null) {
            return;
        }
        String token = uri.getQueryParameter("token");
        if (token != null) {
            // The data is cleared before logging in, so a later onResume does not repeat the login
            // with the same token.
            intent.setData(null);
            showLoading("登录...");
            LoginUtil loginUtil = new LoginUtil(LoginActivity2.this);
            // The listener only hides the overlay; whatever else LoginUtil does after login is up
            // to LoginUtil.
            loginUtil.setLoginListener(this::dismissLoading);
            loginUtil.login(Tools.getUserHeadHttp(this), token);
        }
    }

    @OnClick(R.id.tv_phone_login)
    void emailLogin() {
        startActivityForResult(new Intent(mContext, EmailLoginActivity.class), 10001);
    }

    @OnClick(R.id.tv_facebook_login)
    void phoneLogin() {
        // have checks whether that exact package name is installed before trying to launch it.
        if (have("com.secha.douqu")) {
            try {
                Uri uri = Uri.parse("androidzhiwei://login/?from=spicelive");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                // resolveActivity returning null means no app handles the URI; skipping
                // startActivity in that case avoids ActivityNotFoundException.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Shown when the package is not installed, asking the user to install the app first.
            ToastUtil.shortShow("请先下载知味社区！");
        }
    }

    /**
     * Collects the names of every installed package and checks for an exact match; if the list is
     * null, the result is false.
     */
    public boolean have(String packageName) {
        final PackageManager packageManager = this.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }
}
