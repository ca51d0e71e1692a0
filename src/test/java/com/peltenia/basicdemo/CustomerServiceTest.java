/*
 * Checks the chat button on the customer-service page. The QQ number comes from the server
 * replacement, and the button either shows a toast that QQ is missing or opens a QQ chat URI
 * carrying that number.
 */
package com.peltenia.basicdemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.evlavo.commonapi.ApiTestEnv;
import com.evlavo.commonapi.bean.response.CustomerServiceInfo;
import com.peltenia.basicdemo.mvp.ui.fragment.CustomerServiceFragment;
import com.selnovel.common.base.MGroupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @Test
    public void chatOpensQqWithTheServersNumber() {
        // Starting from an empty info makes the await below wait for this page's own fetch. A
        // number left from an earlier test cannot satisfy it.
        CustomerServiceInfo.update(new CustomerServiceInfo());
        MGroupActivity page = Pages.open(Pages.host(), CustomerServiceFragment.class);
        ApiTestEnv.await(() -> "800000001".equals(CustomerServiceInfo.getInstance().getQq()));

        Pages.tap(page.findViewById(R.id.btn_chat));
        assertEquals("您的设备没有安装qq", Pages.toast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // A package with QQ's name on the shadow package manager is enough for the page to treat
        // QQ as installed.
        shadowOf(page.getPackageManager()).installPackage(qq);
        Pages.tap(page.findViewById(R.id.btn_chat));
        Intent chat = Pages.next(page);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The uin parameter carries the number fetched above.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000001", chat.getDataString());
    }
}
