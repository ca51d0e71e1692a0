/*
 * Login page that signs the user in with WeChat or QQ, opens the agreement and privacy pages, and
 * lets the user skip. Both sign-in buttons first require the consent checkbox. The third-party
 * callback updates local user info, builds a LoginReq and passes it to goLoginService on the main
 * thread. goLoginService sends the request, tied to the fragment's lifecycle, and on success saves
 * the returned user, posts EvtUserInfo on RxBus and closes the page with finishGroupActivity.
 * Skipping starts MainActivity only when none is open.
 */
package com.peltenia.basicdemo.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.mvp.ui.activity.MainActivity;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selnovel.common.base.MBaseFragment;
import com.selnovel.common.utils.PageUtils;
import com.selnovel.common.web.WebViewActivity;
import com.evlavo.commonapi.api.CommonApiServiceHelper;
import com.evlavo.commonapi.api.RxObserver;
import com.evlavo.commonapi.bean.request.LoginReq;
import com.evlavo.commonapi.bean.response.UserInfo;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.evlavo.commonapi.constant.AppConfig;
import com.evlavo.commonapi.evt.EvtUserInfo;
import com.evlavo.commonapi.evt.RxBus;
import com.selnovel.common.utils.MLogger;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.rxjava.rxlife.RxLife;
import com.st.tencentutils.QQUserInfo;
import com.st.tencentutils.TencentHelper;
import com.st.tencentutils.TencentListener;
import com.st.wechatutils.WXchatListener;
import com.st.wechatutils.WechatHelper;
import com.st.wechatutils.bean.WXUserInfo;

/**
 * 登录主页面
 */
public class LoginFragment extends MBaseFragment {

    /**
     * Consent checkbox; both sign-in buttons stop with a toast unless it is checked.
     */
    @BindView(R.id.rb_login)
    CheckBox loginRb;

    /**
     * 当前fragment的布局
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    protected void initUIData(Bundle savedState) {

    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void initWidgets(View rootView) {

    }

    /**
     * 将dagger注入到当前的fragment中
     *
     * @param appComponent
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }


    @OnClick({R.id.ll_wechat, R.id.ll_qq, R.id.tv_skip, R.id.login_privacy, R.id.login_main_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:

                // The toast asks the user to read and agree to the user agreement and privacy
                // policy.
                if (!loginRb.isChecked()) {

                    ToastUtils.showShort("请阅读并同意用户协议和隐私政策");
                    return;
                }

                WechatHelper.toWechatlogin(getChildFragmentManager(), new WXchatListener() {
                    @Override
                    public void onLoginSuccess(WXUserInfo wxUserInfo) {

                        // Local user info is updated from the WeChat profile before the server
                        // call, so it holds those values even if the server login fails later.
                        UserInfoHelper.getInstance().updateUserInfoFromWeChatLogin(wxUserInfo);

                        LoginReq loginReq = LoginReq.createFromWXUserInfo(wxUserInfo);

                        // The callback's thread is not fixed, so the request starts directly on
                        // the main thread or is posted there through runOnUiThread.
                        if (ThreadUtils.isMainThread()) {

                            goLoginService(loginReq);
                        } else {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    goLoginService(loginReq);
                                }
                            }, 0);
                        }

                    }

                    @Override
                    public void onFailed(Exception error) {

                    }
                });
                break;

            case R.id.ll_qq:
                if (!loginRb.isChecked()) {

                    ToastUtils.showShort("请阅读并同意用户协议和隐私政策");
                    return;
                }
                TencentHelper.toTencentlogin(activity, new TencentListener() {
                    @Override
                    public void onFailed(Exception e) {


                        // A QQ failure is only logged; the user sees no message.
                        MLogger.t(TAG).e("QQ授权失败，error:" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onLoginSuccess(QQUserInfo qqUserInfo, String openId) {
                        // Logs the whole QQ profile as JSON before using it.
                        MLogger.t(TAG).d("QQ授权成功，qqUserInfo:" + GsonUtils.toJson(qqUserInfo));

                        UserInfoHelper.getInstance().updateUserInfoFromQQLogin(qqUserInfo);

                        // Unlike WeChat, the QQ request also carries the openId that the callback
                        // supplies.
                        LoginReq loginReq = LoginReq.createFromQQUserInfo(qqUserInfo, openId);
                        if (ThreadUtils.isMainThread()) {

                            goLoginService(loginReq);
                        } else {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    goLoginService(loginReq);
                                }
                            }, 0);
                        }

                    }
                });
                break;

            case R.id.login_main_privacy:

                WebViewActivity.start(activity,"用户协议", AppConfig.USER_AGREEMENT_URL);
                break;
            case R.id.login_privacy:

                WebViewActivity.start(activity,"隐私政策", AppConfig.PRIVACY_POLICY_URL);
                break;

            case R.id.tv_skip:

                // If AppManager has no MainActivity open, skipping starts it and closes this page;
                // otherwise the page just closes.
                if (AppManager.getAppManager().findActivity(MainActivity.class) == null) {

                    goMainActivity();
                    return;
                }

                finishGroupActivity();
                break;
        }
    }

    /**
     * 发送登录请求
     *
     * @param loginReq
     */
    private void goLoginService(final LoginReq loginReq) {

        // Sign-in callbacks can arrive after the page has been left, so no request is sent when
        // the host activity is null, finishing or destroyed.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {

            MLogger.t(TAG).e("登录页面已销毁，不再登录。。。");
            return;
        }

        // RxLife.as(this) disposes the request when this fragment's lifecycle ends.
        CommonApiServiceHelper.getInstance().login(loginReq)
                .as(RxLife.as(this))
                .subscribe(new RxObserver<UserInfo>(activity, true) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {

                        // The user is saved before EvtUserInfo is posted, so subscribers that
                        // react to the event read the new user.
                        UserInfoHelper.getInstance().saveUserInfo(userInfo, true);
                        RxBus.getInstance().post(new EvtUserInfo());

                        // The page closes and the 'login succeeded' toast shows only after the
                        // save and the event.
                        finishGroupActivity();
                        ToastUtils.showShort("登录成功");
                    }
                });
    }

    /**
     * 跳转到主页面
     */
    private void goMainActivity() {

        // Starts MainActivity from this fragment, then closes the page this fragment lives in.
        PageUtils.startActivity(this, MainActivity.class);
        finishGroupActivity();
    }

}
