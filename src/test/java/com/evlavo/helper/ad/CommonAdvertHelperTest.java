/*
 * Saves two ad records in the LitePal database before each test, then calls CommonAdvertHelper's
 * main-page and feed entry points, which read those records. User info is cleared after each test
 * so that a VIP login cannot carry over into the next test.
 */
package com.evlavo.helper.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evlavo.commonapi.bean.response.UserInfo;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.evlavo.db.AdDbHelper;
import com.google.gson.Gson;
import com.peltenia.basicdemo.helper.CommonAdvertHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's ad slots read the stored ad records and skip every ad for a VIP user.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonAdvertHelperTest extends AdTestBase {

    @Before
    public void storeAds() {
        AdDbHelper.initAdvDatabase(RuntimeEnvironment.getApplication());
        ad(8, 4, "mainad").save();
        ad(1, 1, "default").save();
    }

    @After
    public void logOut() {
        UserInfoHelper.getInstance().clearUserInfo();
    }

    @Test
    public void mainPageInterstitialIsShownAndOverWhenClosed() {
        Calls calls = new Calls();
        CommonAdvertHelper.showMainNewPageAdvert(activity, calls);
        idle();
        assertTrue(page().isShowing());
        closePage();
        assertEquals(1, calls.over);
    }

    @Test
    public void feedAdShowsInItsContainer() {
        CommonAdvertHelper.loadFeedAd(activity, container);
        idle();
        // The feed ad's view, showing the text AD, is added to the container that was passed in.
        assertNotNull(find(container, "AD"));
    }

    @Test
    public void vipUserGetsNoAd() {
        UserInfo vip = new Gson().fromJson("{\"vip\":true}", UserInfo.class);
        // Saving a user whose vip field is true makes both entry points skip their ad: the
        // main-page call reports onOver once and the feed adds no view.
        UserInfoHelper.getInstance().saveUserInfo(vip, true);
        Calls calls = new Calls();
        CommonAdvertHelper.showMainNewPageAdvert(activity, calls);
        CommonAdvertHelper.loadFeedAd(activity, container);
        idle();
        assertEquals(1, calls.over);
        assertNull(page());
        assertEquals(0, container.getChildCount());
    }
}
