package com.peltenia.basicdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.evlavo.config.AdConfigInit;
import com.peltenia.basicdemo.mvp.ui.activity.MainActivity;
import com.evlavo.ui.h5.H5WebActivity;
import com.peltenia.basicdemo.mvp.ui.fragment.AboutFragment;
import com.peltenia.basicdemo.mvp.ui.fragment.FeedBackFragment;
import com.peltenia.basicdemo.mvp.ui.fragment.MoreFragment;
import com.selnovel.common.base.MGroupActivity;
import com.st.tencentutils.TencentShareActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

public class SettingsTest extends AppTestBase {

    private static View decor(MGroupActivity page) {
        return page.getWindow().getDecorView();
    }

    @Test
    public void cacheSizeAndClear() throws Exception {
        MainActivity main = startMain();
        File cached = new File(main.getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        MGroupActivity more = openPage(main, MoreFragment.class);
        View itemClear = more.findViewById(R.id.item_clear);
        assertTrue(visibleTexts(itemClear).contains(ConvertUtils.byte2FitMemorySize(2048)));

        click(itemClear);
        waitFor("cache cleared", () -> "清除完成".equals(latestToast()));
        assertFalse(cached.exists());
        assertTrue(visibleTexts(itemClear).contains(ConvertUtils.byte2FitMemorySize(0)));
    }

    @Test
    public void rowsOpenTheirPages() {
        MGroupActivity more = openPage(startMain(), MoreFragment.class);
        click(more.findViewById(R.id.item_suggestion));
        assertEquals(FeedBackFragment.class, nextPage(more));
        pass(1000);
        click(more.findViewById(R.id.item_about));
        assertEquals(AboutFragment.class, nextPage(more));
        pass(1000);
        click(more.findViewById(R.id.item_service));
        assertEquals(H5WebActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateCheckNewerThenSame() {
        MGroupActivity more = openPage(startMain(), MoreFragment.class);
        click(more.findViewById(R.id.item_update));
        waitFor("update dialog", () -> viewWithText(decor(more), "发现新版本\n版本号: 5.1.2") != null);
        click(decor(more).findViewById(R.id.btn_cancel));

        AdConfigInit.mVersionCode = 18;
        pass(1000);
        click(more.findViewById(R.id.item_update));
        waitFor("already latest", () -> "已经是最新版本".equals(latestToast()));
    }

    @Test
    public void shareDialogSharesServerInfoToQQ() {
        MGroupActivity more = openPage(startMain(), MoreFragment.class);
        click(more.findViewById(R.id.item_share));
        waitFor("share dialog", () -> decor(more).findViewById(R.id.ll_qq) != null);
        click(decor(more).findViewById(R.id.ll_qq));
        Intent share = shadowOf(more).getNextStartedActivity();
        assertEquals(TencentShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("防偷窥", share.getBundleExtra(TencentShareActivity.KEY_SHARE_PARAMS).getString("title"));
    }

    @Test
    public void logOutAndDeleteAccountAfterCountdown() {
        MainActivity main = startMain();
        loginWithQQ(main);
        MGroupActivity more = openPage(main, MoreFragment.class);
        View logOut = more.findViewById(R.id.menu_cancel_account);
        assertEquals(View.VISIBLE, logOut.getVisibility());
        click(logOut);
        waitFor("logged out", () -> !UserInfoHelper.getInstance().getUserInfo().isLogin());
        assertEquals(View.GONE, logOut.getVisibility());

        loginWithQQ(main);
        pass(1000);
        click(more.findViewById(R.id.menu_login_out));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View confirm = dialog.findViewById(R.id.fhad_tv_confirm);
        assertFalse(confirm.isEnabled());
        waitFor("countdown", confirm::isEnabled);
        click(confirm);
        waitFor("account deleted", () -> !UserInfoHelper.getInstance().getUserInfo().isLogin());
        assertEquals(View.GONE, more.findViewById(R.id.menu_login_out).getVisibility());
    }

    @Test
    public void withdrawConsentClearsAppData() {
        MGroupActivity more = openPage(startMain(), MoreFragment.class);
        click(more.findViewById(R.id.menu_withdraw_privacy));
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.fhad_tv_confirm);
        waitFor("countdown", confirm::isEnabled);
        click(confirm);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.fhad_tv_confirm));
        ActivityManager am = (ActivityManager) more.getSystemService(Context.ACTIVITY_SERVICE);
        waitFor("data cleared", () -> shadowOf(am).isApplicationUserDataCleared());
    }
}
