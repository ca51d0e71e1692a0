/*
 * Exercises the API helper against the server replacement, which each test starts through
 * ApiTestEnv.setUp with no saved user. call subscribes an RxObserver that records either the data
 * or the error code and message, then pumps the main looper until one of them arrives; login signs
 * in with a QQ openid and saves the user so later calls in the test run as that user. The tests
 * cover sign-in, sign-out, account deletion, goods and orders, feedback, contact and share info,
 * and the update check.
 */
package com.evlavo.commonapi.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evlavo.commonapi.ApiTestEnv;
import com.evlavo.commonapi.bean.request.CreateOrderReq;
import com.evlavo.commonapi.bean.request.LoginReq;
import com.evlavo.commonapi.bean.response.AliPayOrderInfo;
import com.evlavo.commonapi.bean.response.AppUpdateInfo;
import com.evlavo.commonapi.bean.response.CustomerServiceInfo;
import com.evlavo.commonapi.bean.response.Goods;
import com.evlavo.commonapi.bean.response.ShareInfo;
import com.evlavo.commonapi.bean.response.UserInfo;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.evlavo.commonapi.bean.response.WxPayOrderInfo;
import com.evlavo.commonapi.constant.AppConfig;
import com.evlavo.commonapi.evt.EvtUserInfo;
import com.evlavo.commonapi.evt.RxBus;
import com.evlavo.config.AdConfigInit;
import com.evlavo.server.ServerReplacement;
import com.st.helper.PayClient;
import com.st.tencentutils.QQUserInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonApiServiceHelperTest {
    private CommonApiServiceHelper api;

    @Before
    public void setUp() {
        ApiTestEnv.setUp();
        api = CommonApiServiceHelper.getInstance();
    }

    /** What an RxObserver got: the data, or the error code and message. */
    static class Result<T> {
        /**
         * On success code stays null, so a null code means onSuccess ran.
         */
        T data;
        Integer code;
        String msg;
        /**
         * Set by either callback; call polls it.
         */
        boolean done;
    }

    private static <T> Result<T> call(Observable<T> observable) {
        Result<T> result = new Result<>();
        observable.subscribe(new RxObserver<T>(null) {
            @Override
            public void onSuccess(T data) {
                result.data = data;
                result.done = true;
            }

            @Override
            public void onError(int code, String message) {
                result.code = code;
                result.msg = message;
                result.done = true;
            }
        });
        // Fails the test if neither callback comes within ApiTestEnv.await's 15 seconds.
        ApiTestEnv.await(() -> result.done);
        return result;
    }

    /** Signs in with a QQ identity and saves the user as the app's login does. */
    private UserInfo login(String openId) {
        QQUserInfo qq = new QQUserInfo();
        qq.setNickname("小明");
        UserInfo user = call(api.login(LoginReq.createFromQQUserInfo(qq, openId))).data;
        UserInfoHelper.getInstance().saveUserInfo(user, true);
        return user;
    }

    @Test
    public void loginFindsTheSameUserAndInfoRefreshesIt() {
        UserInfo user = login("qq-open-1");
        assertEquals("小明", user.getNickname());
        // The same openid signs into the same account again.
        assertEquals(user.getId(), login("qq-open-1").getId());
        AtomicBoolean posted = new AtomicBoolean();
        // getUserInfo is awaited through this event, so the subscription comes first and the post
        // cannot be missed.
        RxBus.getInstance().toObserverable(EvtUserInfo.class).subscribe(e -> posted.set(true));
        api.getUserInfo();
        ApiTestEnv.await(posted::get);
        assertEquals(user.getId(), UserInfoHelper.getInstance().getUserInfo().getId());
        assertTrue(UserInfoHelper.getInstance().getUserInfo().isLogin());
    }

    @Test
    public void logoutGivesTheGuestAndEndsTheSession() {
        UserInfo user = login("qq-open-2");
        UserInfo guest = call(api.logout()).data;
        assertNotEquals(user.getId(), guest.getId());
        // The guest gets its own token as well as its own id.
        assertFalse(user.getToken().equals(guest.getToken()));
        Result<UserInfo> info = call(api.logout());
        assertEquals(ServerReplacement.NOT_LOGGED_IN, (int) info.code);
    }

    @Test
    public void deleteAccountRemovesTheUser() {
        UserInfo user = login("qq-open-3");
        // After deletion the same openid creates a new account instead of finding the old one.
        assertNotEquals(user.getId(), call(api.logoutUser()).data.getId());
        assertNotEquals(user.getId(), login("qq-open-3").getId());
    }

    @Test
    public void goodsAndUnpaidOrdersForEachPayClient() {
        // The three goods come in server order: the first has item type 0, the third item type 1.
        List<Goods> goods = call(api.getAllGoods()).data;
        assertEquals(3, goods.size());
        assertEquals(1, goods.get(2).getItemType());
        assertEquals(0, goods.get(0).getItemType());
        assertEquals(ServerReplacement.NOT_LOGGED_IN, (int) call(api.createAliPayOrderInfo(new CreateOrderReq(1, PayClient.AliPay))).code);

        login("qq-open-4");
        WxPayOrderInfo wx = call(api.createWxOrderInfo(new CreateOrderReq(goods.get(0).getId(), PayClient.WeChat))).data;
        assertTrue(wx.getWechatPayParam().convert2WxPayInfo().prepayId.startsWith("wx"));
        // The third goods is ordered by Alipay; its signed parameter string must carry the amount
        // 98.00.
        AliPayOrderInfo ali = call(api.createAliPayOrderInfo(new CreateOrderReq(goods.get(2).getId(), PayClient.AliPay))).data;
        assertTrue(ali.getAlipayParam().contains("\"total_amount\":\"98.00\""));
        // An unknown goods id is refused with 40005.
        assertEquals(40005, (int) call(api.createWxOrderInfo(new CreateOrderReq(99, PayClient.WeChat))).code);
    }

    @Test
    public void feedbackIsStoredAndEmptyContentRefused() {
        Result<?> sent = call(api.sendFeedBackMessage("13800000000", "检测很准"));
        assertNull(sent.code);
        // The server keeps feedback in arrival order, so the newest entry is last.
        List<com.google.gson.JsonObject> stored = ServerReplacement.feedback();
        assertEquals("检测很准", stored.get(stored.size() - 1).get("message").getAsString());
        // Whitespace-only content counts as empty and is refused with 40007.
        assertEquals(40007, (int) call(api.sendFeedBackMessage("", " ")).code);
    }

    @Test
    public void customerServiceAndShareInfoAreKept() {
        call(api.getCustomerServiceInfo());
        // The results are kept in singletons and read back here, not from the returned data.
        assertEquals("800000001", CustomerServiceInfo.getInstance().getQq());
        call(api.getShareInfo());
        assertEquals("防偷窥", ShareInfo.getInstance().getTitle());

        // An unknown package name has no share configuration on the server.
        AdConfigInit.mPkg = "com.example.unknown";
        Result<ShareInfo> none = call(api.getShareInfo());
        assertEquals(40024, (int) none.code);
        assertEquals("暂没有配置分享信息！", none.msg);
    }

    @Test
    public void updateCheckForOlderAndLatestVersion() {
        AppUpdateInfo info = call(api.getAppUpdateInfo()).data;
        // The version code the app reports at start is older than the server's latest, 18.
        assertTrue(info.isNeedUpdate() && info.isInnerUpdate());
        assertEquals(18, info.getVersionSn());
        assertTrue(info.getAppUrl().startsWith(AppConfig.BASE_URL));
        // An MD5 hex string is 32 characters.
        assertEquals(32, info.getMd5().length());

        // Reporting the latest version itself gives 40018 instead of update data.
        AdConfigInit.mVersionCode = 18;
        assertEquals(40018, (int) call(api.getAppUpdateInfo()).code);
    }
}
