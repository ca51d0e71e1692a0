package com.evlavo.base.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.evlavo.R;
import com.evlavo.base.BaseCommonActivity;
import com.evlavo.bean.AdParamsBean;
import com.evlavo.bean.AdvMsgBean;
import com.evlavo.helper.ad.AdLoadHelper;
import com.evlavo.utils.ToastUtil;

import org.litepal.LitePal;

/**
 * Test page of one ad firm, opened from AdvertFragment. Its layout lists the firm's demo screens
 * and one loadAd button per ad type that AdLoadHelper routes for the firm (the type id is the
 * button's tag); each ad is loaded into fl_firm_ad from the firm's first stored record of that
 * type.
 */
public abstract class AdFirmMainActivity extends BaseCommonActivity {
    private FrameLayout mAdContainer;

    /**
     * The firm's AdvMsgBean.adFirmId: 1 CSJ, 2 GDT, 3 KS, 8 HW.
     */
    protected abstract int getFirmId();

    @Override
    protected void initView() {
        mAdContainer = findViewById(R.id.fl_firm_ad);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    public void loadAd(View view) {
        AdvMsgBean bean = LitePal.where("adfirmid = ? and adtypeid = ?", String.valueOf(getFirmId()), (String) view.getTag())
                .findFirst(AdvMsgBean.class);
        ToastUtil.showLog("firm " + getFirmId() + " type " + view.getTag() + " :" + bean);
        if (bean == null) {
            return;
        }
        mAdContainer.removeAllViews();
        AdParamsBean adParamsBean = new AdParamsBean.Builder()
                .setActivity(this)
                .setContext(this)
                .setModel(bean)
                .setContainer(mAdContainer)
                .build();
        AdLoadHelper.get().loadAdv(adParamsBean, null);
    }
}
