/*
 * Walks the purchase path on the VIP centre page. The package list loads three items, and choosing
 * one changes the price on the pay button. Paying is blocked first by the login prompt, then by
 * the unticked service agreement. Once signed in, agreed and set to Alipay, paying must end in the
 * Alipay failure toast.
 */
package com.peltenia.basicdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.commonapi.ApiTestEnv;
import com.peltenia.basicdemo.mvp.ui.fragment.LoginFragment;
import com.peltenia.basicdemo.mvp.ui.fragment.VIPCentreFragment;
import com.selnovel.common.base.MGroupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// A tall screen, so that all the packages show at once.
@Config(qualifiers = "w400dp-h1600dp")
public class VipCentreTest {

    @Test
    public void picksGoodsNeedsLoginAndAgreementThenReportsTheUnpaidAlipayAnswer() {
        AppCompatActivity host = Pages.host();
        MGroupActivity page = Pages.open(host, VIPCentreFragment.class);
        RecyclerView goods = page.findViewById(R.id.recyclerView_vip_pay);
        // A RecyclerView has children only for items laid out on screen, so the count of three
        // depends on the tall screen set above.
        ApiTestEnv.await(() -> goods.getChildCount() == 3);
        // The forever package comes first, selected.
        assertEquals("永久会员", ((TextView) goods.getChildAt(0).findViewById(R.id.textView_sub_title)).getText().toString());
        TextView pay = page.findViewById(R.id.btn_pay);
        assertEquals("¥98.0立即开通", pay.getText().toString());
        // Tapping the second package's price area re-prices the pay button; the first package
        // showed 98.0, the second 18.0.
        Pages.tap(goods.getChildAt(1).findViewById(R.id.rl_price));
        assertEquals("¥18.0立即开通", pay.getText().toString());

        Pages.tap(pay);
        assertNotNull(Pages.shown(Pages.screen(page), "为避免您的数据丢失，请您立即登录！"));
        // The prompt's button is found by its visible text and must open LoginFragment in an
        // MGroupActivity.
        Pages.tap(Pages.shown(Pages.screen(page), "立即登录"));
        Pages.assertOpened(page, LoginFragment.class);

        // Signing in through Pages.login, without using the opened login page, is enough for the
        // next tap to pass the login check.
        Pages.login("vip-buyer");
        Pages.tap(pay);
        assertEquals("请阅读并同意会员服务协议", Pages.toast());

        ((CheckBox) page.findViewById(R.id.rb_check_vip)).setChecked(true);
        ((RadioButton) page.findViewById(R.id.rb_alipay)).setChecked(true);
        Pages.tap(pay);
        ApiTestEnv.await(() -> "支付宝支付失败！".equals(Pages.toast()));
    }
}
