package apache.rio.kluas_update.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationUtilTest {

    @Test
    public void downloadFromMarketOpensTheFirstInstalledMarket() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo market = new PackageInfo();
        market.packageName = "com.huawei.appmarket";
        market.applicationInfo = new ApplicationInfo();
        market.applicationInfo.packageName = market.packageName;
        // Registers the market with Robolectric's package manager; the first listed market is left
        // uninstalled.
        shadowOf(app.getPackageManager()).installPackage(market);
        PackageUtil.init(app);

        ApplicationUtil.downloadFromMarket(app, "com.xiaomi.market,com.huawei.appmarket");

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The details link carries the app's own package name, not the market's.
        assertEquals("market://details?id=" + app.getPackageName(), intent.getDataString());
        assertEquals("com.huawei.appmarket", intent.getPackage());
    }
}
