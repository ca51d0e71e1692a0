/*
 * Checks under Robolectric that AlipayHelper.startAliPay, given an order string, ends in the
 * listener's payFailure with the message 支付取消 and never in paySuccess.
 */
package com.st.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlipayHelperTest {

    @Test
    public void startAliPayReportsFailureForTheUnpaidAnswer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element arrays let the anonymous listener store results that the test reads
        // afterwards, since captured locals must be effectively final.
        boolean[] paid = new boolean[1];
        Exception[] failure = new Exception[1];

        new AlipayHelper(activity, new OnAliPayListener() {
            @Override
            public void paySuccess() {
                paid[0] = true;
            }

            @Override
            public void payFailure(Exception e) {
                failure[0] = e;
            }
        }).startAliPay("app_id=2021000000000000&biz_content=%7B%7D&method=alipay.trade.app.pay");

        // The answer may arrive later on the main looper, so the loop idles it about every 10 ms
        // until either callback fires, and fails the test after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (failure[0] == null && !paid[0]) {
            if (System.currentTimeMillis() > end) {
                fail("no pay result");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(paid[0]);
        assertEquals("支付取消", failure[0].getMessage());
    }
}
