package com.peltenia.basicdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.peltenia.basicdemo.mvp.ui.fragment.LoginFragment;
import com.peltenia.basicdemo.mvp.ui.fragment.VIPCentreFragment;
import com.selnovel.common.base.MGroupActivity;

import org.junit.Test;

public class VipCentreTest extends AppTestBase {

    @Test
    public void listsGoodsPicksOneNeedsLoginAndAgreementThenAlipayAnswersUnpaid() {
        MGroupActivity vip = openPage(startMain(), VIPCentreFragment.class);
        RecyclerView goods = vip.findViewById(R.id.recyclerView_vip_pay);
        waitFor("goods", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 3);
        goods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        goods.layout(0, 0, 1080, goods.getMeasuredHeight());
        TextView pay = vip.findViewById(R.id.btn_pay);
        // The permanent goods is moved first and preselected.
        assertEquals("¥98.0立即开通", pay.getText().toString());
        click(goods.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_price));
        assertEquals("¥18.0立即开通", pay.getText().toString());

        click(pay);
        View decor = vip.getWindow().getDecorView();
        assertEquals("登录提示", ((TextView) decor.findViewById(R.id.tv_title)).getText().toString());
        click(decor.findViewById(R.id.tv_sure));
        assertEquals(LoginFragment.class, nextPage(vip));
        loginWithQQ(vip);

        click(pay);
        assertEquals("请阅读并同意会员服务协议", latestToast());
        ((CheckBox) vip.findViewById(R.id.rb_check_vip)).setChecked(true);
        ((RadioButton) vip.findViewById(R.id.rb_alipay)).setChecked(true);
        click(pay);
        waitFor("alipay answer", () -> "支付宝支付失败！".equals(latestToast()));
        assertFalse(UserInfoHelper.getInstance().getUserInfo().isVip());
        assertFalse(vip.isFinishing());
    }
}
