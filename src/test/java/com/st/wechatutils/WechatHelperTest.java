package com.st.wechatutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.peltenia.fangtoukui.wxapi.WXEntryActivity;
import com.st.wechatutils.bean.WXUserInfo;
import com.st.wechatutils.bean.WxPayInfo;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** WeChat sign-in answers through WXEntryActivity; pay and share requests go to the WeChat SDK. */
@RunWith(RobolectricTestRunner.class)
public class WechatHelperTest {

    private HttpServer server;
    private final BlockingQueue<Object> results = new ArrayBlockingQueue<>(4);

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

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void answer(String path, String json) {
        server.createContext(path, exchange -> {
            String query = exchange.getRequestURI().getQuery();
            results.add(path + "?" + query);
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @Test
    public void authResponseReachesWXResultHandlerAndSignsIn() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/sns/oauth2/access_token", "{\"access_token\":\"TOKEN1\",\"expires_in\":7200,\"openid\":\"OPENID1\"}");
        answer("/sns/userinfo", "{\"openid\":\"OPENID1\",\"nickname\":\"微信用户\",\"sex\":1}");
        server.start();
        WxConfig.API_BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort();
        WechatHelper.listener = listener;

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "CODE1";
        entry.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();

        String tokenQuery = (String) results.poll(10, TimeUnit.SECONDS);
        assertTrue(tokenQuery, tokenQuery.contains("code=CODE1") && tokenQuery.contains("appid=" + WxConfig.APP_ID));
        assertEquals("/sns/userinfo?access_token=TOKEN1&openid=OPENID1", results.poll(10, TimeUnit.SECONDS));
        WXUserInfo user = (WXUserInfo) results.poll(10, TimeUnit.SECONDS);
        assertEquals("微信用户", user.getNickname());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void payAndShareRequestsReachTheSdk() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        WechatHelper.toWechatPay(host.getSupportFragmentManager(), new WxPayInfo(), listener);
        shadowOf(Looper.getMainLooper()).idle();
        // no WeChat app here: the SDK reports it absent and the helper says so
        assertEquals(BaseWechatFragment.ERROR_NO_APP, ((Exception) results.poll(1, TimeUnit.SECONDS)).getMessage());

        WechatHelper.toWechatShare(host.getSupportFragmentManager(), listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BaseWechatFragment.ERROR_NO_APP, ((Exception) results.poll(1, TimeUnit.SECONDS)).getMessage());
    }
}
