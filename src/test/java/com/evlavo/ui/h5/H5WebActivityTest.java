/*
 * Starts H5WebActivity through its two static launchers and builds the page from the intent the
 * caller recorded. It then checks, through Robolectric's WebView shadow, the last loaded URL, the
 * request headers, the evaluated JavaScript and whether the title view is visible.
 */
package com.evlavo.ui.h5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.evlavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class H5WebActivityTest {

    @Test
    public void opensTheUrlInItsWebView() {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String url = "http://127.0.0.1:8080/h5/service.html";

        H5WebActivity.onStart(caller, url, false);
        // The intent is taken from the caller's shadow and used to build the page, because
        // Robolectric records started activities instead of launching them.
        H5WebActivity page = Robolectric.buildActivity(H5WebActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        WebView webView = page.findViewById(R.id.fhad_web_view);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // The plain launcher, here with false as its third argument, leaves the title view
        // visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.fhad_tv_h5_title).getVisibility());
    }

    @Test
    public void fullScreenPageSendsPayDnsAndHandsTheTokenToThePage() {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String link = "http://127.0.0.1:8080/h5/pay.html";

        H5WebActivity.onStartFullScreen(caller, "http://127.0.0.1:8080", link, "getUserInfoFromAndroid", "952701");
        H5WebActivity page = Robolectric.buildActivity(H5WebActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        WebView webView = page.findViewById(R.id.fhad_web_view);
        assertEquals(View.GONE, page.findViewById(R.id.fhad_tv_h5_title).getVisibility());
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
        // The first argument of onStartFullScreen is sent as the Referer header of the page load.
        assertEquals("http://127.0.0.1:8080", shadowOf(webView).getLastAdditionalHttpHeaders().get("Referer"));
        // onPageFinished is called by hand; after it the page runs the named function with the
        // token, quoted as a string, as its only argument.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, link);
        assertEquals("getUserInfoFromAndroid('952701')", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
