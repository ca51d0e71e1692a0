package com.evlavo.ui.h5;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evlavo.R;

import java.util.HashMap;
import java.util.Map;

/**
 * In-app web page. The normal page has a title bar with the page title; the full-screen page has
 * none, loads its link with payDns as Referer and, once loaded, calls the page's jsMethod with
 * the token.
 */
public class H5WebActivity extends AppCompatActivity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_FULL_SCREEN = "full_screen";
    private static final String EXTRA_PAY_DNS = "pay_dns";
    private static final String EXTRA_JS_METHOD = "js_method";
    private static final String EXTRA_TOKEN = "token";

    private WebView mWebView;

    public static void onStart(Context context, String url, boolean fullScreen) {
        Intent intent = new Intent(context, H5WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_FULL_SCREEN, fullScreen);
        context.startActivity(intent);
    }

    public static void onStartFullScreen(FragmentActivity activity, String payDns, String link, String jsMethod, String token) {
        Intent intent = new Intent(activity, H5WebActivity.class);
        intent.putExtra(EXTRA_URL, link);
        intent.putExtra(EXTRA_FULL_SCREEN, true);
        intent.putExtra(EXTRA_PAY_DNS, payDns);
        intent.putExtra(EXTRA_JS_METHOD, jsMethod);
        intent.putExtra(EXTRA_TOKEN, token);
        activity.startActivity(intent);
    }

    public static void openUrlByBrowser(FragmentActivity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fhad_activity_h5_web);
        Intent intent = getIntent();
        TextView tvTitle = findViewById(R.id.fhad_tv_h5_title);
        tvTitle.setVisibility(intent.getBooleanExtra(EXTRA_FULL_SCREEN, false) ? View.GONE : View.VISIBLE);
        String jsMethod = intent.getStringExtra(EXTRA_JS_METHOD);
        String token = intent.getStringExtra(EXTRA_TOKEN);
        mWebView = findViewById(R.id.fhad_web_view);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!TextUtils.isEmpty(jsMethod)) {
                    view.evaluateJavascript(jsMethod + "('" + token + "')", null);
                }
            }
        });
        String url = intent.getStringExtra(EXTRA_URL);
        String payDns = intent.getStringExtra(EXTRA_PAY_DNS);
        if (TextUtils.isEmpty(payDns)) {
            mWebView.loadUrl(url);
        } else {
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", payDns);
            mWebView.loadUrl(url, headers);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
