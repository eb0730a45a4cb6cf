/*
 * Loads into a WebView the address stored under "myUrl", with the back view closing the screen.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Shows the page whose address MainActivity.openUrl or the settings tab stored under "myUrl".
 */
public class UrlActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_url;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        // With a WebViewClient set, pages and their links load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        // When nothing is stored, the default empty string is passed to loadUrl.
        webView.loadUrl(PreferenceUtil.getString("myUrl", ""));
    }
}
