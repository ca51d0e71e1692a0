/*
 * Opens the about page through Pages and checks the name, the version and where each link leads.
 * follow finds a link's text in the Spanned, clicks the ClickableSpan over its first character and
 * reports the title and url extras of the WebViewActivity intent that the click started.
 */
package com.peltenia.basicdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ClipboardUtils;
import com.evlavo.commonapi.constant.AppConfig;
import com.peltenia.basicdemo.mvp.ui.fragment.AboutFragment;
import com.selnovel.common.base.MGroupActivity;
import com.selnovel.common.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /** Clicks the span of a link text and returns the page title and URL it opened. */
    private static String follow(MGroupActivity page, TextView text, String link) {
        Spanned spanned = (Spanned) text.getText();
        // indexOf gives the link's first character. The span found over the range from at to at
        // plus one is the one covering that character, even when the same text holds two links.
        int at = spanned.toString().indexOf(link);
        ClickableSpan[] spans = spanned.getSpans(at, at + 1, ClickableSpan.class);
        spans[0].onClick(text);
        Intent intent = Pages.next(page);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // Title and url are joined by one space, the form the expected strings below use.
        return intent.getStringExtra("title") + " " + intent.getStringExtra("url");
    }

    @Test
    public void showsNameAndVersionAndOpensItsLinks() {
        AppCompatActivity host = Pages.host();
        MGroupActivity page = Pages.open(host, AboutFragment.class);
        // The version text and the app name only have to appear somewhere on the page.
        assertNotNull(Pages.shown(Pages.screen(page), "5.1.1"));
        assertNotNull(Pages.shown(Pages.screen(page), page.getString(R.string.app_name)));

        TextView agreement = page.findViewById(R.id.tv_agreement);
        assertEquals("《用户协议》及《隐私政策》", agreement.getText().toString());
        // Each page title is the link text without its surrounding marks, and each url is the
        // matching AppConfig constant.
        assertEquals("用户协议 " + AppConfig.USER_AGREEMENT_URL, follow(page, agreement, "《用户协议》"));
        assertEquals("隐私政策 " + AppConfig.PRIVACY_POLICY_URL, follow(page, agreement, "《隐私政策》"));
        TextView lists = page.findViewById(R.id.tv_double_list);
        assertEquals("个人信息收集清单 " + AppConfig.PERSONAL_LISTING_URL, follow(page, lists, "《个人信息收集清单》"));
        assertEquals("三方信息共享清单 " + AppConfig.TRIPARTITE_LISTING_URL, follow(page, lists, "《三方信息共享清单》"));

        TextView record = page.findViewById(R.id.tv_record_num);
        // A single tap on the record number copies its text to the clipboard and also opens the
        // filing site with a VIEW intent.
        Pages.tap(record);
        assertEquals(record.getText().toString(), ClipboardUtils.getText().toString());
        Intent browse = Pages.next(page);
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://beian.miit.gov.cn/", browse.getDataString());
    }
}
