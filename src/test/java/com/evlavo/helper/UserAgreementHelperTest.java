/*
 * Drives revokeUserAgreementAuthorize through its two confirmation dialogs on a Robolectric
 * activity. It checks that only confirming the second dialog clears the application's user data.
 * The first dialog's confirm button starts disabled and is enabled later, so the test polls it
 * while running the main looper.
 */
package com.evlavo.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evlavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class UserAgreementHelperTest {

    /**
     * Polls for up to 30 seconds, idling the main looper every 100 ms so posted work can run. On
     * timeout it returns quietly and leaves the following assertion to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void withdrawConsentAsksTwiceThenClearsAppData() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShadowActivityManager am = shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE));

        UserAgreementHelper.revokeUserAgreementAuthorize(activity);
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("撤回同意", ((TextView) first.findViewById(R.id.fhad_tv_title)).getText().toString());
        TextView ok = first.findViewById(R.id.fhad_tv_confirm);
        // Running the pending main-looper tasks once shows the button is still disabled after the
        // dialog's first queued work, not only at creation.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ok.isEnabled());
        waitFor(ok::isEnabled);
        assertEquals("确定", ok.getText().toString());
        ok.performClick();

        Dialog second = ShadowDialog.getLatestDialog();
        // Confirming the first dialog dismisses it and opens a distinct second one; assertNotSame
        // rules out the same dialog merely being given a new title.
        assertNotSame(first, second);
        assertFalse(first.isShowing());
        assertEquals("无法继续使用应用", ((TextView) second.findViewById(R.id.fhad_tv_title)).getText().toString());
        // Nothing may be cleared before the second confirmation, so a single tap never wipes data.
        assertFalse(am.isApplicationUserDataCleared());
        second.findViewById(R.id.fhad_tv_confirm).performClick();

        // Clearing can complete after the click returns, so the flag is polled rather than read
        // once.
        waitFor(am::isApplicationUserDataCleared);
        assertTrue(am.isApplicationUserDataCleared());
    }
}
