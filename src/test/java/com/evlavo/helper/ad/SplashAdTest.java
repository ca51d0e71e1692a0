/*
 * Loads a type-3 record for firms 1, 2, 3 and 8 through AdTestBase.load, then ends it with skip()
 * or play(). It checks which end callback arrives and how many times.
 */
package com.evlavo.helper.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A splash record of each firm: the ad shows in the splash container, then the splash is over, on
 * the user's skip or when the ad's play ends.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest extends AdTestBase {

    /**
     * Shared start: onShowStatus must have reported true and an AD view must be in the container
     * before any ending is tried.
     */
    private Calls showSplash(int firmId) {
        Calls calls = new Calls();
        load(ad(firmId, 3, "default"), calls);
        assertTrue(calls.shown);
        assertTrue(find(container, "AD") != null);
        return calls;
    }

    private void skip() {
        find(container, "跳过").performClick();
        idle();
    }

    @Test
    public void csjSplashIsOverWhenSkipped() {
        Calls calls = showSplash(1);
        // Showing the ad alone does not end the turn; onOver arrives only after the skip click.
        assertEquals(0, calls.over);
        skip();
        assertEquals(1, calls.over);
    }

    @Test
    public void csjSplashIsOverWhenItsTimeRunsOut() {
        Calls calls = showSplash(1);
        play();
        assertEquals(1, calls.over);
    }

    @Test
    public void gdtSplashEndsWithGdtOverWhenItsTimeRunsOut() {
        Calls calls = showSplash(2);
        play();
        // For firm 2 the end arrives as onGDTOver instead of onOver, so a caller must handle both
        // callbacks.
        assertEquals(1, calls.gdtOver);
        assertEquals(0, calls.over);
    }

    @Test
    public void ksSplashIsOverWhenSkipped() {
        Calls calls = showSplash(3);
        skip();
        assertEquals(1, calls.over);
    }

    @Test
    public void hwSplashIsOverWhenItsTimeRunsOut() {
        Calls calls = showSplash(8);
        play();
        assertEquals(1, calls.over);
    }
}
