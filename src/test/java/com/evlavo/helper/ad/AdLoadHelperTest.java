/*
 * Feeds AdvMsgBean records built by AdTestBase.ad into AdLoadHelper. For each firm and type
 * pairing it checks where the ad appears and how often the caller's onOver fires. closePage and
 * play advance the main looper themselves, so results are read right after them. One test also
 * watches ServerReplacement's records to see that a skip is reported.
 */
package com.evlavo.helper.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evlavo.server.ServerReplacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Ad records routed by AdLoadHelper to the firms' loaders, each ending the caller's turn as the
 * kind of ad requires.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadHelperTest extends AdTestBase {

    @Test
    public void bannerShowsInItsContainer() {
        // No callback is passed; the banner only has to land in the container.
        load(ad(1, 2, "banner"), null);
        assertNotNull(find(container, "AD"));
    }

    @Test
    public void interstitialIsShownAndOverOnceWhenClosed() {
        Calls calls = new Calls();
        load(ad(1, 8, "mainad"), calls);
        assertTrue(page().isShowing());
        closePage();
        assertFalse(page().isShowing());
        // Exactly one onOver after closing; a second call would end the caller's turn twice.
        assertEquals(1, calls.over);
    }

    @Test
    public void hwRewardVideoGrantsItsRewardWhenWatchedToTheEnd() {
        Calls calls = new Calls();
        load(ad(8, 5, "default"), calls);
        // play advances the main looper by five seconds before the page is closed, so the video
        // has run to its end.
        play();
        closePage();
        assertEquals(1, calls.over);
    }

    @Test
    public void gdtRewardVideoGrantsItsRewardWhenWatchedToTheEnd() {
        Calls calls = new Calls();
        load(ad(2, 5, "default"), calls);
        play();
        closePage();
        assertEquals(1, calls.over);
    }

    @Test
    public void rewardVideoClosedBeforeItsEndGrantsNothing() {
        Calls calls = new Calls();
        load(ad(1, 5, "default"), calls);
        // The page is closed without play first, so it shuts but onOver must stay at zero.
        closePage();
        assertFalse(page().isShowing());
        assertEquals(0, calls.over);
    }

    @Test
    public void fullScreenVideoIsOverWhenClosed() {
        Calls calls = new Calls();
        load(ad(1, 6, "default"), calls);
        closePage();
        assertEquals(1, calls.over);
    }

    @Test
    public void ksFullScreenVideoSkippedIsReportedAndOver() throws Exception {
        ServerReplacement.start();
        // Taking the starting count lets the loop wait for a new play_skip record rather than
        // accept one that already exists.
        long skips = skips();
        Calls calls = new Calls();
        load(ad(3, 6, "default"), calls);
        closePage();
        assertEquals(1, calls.over);
        long end = System.currentTimeMillis() + 5000;
        // The report arrives asynchronously, so the loop checks every 20 ms, idling the looper,
        // and fails once 5 seconds pass without a new record.
        while (skips() == skips) {
            assertTrue("play_skip reported", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    private static long skips() {
        // Counts the records held by ServerReplacement whose point field equals play_skip.
        return ServerReplacement.adRecords().stream().filter(r -> "play_skip".equals(r.get("point").getAsString())).count();
    }

    @Test
    public void unknownFirmOrTypeEndsAtOnceWithoutAnAd() {
        Calls calls = new Calls();
        // The two loads together must produce two onOver calls and leave neither a dialog nor a
        // child view in the container.
        load(ad(5, 3, "default"), calls);
        load(ad(1, 7, "default"), calls);
        assertEquals(2, calls.over);
        assertNull(page());
        assertEquals(0, container.getChildCount());
    }
}
