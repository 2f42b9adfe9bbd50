/*
 * Shows a web page in a WebView with a title bar, either the url and title extras or an agreement
 * page built from EXTRA_KEY.
 */
package com.ll.spicechat;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.faceunity.nama.Constants;
import com.ll.spicechat.base.SimpleActivity;

/**
 * 网页：url/title，或协议页（EXTRA_KEY "1"/"2"）
 */
public class WebActivity extends SimpleActivity {

    @Override
    protected int getLayout() {
        return R.layout.act_web;
    }

    @Override
    protected void initEventAndData() {
        String key = getIntent().getStringExtra(Constants.EXTRA_KEY);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // A present EXTRA_KEY overrides the url and title extras; "2" picks login_rule_2 and any
        // other key picks login_rule_4, while the URL carries the key itself as its type.
        if (key != null) {
            url = AppConfig.HOST_H5 + "chatx-web/static/agreement?type=" + key;
            title = getString("2".equals(key) ? R.string.login_rule_2 : R.string.login_rule_4);
        }
        ((TextView) findViewById(R.id.web_title)).setText(title);
        findViewById(R.id.web_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        // JavaScript is on, and a plain WebViewClient keeps link navigation inside this WebView
        // instead of handing it to an outside browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
