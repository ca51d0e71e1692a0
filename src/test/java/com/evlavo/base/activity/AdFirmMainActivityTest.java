/*
 * Checks that each firm's ad page loads a banner only from a stored record of its own firm.
 * saveBanner turns a server-shaped JSON record into the stored bean and saves it through LitePal;
 * loadBanner starts a page, clicks the view showing the load-banner text and idles the main looper
 * so posted work finishes before the container is inspected.
 */
package com.evlavo.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.evlavo.R;
import com.evlavo.base.activity.csj.CsjMainActivity;
import com.evlavo.base.activity.gdt.GDTMainActivity;
import com.evlavo.base.activity.hw.HwMainActivity;
import com.evlavo.base.activity.ks.KsMainActivity;
import com.evlavo.db.AdDbHelper;
import com.evlavo.http.model.AdvDataBean;
import com.evlavo.utils.AdRequestUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdFirmMainActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Opens the ad database before any record is saved or read.
        AdDbHelper.initAdvDatabase(app);
    }

    /** Stores one banner record of the firm, in the server's ad-list shape. */
    private static void saveBanner(int firmId) {
        // The id 20 + firmId keeps the saved records distinct, e.g. firm 8 gets 28.
        String json = "{\"id\":" + (20 + firmId) + ",\"packageName\":\"com.peltenia.fangtoukui\",\"adFirmId\":" + firmId
                + ",\"adTypeId\":2,\"adAppId\":\"5000001\",\"adCodeId\":\"887000001\",\"adSite\":\"banner\","
                + "\"adSiteNo\":1,\"banner\":{\"height\":100,\"weight\":600}}";
        LitePal.saveAll(Collections.singletonList(AdRequestUtils.get().transToDedaultAdvBean(new Gson().fromJson(json, AdvDataBean.class))));
    }

    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches by case-insensitive substring of the displayed text, so any view whose text
        // contains the searched text counts.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    private static AdFirmMainActivity loadBanner(Class<? extends AdFirmMainActivity> page) {
        AdFirmMainActivity activity = Robolectric.buildActivity(page).setup().get();
        // If no view shows that text, find returns null and the click throws, failing the test.
        find(activity.getWindow().getDecorView(), activity.getString(R.string.fhad_load_banner_ad)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void eachFirmPageLoadsItsBannerIntoItsContainer() {
        // All four records are saved before any page loads, so each page must pick its own firm's
        // record from among the others.
        for (int firmId : new int[]{1, 2, 3, 8}) {
            saveBanner(firmId);
        }
        for (Class<? extends AdFirmMainActivity> page : Arrays.asList(CsjMainActivity.class, GDTMainActivity.class, KsMainActivity.class, HwMainActivity.class)) {
            FrameLayout container = loadBanner(page).findViewById(R.id.fl_firm_ad);
            assertNotNull(page.getSimpleName(), find(container, "AD"));
        }
    }

    @Test
    public void noRecordOfTheFirmLoadsNothing() {
        saveBanner(2);
        FrameLayout container = loadBanner(KsMainActivity.class).findViewById(R.id.fl_firm_ad);
        // No child at all: without its firm's record the page adds nothing, not even a
        // placeholder.
        assertEquals(0, container.getChildCount());
    }
}
