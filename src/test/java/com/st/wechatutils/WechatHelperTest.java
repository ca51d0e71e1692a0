/*
 * Tests the WeChat helper under Robolectric, with one shared listener that puts every result into
 * a queue the tests poll. The sign-in tests give WXEntryActivity a granted SendAuth response with
 * a chosen code. CODE1 must yield a user named 本机微信用户 and a finishing activity. An empty code must
 * yield a failure whose message contains 40029. The last test expects both the pay and the share
 * request to fail with BaseWechatFragment.ERROR_NO_APP.
 */
package com.st.wechatutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.evlavo.server.ServerReplacement;
import com.peltenia.fangtoukui.wxapi.WXEntryActivity;
import com.st.wechatutils.bean.WXUserInfo;
import com.st.wechatutils.bean.WxPayInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** WeChat sign-in answers through WXEntryActivity; pay and share requests go to the WeChat SDK. */
@RunWith(RobolectricTestRunner.class)
public class WechatHelperTest {

    /**
     * Capacity 4: add throws IllegalStateException when the queue is full, so more than four
     * unread results in one test would fail inside the callback.
     */
    private final BlockingQueue<Object> results = new ArrayBlockingQueue<>(4);

    /**
     * Both callbacks push into results, so the tests wait with a timed poll instead of spinning
     * the looper themselves.
     */
    private final WXchatListener listener = new WXchatListener() {
        @Override
        public void onLoginSuccess(WXUserInfo userInfo) {
            results.add(userInfo);
        }

        @Override
        public void onFailed(Exception e) {
            results.add(e);
        }
    };

    /** WeChat hands the entry activity a granted sign-in with this code. */
    private WXEntryActivity authGranted(String code) throws Exception {
        ServerReplacement.start();
        // The listener goes on a static field rather than into a call, so it must be assigned
        // before onResp delivers the response.
        WechatHelper.listener = listener;

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        // The response is handed straight to onResp, as the WeChat app would hand it to the entry
        // activity.
        entry.onResp(resp);
        // Idling runs what onResp posted to the main looper. A result may still come later, which
        // is why the tests poll with a timeout.
        shadowOf(Looper.getMainLooper()).idle();
        return entry;
    }

    @Test
    public void authResponseReachesWXResultHandlerAndSignsIn() throws Exception {
        WXEntryActivity entry = authGranted("CODE1");

        // Waits up to 10 seconds. A timeout gives null, which fails the instanceof check, and the
        // assert message then reads "null".
        Object answer = results.poll(10, TimeUnit.SECONDS);
        assertTrue(String.valueOf(answer), answer instanceof WXUserInfo);
        WXUserInfo user = (WXUserInfo) answer;
        assertEquals("本机微信用户", user.getNickname());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void authCodeRefusedByTheServerIsAFailure() throws Exception {
        // An empty code is the case the sign-in server refuses.
        authGranted("");

        // the sign-in web API answers an error object (errcode 40029) instead of a token
        Object answer = results.poll(10, TimeUnit.SECONDS);
        assertTrue(String.valueOf(answer), answer instanceof Exception);
        assertTrue(((Exception) answer).getMessage().contains("40029"));
    }

    @Test
    public void payAndShareRequestsReachTheSdk() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        WechatHelper.toWechatPay(host.getSupportFragmentManager(), new WxPayInfo(), listener);
        // poll gives null if no result came within one second, and getMessage on that null cast
        // then throws a NullPointerException instead of a plain assert failure.
        shadowOf(Looper.getMainLooper()).idle();
        // no WeChat app here: the SDK reports it absent and the helper says so
        assertEquals(BaseWechatFragment.ERROR_NO_APP, ((Exception) results.poll(1, TimeUnit.SECONDS)).getMessage());

        WechatHelper.toWechatShare(host.getSupportFragmentManager(), listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BaseWechatFragment.ERROR_NO_APP, ((Exception) results.poll(1, TimeUnit.SECONDS)).getMessage());
    }
}
