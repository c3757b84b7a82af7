/*
 * Shows a web page whose title and URL arrive as the intent extras web_title and web_url: the
 * title goes to the inherited title view, and the URL is loaded into the layout's WebView.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;

/**
 * 网页：标题和地址由 web_title、web_url 传入（用户协议、我的订单）
 */
@ValueRange(minValue = R.layout.activity_web_view, maxValue = R.string.app_name)
public class WebViewActivity extends BaseActivity {

    @Override
    protected void initData() {
        mTitleView.setText(getIntent().getStringExtra("web_title"));
        WebView webView = findViewById(R.id.web_view);
        // 页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }
}
