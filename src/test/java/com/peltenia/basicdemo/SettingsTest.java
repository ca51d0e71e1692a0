/*
 * Exercises the Settings page (MoreFragment) against the server replacement: its rows, the
 * cache-size row, the update check, the share dialog, log-out and account deletion. Each test
 * builds a fresh host through Pages.host, which resets ApiTestEnv and the ClickUtil timestamps,
 * then opens the page as an MGroupActivity. Tests that need a signed-in user call Pages.login
 * before opening the page. Results that arrive later are awaited with ApiTestEnv.await rather than
 * read at once.
 */
package com.peltenia.basicdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import apache.rio.kluas_update.ui.DownloadActivity;

import com.evlavo.commonapi.ApiTestEnv;
import com.evlavo.commonapi.bean.base.BaseContent;
import com.evlavo.commonapi.bean.response.UserInfo;
import com.evlavo.config.AdConfigInit;
import com.evlavo.ui.h5.H5WebActivity;
import com.peltenia.basicdemo.mvp.ui.fragment.AboutFragment;
import com.peltenia.basicdemo.mvp.ui.fragment.FeedBackFragment;
import com.peltenia.basicdemo.mvp.ui.fragment.MoreFragment;
import com.selnovel.common.base.MGroupActivity;
import com.st.tencentutils.TencentShareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void rowsOpenTheirPages() {
        MGroupActivity page = Pages.open(Pages.host(), MoreFragment.class);
        Pages.tap(page.findViewById(R.id.item_about));
        Pages.assertOpened(page, AboutFragment.class);
        Pages.tap(page.findViewById(R.id.item_suggestion));
        Pages.assertOpened(page, FeedBackFragment.class);
        Pages.tap(page.findViewById(R.id.item_service));
        assertEquals(H5WebActivity.class.getName(), Pages.next(page).getComponent().getClassName());
        Pages.tap(page.findViewById(R.id.menu_withdraw_privacy));
        Dialog withdraw = ShadowDialog.getLatestDialog();
        assertEquals("撤回同意", ((TextView) withdraw.findViewById(com.evlavo.R.id.fhad_tv_title)).getText().toString());
    }

    @Test
    public void showsCacheSizeAndClearsIt() throws IOException {
        AppCompatActivity host = Pages.host();
        // Writes a 2048-byte file into the cache directory before the page opens, so the size the
        // row shows is known: 2048 / 1024 gives the 2.000KB label.
        try (FileOutputStream out = new FileOutputStream(new File(host.getCacheDir(), "old.tmp"))) {
            out.write(new byte[2048]);
        }
        MGroupActivity page = Pages.open(host, MoreFragment.class);
        View clear = page.findViewById(R.id.item_clear);
        // Pages.shown matches only a visible TextView whose text equals this string exactly. The
        // format, three decimals plus unit, is therefore part of what is checked.
        assertNotNull(Pages.shown(clear, "2.000KB"));
        Pages.tap(clear);
        assertEquals("清除完成", Pages.toast());
        // The row is read again after the tap, so its label must be refreshed, not only the files
        // deleted.
        assertNotNull(Pages.shown(clear, "0.000B"));
        assertFalse(new File(page.getCacheDir(), "old.tmp").exists());
    }

    @Test
    public void updateCheckOffersTheNewerVersionThenTellsItIsTheLatest() {
        MGroupActivity page = Pages.open(Pages.host(), MoreFragment.class);
        Pages.tap(page.findViewById(R.id.item_update));
        // The answer comes from the server replacement, so the dialog is awaited. Its text is
        // searched for across the whole decor view, not just inside the page's layout.
        ApiTestEnv.await(() -> Pages.shown(Pages.screen(page), "发现新版本\n版本号: 5.1.2") != null);
        assertNotNull(Pages.shown(Pages.screen(page), "修复已知问题\n优化检测速度"));
        Pages.tap(page.getWindow().getDecorView().findViewById(R.id.bt_confirm));
        Intent download = Pages.next(page);
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
        assertEquals("5.1.2", download.getStringExtra("Version"));
        // Only the file name at the end of the download URL is asserted.
        assertTrue(download.getStringExtra("AppUrl").endsWith("/download/fangtoukui-5.1.2.apk"));

        // Passing 5.1.2 to AdConfigInit.init before the second tap is what makes the same check
        // end in the already-latest toast instead of the dialog.
        AdConfigInit.init(page.getApplication(), "huawei", ApiTestEnv.PKG, "5.1.2", 18, Build.BRAND);
        Pages.tap(page.findViewById(R.id.item_update));
        ApiTestEnv.await(() -> "已经是最新版本".equals(Pages.toast()));
    }

    @Test
    public void shareDialogSharesTheServersInfoToQq() {
        MGroupActivity page = Pages.open(Pages.host(), MoreFragment.class);
        Pages.tap(page.findViewById(R.id.item_share));
        // The share dialog appears only after a wait. Its QQ button is tapped once it exists in
        // the window.
        ApiTestEnv.await(() -> page.getWindow().getDecorView().findViewById(R.id.ll_qq) != null);
        Pages.tap(page.getWindow().getDecorView().findViewById(R.id.ll_qq));
        Intent share = Pages.next(page);
        assertEquals(TencentShareActivity.class.getName(), share.getComponent().getClassName());
        Bundle params = share.getBundleExtra(TencentShareActivity.KEY_SHARE_PARAMS);
        assertEquals("防偷窥", params.getString("title"));
        assertEquals("检测隐藏摄像头，保护隐私", params.getString("summary"));
        // Once the share has started, the dialog must be closed, so its QQ button is gone from the
        // window.
        assertEquals(null, page.getWindow().getDecorView().findViewById(R.id.ll_qq));
    }

    @Test
    public void logOutClearsTheUserAndHidesTheAccountRows() {
        AppCompatActivity host = Pages.host();
        // Pages.row finds a row only if its label is visible, so the user is signed in before the
        // page opens.
        Pages.login("settings-logout");
        MGroupActivity page = Pages.open(host, MoreFragment.class);
        // Pages.row climbs from the label's TextView to its parent view, and the tap goes to that
        // row.
        Pages.tap(Pages.row(Pages.screen(page), "退出登录"));
        // Log-out completes asynchronously, so the rows are checked only after BaseContent reports
        // no login.
        ApiTestEnv.await(() -> !BaseContent.getInstance().isLogin());
        assertEquals(View.GONE, page.findViewById(R.id.menu_cancel_account).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.menu_login_out).getVisibility());
    }

    @Test
    public void deleteAccountWaitsForItsCountdownThenRemovesTheUser() {
        AppCompatActivity host = Pages.host();
        UserInfo user = Pages.login("settings-delete");
        MGroupActivity page = Pages.open(host, MoreFragment.class);
        Pages.tap(Pages.row(Pages.screen(page), "注销账号"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("注销账户", ((TextView) dialog.findViewById(com.evlavo.R.id.fhad_tv_title)).getText().toString());
        TextView ok = dialog.findViewById(com.evlavo.R.id.fhad_tv_confirm);
        // The confirm button starts disabled. Awaiting isEnabled lets the dialog's countdown run
        // out before the button is tapped.
        assertFalse(ok.isEnabled());
        ApiTestEnv.await(ok::isEnabled);
        assertEquals("仍然注销", ok.getText().toString());
        Pages.tap(ok);
        ApiTestEnv.await(() -> !BaseContent.getInstance().isLogin());
        assertEquals(View.GONE, page.findViewById(R.id.menu_login_out).getVisibility());
        // The server no longer knows the account: the same identity signs in as a new user.
        assertNotEquals(user.getId(), Pages.login("settings-delete").getId());
    }
}
