/*
 * Launch screen with no layout: it applies the saved locale, sends the user to the main screen
 * when a session token is stored or to login otherwise, then closes itself.
 */
package com.ll.spicechat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.faceunity.nama.Constants;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.business.login.IndonesiaLoginActivity;
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.utils.LanguageUtil;

/**
 * 启动页：有登录信息进入主页（并重新登录云信），否则进入登录页
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the next screen starts, so that screen opens in the saved language.
        LanguageUtil.setLocale(this);
        Intent intent;
        // A null session, which is what SharedPreferencesUtil returns when signed out, and an
        // empty one both count as signed out.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance(this).getSession())) {
            intent = new Intent(this, IndonesiaLoginActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
            // Marks for MainActivity that it was opened from the launch screen.
            intent.putExtra(Constants.EXTRA_KEY_SOURCE, true);
        }
        startActivity(intent);
        // Finishes the launch screen, so Back from the next screen does not return to it.
        finish();
    }
}
