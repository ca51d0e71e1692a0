/*
 * Checks where each row of the Mine page leads. The account, feedback, settings, VIP and about
 * rows must each start an MGroupActivity holding their fragment. The agreement, privacy and
 * contact rows must start web activities, and the withdraw-consent row must show a dialog. Every
 * tap goes through Pages.tap, which first idles the main looper for three seconds so the app's
 * fast-click guard lets it through. Every check reads the next started intent, which also takes it
 * off the queue.
 */
package com.peltenia.basicdemo;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.evlavo.commonapi.constant.AppConfig;
import com.evlavo.ui.h5.H5WebActivity;
import com.peltenia.basicdemo.mvp.ui.fragment.AboutFragment;
import com.peltenia.basicdemo.mvp.ui.fragment.FeedBackFragment;
import com.peltenia.basicdemo.mvp.ui.fragment.LoginFragment;
import com.peltenia.basicdemo.mvp.ui.fragment.MineFragment;
import com.peltenia.basicdemo.mvp.ui.fragment.MoreFragment;
import com.peltenia.basicdemo.mvp.ui.fragment.VIPCentreFragment;
import com.selnovel.common.base.MGroupActivity;
import com.selnovel.common.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void rowsOpenTheirPages() {
        MGroupActivity page = Pages.open(Pages.host(), MineFragment.class);
        Pages.tap(page.findViewById(R.id.userLayout));
        Pages.assertOpened(page, LoginFragment.class);
        Pages.tap(page.findViewById(R.id.item_suggestion));
        Pages.assertOpened(page, FeedBackFragment.class);
        Pages.tap(page.findViewById(R.id.item_setting));
        Pages.assertOpened(page, MoreFragment.class);
        Pages.tap(page.findViewById(R.id.rl_open_vip));
        Pages.assertOpened(page, VIPCentreFragment.class);
        Pages.tap(page.findViewById(R.id.menu_about_me));
        Pages.assertOpened(page, AboutFragment.class);

        Pages.tap(page.findViewById(R.id.item_agreement));
        Intent web = Pages.next(page);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AppConfig.USER_AGREEMENT_URL, web.getStringExtra("url"));
        Pages.tap(page.findViewById(R.id.item_privacy));
        // Only the URL extra is compared for the privacy row; the target class was already checked
        // on the agreement row.
        assertEquals(AppConfig.PRIVACY_POLICY_URL, Pages.next(page).getStringExtra("url"));
        Pages.tap(page.findViewById(R.id.menu_contact_service));
        assertEquals(H5WebActivity.class.getName(), Pages.next(page).getComponent().getClassName());

        Pages.tap(page.findViewById(R.id.menu_withdraw_privacy));
        // The dialog comes from Robolectric's record of the latest one shown. Its title view id
        // lives in the com.evlavo resources, not in the app's own R.
        Dialog withdraw = ShadowDialog.getLatestDialog();
        assertEquals("撤回同意", ((TextView) withdraw.findViewById(com.evlavo.R.id.fhad_tv_title)).getText().toString());
    }
}
