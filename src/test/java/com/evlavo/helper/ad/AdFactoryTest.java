package com.evlavo.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evlavo.advert.csj.config.CsjAdConfig;
import com.evlavo.advert.gdt.callback.GDTInterstitialCallback;
import com.evlavo.advert.gdt.config.GdtAdConfig;
import com.evlavo.advert.gdt.factory.GDTInterstitialAdv;
import com.evlavo.advert.hw.HwAdLoader;
import com.evlavo.advert.hw.config.HwAdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * The firms' configs and ad factories, driven as a screen drives them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFactoryTest {
    private AppCompatActivity activity;
    private FrameLayout container;

    @Before
    public void setUpScreen() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void configsHoldingTheScreenPrintTheirSlot() {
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
        HwAdLoader.get().destroyView();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void hwBannerLoadsWithAContextAndNoActivity() {
        HwAdLoader.get().loadAdv(new HwAdConfig.Builder().setType(8).setContext(activity).setAdContainer(container)
                .setWidth(600).setHeight(100).setPosId("887000001").builder(), null);
        idle();
        ArrayList<View> ads = new ArrayList<>();
        container.findViewsWithText(ads, "AD", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(ads.isEmpty());
    }

    @Test
    public void gdtInterstitialTellsItsCallerOfASkippedConfig() {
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
        new GDTInterstitialAdv(null).loadCallback(callback);
        new GDTInterstitialAdv(new GdtAdConfig.Builder().setType(8).setContext(activity).setActivity(activity)
                .setPosId("887000001").builder()).loadCallback(callback);
        assertEquals(2, skips[0]);
    }
}
