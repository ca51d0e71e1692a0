/*
 * Opens a page by URL. start packs the title and URL into the intent, and onCreate builds a
 * vertical layout in code: a CToolBar showing the title above a WebView that loads the URL.
 */
package com.selnovel.common.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.selnovel.common.R;
import com.selnovel.library.view.CToolBar;

/**
 * A web page (agreements, policies) under a title bar with a back arrow.
 */
public class WebViewActivity extends AppCompatActivity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        CToolBar toolBar = new CToolBar(this);
        toolBar.setId(R.id.cToolBar);
        toolBar.setCenterText(getIntent().getStringExtra(EXTRA_TITLE));
        root.addView(toolBar);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links followed in the page load inside this WebView rather
        // than being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        // A height of 0 with weight 1 lets the WebView fill whatever height the toolbar leaves.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Loading starts only after the view tree has been set as the content.
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
