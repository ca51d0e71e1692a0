/*
 * Builds the CsjAdConfig, GdtAdConfig and HwAdConfig objects and drives the HwAdLoader and
 * GDTInterstitialAdv factories directly. Each test feeds one builder chain into the code under
 * test and checks one visible result: a string form, the latest dialog, the container's content or
 * a callback count. The activity and container come from AdTestBase before each test.
 */
package com.evlavo.helper.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evlavo.advert.csj.config.CsjAdConfig;
import com.evlavo.advert.gdt.callback.GDTInterstitialCallback;
import com.evlavo.advert.gdt.config.GdtAdConfig;
import com.evlavo.advert.gdt.factory.GDTInterstitialAdv;
import com.evlavo.advert.hw.HwAdLoader;
import com.evlavo.advert.hw.config.HwAdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The firms' configs and ad factories, driven as a screen drives them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFactoryTest extends AdTestBase {

    @Test
    public void configsHoldingTheScreenPrintTheirSlot() {
        // Each builder is given the activity and container, so toString must cope with holding
        // those view objects. The assertion message is the whole string, so a failure shows what
        // was printed.
        String csj = new CsjAdConfig.Builder().setType(8).setContext(activity).setActivity(activity)
                .setAdContainer(container).setPosId("887000001").builder().toString();
        String gdt = new GdtAdConfig.Builder().setType(8).setContext(activity).setActivity(activity)
                .setAdContainer(container).setPosId("887000002").builder().toString();
        String hw = new HwAdConfig.Builder().setType(8).setContext(activity).setActivity(activity)
                .setAdContainer(container).setPosId("887000003").builder().toString();
        assertTrue(csj, csj.contains("887000001"));
        assertTrue(gdt, gdt.contains("887000002"));
        assertTrue(hw, hw.contains("887000003"));
    }

    @Test
    public void hwRewardVideoLeftWhileLoadingIsNotShown() {
        HwAdLoader.get().loadAdv(new HwAdConfig.Builder().setType(2).setContext(activity).setActivity(activity)
                .setPosId("887000001").builder(), null);
        // destroyView is called before the looper runs, so the load is cut off while still pending
        // and no ad page may open.
        HwAdLoader.get().destroyView();
        idle();
        // page() returns the latest dialog; null means none was shown at all during this test.
        assertNull(page());
    }

    @Test
    public void hwBannerLoadsWithAContextAndNoActivity() {
        // Only setContext is given, with no setActivity, yet the banner must still be added to the
        // container as a view showing AD.
        HwAdLoader.get().loadAdv(new HwAdConfig.Builder().setType(8).setContext(activity).setAdContainer(container)
                .setWidth(600).setHeight(100).setPosId("887000001").builder(), null);
        idle();
        assertNotNull(find(container, "AD"));
    }

    @Test
    public void gdtInterstitialTellsItsCallerOfASkippedConfig() {
        // A one-element array lets the anonymous callback increment a count that the test method
        // can read afterwards.
        int[] skips = new int[1];
        GDTInterstitialCallback callback = new GDTInterstitialCallback() {
            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdSkip() {
                skips[0]++;
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onError(int code, String message) {
            }
        };
        // A null config and a config built without a container are both handed to the factory;
        // together they must produce two onAdSkip calls and no exception.
        new GDTInterstitialAdv(null).loadCallback(callback);
        new GDTInterstitialAdv(new GdtAdConfig.Builder().setType(8).setContext(activity).setActivity(activity)
                .setPosId("887000001").builder()).loadCallback(callback);
        assertEquals(2, skips[0]);
    }
}
