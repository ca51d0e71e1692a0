/*
 * Links user-center actions to the dialogs in DialogHelper and to the backend service: login,
 * customer-service contact, sharing, account deletion and account switching. Login follows one
 * path. The login dialog's provider callback first updates local user info from the provider
 * profile. It then builds a LoginReq and calls goLoginService on the main thread, which sends the
 * server login, saves the returned UserInfo and posts EvtUserInfo. Account deletion and switching
 * both clear local user info through doCancelAccount, which also posts EvtUserInfo, and then save
 * the UserInfo the server returns. Network calls are tied to the activity's lifecycle with
 * RxLife.as.
 */
package com.peltenia.basicdemo.helper;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import apache.rio.kluas_update.AESEncrypUtil;
import apache.rio.kluas_update.utils.ApplicationUtil;

import com.peltenia.basicdemo.R;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selnovel.common.utils.MLogger;
import com.evlavo.commonapi.api.CommonApiServiceHelper;
import com.evlavo.commonapi.api.RxObserver;
import com.evlavo.commonapi.bean.ClientTye;
import com.evlavo.commonapi.bean.request.LoginReq;
import com.evlavo.commonapi.bean.response.CustomerServiceInfo;
import com.evlavo.commonapi.bean.response.ShareInfo;
import com.evlavo.commonapi.bean.response.UserInfo;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.evlavo.commonapi.constant.AppConfig;
import com.evlavo.commonapi.evt.EvtUserInfo;
import com.evlavo.commonapi.evt.RxBus;
import com.evlavo.helper.UserAgreementHelper;
import com.evlavo.ui.h5.H5WebActivity;
import com.rxjava.rxlife.RxLife;
import com.st.tencentutils.QQUserInfo;
import com.st.wechatutils.bean.WXUserInfo;

import per.goweii.anylayer.Layer;

public class PersonalCenterHelper {

    public static void showLoginDialog(FragmentActivity activity, FragmentManager fragmentManager) {
        DialogHelper.showLoginDialog(activity, fragmentManager
                , new DialogHelper.OnLoginDialogClickListener() {
                    @Override
                    public void onQqClick(QQUserInfo qqUserInfo, String qqOpenId) {
                        // 更新用户信息。
                        UserInfoHelper.getInstance().updateUserInfoFromQQLogin(qqUserInfo);
                        LoginReq loginReq = LoginReq.createFromQQUserInfo(qqUserInfo, qqOpenId);
                        // The provider callback may arrive on another thread. This check and
                        // runOnUiThread make sure the request and its RxObserver are created on
                        // the UI thread.
                        if (ThreadUtils.isMainThread()) {
                            goLoginService(loginReq, activity);
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goLoginService(loginReq, activity);
                                }
                            });
                        }
                    }

                    @Override
                    public void onWxClick(WXUserInfo wxUserInfo) {
                        // 更新用户信息。
                        UserInfoHelper.getInstance().updateUserInfoFromWeChatLogin(wxUserInfo);
                        LoginReq loginReq = LoginReq.createFromWXUserInfo(wxUserInfo);
                        if (ThreadUtils.isMainThread()) {
                            goLoginService(loginReq, activity);
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goLoginService(loginReq, activity);
                                }
                            });
                        }
                    }

                });
    }


    private static void goLoginService(LoginReq loginReq, FragmentActivity activity) {
        // If the activity is null, finishing or destroyed, the login request is dropped without
        // notice, but the local profile has already been updated by the caller.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        CommonApiServiceHelper.getInstance()
                .login(loginReq)
                .as(RxLife.as(activity))
                .subscribe(new RxObserver<UserInfo>(activity, true) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        MLogger.t("TAG").d("%s,登录成功,更新UserInfo信息， userInfo:%s", loginReq.isQQLogin() ? "QQ" : "微信", GsonUtils.toJson(userInfo));
                        // The flag passed to saveUserInfo is true here after login and false in
                        // both logout paths.
                        UserInfoHelper.getInstance().saveUserInfo(userInfo, true);
                        MLogger.d("=========userInfo:userId:" + userInfo.getId() + " isVip:" + userInfo.isVip() + "  nickName:" + userInfo.getNickname() + " avatar:" + userInfo.getAvatar());
                        MLogger.t("TAG").d("通知用户登录成功。。。");
                        // EvtUserInfo carries no data, so subscribers have to read the current
                        // state from UserInfoHelper.
                        RxBus.getInstance().post(new EvtUserInfo());
                    }
                });
    }

    /**
     * 获取客服QQ号
     */
    public static void getCustomerServiceInfo(FragmentActivity activity) {
        CommonApiServiceHelper.getInstance()
                .getCustomerServiceInfo()
                .as(RxLife.as(activity))
                .subscribe(new RxObserver<CustomerServiceInfo>(activity, false) {
                    @Override
                    public void onSuccess(CustomerServiceInfo info) {
                        // A null or empty response gets a toast. Otherwise the contact dialog
                        // opens. Its confirm button opens QQ and closes the dialog only when a
                        // number is present, and without one it shows the same toast and leaves
                        // the dialog open.
                        if (ObjectUtils.isNotEmpty(info)) {
                            DialogHelper.showContactServiceDialog(activity, R.layout.dialog_contact_service, new DialogHelper.OnDialogClickListener() {
                                @Override
                                public void onConfirm(Object o, Layer layer) {
                                    if (ObjectUtils.isNotEmpty(info.getQq())) {
                                        ApplicationUtil.openQQ(activity, info.getQq());
                                        layer.dismiss();
                                    } else {
                                        ToastUtils.showShort("没有获取到客服QQ号！");
                                    }
                                }
                            });
                        } else {
                            ToastUtils.showShort("没有获取到客服QQ号！");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Every error gets the same toast in place of RxObserver's default error
                        // handling.
                        ToastUtils.showShort("没有获取到客服QQ号！");
                    }
                });
    }

    /**
     * 分享
     */
    public static void share(FragmentActivity activity) {
        DialogHelper.showShareDialog(activity, new DialogHelper.OnDialogClickListener<ClientTye>() {
            @Override
            public void onItemClick(ClientTye clientTye, Layer layer) {
                // Shares the content from ShareInfo.getInstance() rather than the ShareInfo object
                // the dialog's own request received.
                ShareHelper.share(activity, clientTye, ShareInfo.getInstance(), true);
            }
        });
    }

    /**
     * 注销账号
     */
    public static void loginOut(FragmentActivity activity) {
        UserAgreementHelper.showOkCancelDialog(activity
                , "注销账户"
                , "你确定要注销账号吗？注销账号后你的账号信息将被清除，请谨慎操作"
                , "我再想想"
                , "仍然注销"
                , true
                , new UserAgreementHelper.OnDialogClickListener() {
                    // The deletion request runs only when the user confirms. Cancelling does
                    // nothing.
                    @Override
                    public void onConfirmClick(Dialog dialog) {
                        CommonApiServiceHelper.getInstance()
                                .logoutUser()
                                .as(RxLife.as(activity))
                                .subscribe(new RxObserver<UserInfo>(activity, true) {
                                    @Override
                                    public void onSuccess(UserInfo userInfo) {
                                        // Local state is cleared and EvtUserInfo is posted before
                                        // the returned UserInfo is saved.
                                        doCancelAccount();
                                        UserInfoHelper.getInstance().saveUserInfo(userInfo, false);
                                    }
                                });
                    }

                    @Override
                    public void onCancelClick(Dialog dialog) {

                    }
                });
    }

    /**
     * 切换账号
     */
    public static void quitUser(FragmentActivity activity) {
        // Unlike account deletion, this calls logout directly with no confirmation dialog. It then
        // applies the same local clearing and saving.
        CommonApiServiceHelper.getInstance()
                .logout()
                .as(RxLife.as(activity))
                .subscribe(new RxObserver<UserInfo>(activity, true) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        doCancelAccount();
                        UserInfoHelper.getInstance().saveUserInfo(userInfo, false);
                    }
                });

    }

    public static void startSerViceActivity(FragmentActivity activity) {
        // Needs a stored UserInfo, because getId() is called on it with no check. The user id is
        // AES-encrypted and put, together with a service id string, into the two format slots of
        // CONTACT_SERVICE_URL.
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
        String value = AESEncrypUtil.Encrypt(String.valueOf(userInfo.getId()), "YOUR_AES_KEY_16B");
        String serviceUrl = String.format(AppConfig.CONTACT_SERVICE_URL, "YOUR_SERVICE_ID", value);
        H5WebActivity.onStart(activity, serviceUrl, false);
    }


    /**
     * Shared by both logout paths. It clears the stored user and then tells subscribers through
     * EvtUserInfo.
     */
    public static void doCancelAccount() {
        UserInfoHelper.getInstance().clearUserInfo();
        RxBus.getInstance().post(new EvtUserInfo());
    }
}
