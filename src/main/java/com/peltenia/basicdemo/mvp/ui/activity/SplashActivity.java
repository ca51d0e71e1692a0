package com.peltenia.basicdemo.mvp.ui.activity;

import com.evlavo.commonapi.api.CommonApiServiceHelper;
import com.evlavo.commonapi.constant.AppConfig;
import com.evlavo.config.AdConfigInit;
import com.evlavo.helper.SecondAgreementHelper;
import com.evlavo.ui.BaseSplashActivity;
import com.peltenia.basicdemo.R;
import com.selnovel.common.web.WebViewActivity;
import com.umeng.commonsdk.UMConfigure;

/**
 * Launcher: the first-run agreement, then the splash ad, then the main screen.
 */
public class SplashActivity extends BaseSplashActivity {

    /**
     * The base class may ask for the home page more than once (skip, error, dismissal).
     */
    private boolean isGoHome;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        flAdContainer = findViewById(R.id.fl_splash_ad_container);
        flPlaceHolderContainer = findViewById(R.id.fl_splash_place_holder);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int getLauncherResId() {
        return R.mipmap.ic_launcher;
    }

    @Override
    protected void showPolicyDialog() {
        SecondAgreementHelper.showFirstAgreement(this, R.layout.fhad_advert_helper_dialog_agreement);
    }

    @Override
    protected void goHomePage() {
        if (isGoHome) {
            return;
        }
        isGoHome = true;
        readyGoThenKill(MainActivity.class);
    }

    /**
     * Runs only after the user has agreed: starts analytics and reports the app start.
     */
    @Override
    protected void initMobPolicy() {
        UMConfigure.init(getApplicationContext(), null, AdConfigInit.mChannel, UMConfigure.DEVICE_TYPE_PHONE, null);
        CommonApiServiceHelper.getInstance().appStart();
    }

    @Override
    public void onPrivacyPolicyClick() {
        WebViewActivity.start(this, "隐私政策", AppConfig.PRIVACY_POLICY_URL);
    }

    @Override
    public void onUserAgreementClick() {
        WebViewActivity.start(this, "用户协议", AppConfig.USER_AGREEMENT_URL);
    }
}
