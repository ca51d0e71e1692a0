/*
 * Builds and shows the app's modal dialogs with the AnyLayer library. Each static method picks a
 * layout, its click targets, its position and how it may be closed, then reports taps to a
 * listener supplied by the caller. Results go back through OnDialogClickListener (item, confirm
 * and cancel callbacks typed by their payload) or through OnLoginDialogClickListener for WeChat
 * and QQ sign-in. Several methods call show() first and only then look up views with getView to
 * fill in text, while the update dialog fills its views in onInitialize instead. The share dialog
 * opens only after a share-info request succeeds, so a failed request shows no dialog.
 */
package com.peltenia.basicdemo.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.peltenia.basicdemo.R;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selnovel.common.web.WebViewActivity;
import com.evlavo.commonapi.api.CommonApiServiceHelper;
import com.evlavo.commonapi.api.RxObserver;
import com.evlavo.commonapi.bean.ClientTye;
import com.evlavo.commonapi.bean.response.AppUpdateInfo;
import com.evlavo.commonapi.bean.response.ShareInfo;
import com.evlavo.commonapi.constant.AppConfig;
import com.selnovel.common.utils.MLogger;
import com.st.tencentutils.QQUserInfo;
import com.st.tencentutils.TencentHelper;
import com.st.tencentutils.TencentListener;
import com.st.wechatutils.WXchatListener;
import com.st.wechatutils.WechatHelper;
import com.st.wechatutils.bean.WXUserInfo;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

/**
 * Holds only static methods and keeps no fields, so each dialog is independent and is owned by the
 * local or returned DialogLayer.
 */
public class DialogHelper {

    /**
     * 分享
     */
    public static void showShareDialog(FragmentActivity context, OnDialogClickListener<ClientTye> listener) {
        // The network request comes first: the dialog is built only inside onSuccess, and errors
        // take the onError path below without showing anything.
        CommonApiServiceHelper.getInstance().getShareInfo()
                .subscribe(new RxObserver<ShareInfo>(context, false) {
                    @Override
                    public void onSuccess(ShareInfo shareInfo) {
                        AnyLayer.dialog(context)
                                .contentView(R.layout.dialog_share)
                                .backgroundDimDefault()
                                .gravity(Gravity.CENTER)
                                .onClickToDismiss(R.id.tv_share_cancel)
                                .onClickToDismiss((layer, v) -> {
                                            // Maps the tapped row to a share target, and every id
                                            // registered below has its own case, so UNKNOWN is
                                            // only a fallback. Because this handler is set with
                                            // onClickToDismiss, the dialog also closes on the tap,
                                            // and the listener gets the layer that is closing.
                                            ClientTye clientTye;
                                            switch (v.getId()) {
                                                case R.id.ll_wechat:
                                                    clientTye = ClientTye.WeChat;
                                                    break;
                                                case R.id.ll_pyq:
                                                    clientTye = ClientTye.PYQ;
                                                    break;
                                                case R.id.ll_qq:
                                                    clientTye = ClientTye.QQ;
                                                    break;
                                                case R.id.ll_qZone:
                                                    clientTye = ClientTye.Qzone;
                                                    break;
                                                case R.id.ll_webo:
                                                    clientTye = ClientTye.WEIBO;
                                                    break;
                                                default:
                                                    clientTye = ClientTye.UNKNOWN;
                                            }
                                            if (listener != null) {
                                                listener.onItemClick(clientTye, layer);
                                            }
                                        },
                                        R.id.ll_wechat,
                                        R.id.ll_pyq,
                                        R.id.ll_qq,
                                        R.id.ll_qZone,
                                        R.id.ll_webo
                                )
                                .show();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Error code 40024 gets its own fixed toast. Every other code falls
                        // through to RxObserver's default error handling.
                        if (code == 40024) {
                            ToastUtils.showShort("暂没有配置分享信息！");
                        } else {
                            super.onError(code, msg);
                        }
                    }
                });
    }

    /**
     * 联系客服
     */
    public static void showContactServiceDialog(Context context, int layoutId, final OnDialogClickListener listener) {
        // Slides up from the bottom with a layout chosen by the caller. It uses onClick rather
        // than onClickToDismiss, so tapping btn_ok does not close the dialog by itself. The
        // listener decides whether to close it, and PersonalCenterHelper dismisses it only when a
        // QQ number is present. iv_cancel dismisses the dialog explicitly.
        AnyLayer.dialog(context)
                .contentView(layoutId)
                .backgroundDimDefault()
                .animStyle(DialogLayer.AnimStyle.BOTTOM)
                .gravity(Gravity.BOTTOM)
                .onClick((layer, v) -> {
                            switch (v.getId()) {
                                case R.id.btn_ok:
                                    if (listener != null) {
                                        listener.onConfirm(null, layer);
                                    }
                                    break;
                                case R.id.iv_cancel:
                                    layer.dismiss();
                                    break;
                                default:
                            }
                        },
                        R.id.iv_cancel,
                        R.id.btn_ok
                )
                .show();
    }


    /**
     * 注销账号
     */
    public static void showLogOutDialog(FragmentActivity activity, OnDialogClickListener<Void> listener) {
        // Only bt_confirm gets a handler here. The listener's onConfirm gets a null payload,
        // because the type parameter is Void, and the dialog closes after the callback through
        // onClickToDismiss.
        AnyLayer.dialog(activity)
                .backgroundDimDefault()
                .gravity(Gravity.CENTER)
                .contentView(R.layout.dialog_logout)
                .onClickToDismiss((layer, v) -> {
                    switch (v.getId()) {
                        case R.id.bt_confirm: {
                            if (listener != null) {
                                listener.onConfirm(null, layer);
                            }
                        }
                        break;
                    }
                }, R.id.bt_confirm)

                .show();
    }

    /**
     * 更新
     */
    public static void showUpdateDialog(Activity activity, AppUpdateInfo appUpdateInfo, OnDialogClickListener<Void> listener) {
        // onInitialize fills the texts before display. A versionName of "1.2.0" gives a title line
        // with the fixed prefix followed by "1.2.0", and a description of "Fix A|Fix B" is shown
        // as two lines, because every "|" becomes a newline.
        AnyLayer.dialog(activity)
                .backgroundDimDefault()
                .gravity(Gravity.CENTER)
                .contentView(R.layout.dialog_update_version)
                .onInitialize(layer -> {
                    ((TextView) layer.getView(R.id.tv_title)).setText("发现新版本\n版本号: " + appUpdateInfo.getVersionName());
                    ((TextView) layer.getView(R.id.tv_msg)).setText(appUpdateInfo.getDescription().replace("|", "\n"));
                })
                .onClickToDismiss(R.id.btn_cancel)
                .onClickToDismiss((layer, v) -> {
                    switch (v.getId()) {
                        case R.id.bt_confirm: {
                            if (listener != null) {
                                listener.onConfirm(null, layer);
                            }
                        }
                        break;
                    }
                }, R.id.bt_confirm)
                .show();
    }

    /**
     * 提示
     */
    public static void showTipDialog(Context context, int layoutId, String title, String content,
                                     String bntString, String btnCencer, boolean isColse, final OnDialogClickListener listener) {
        // The DialogLayer is kept in a final local so the click handler can pass it as the confirm
        // payload and can dismiss it.
        final DialogLayer dialog = AnyLayer.dialog(context);
        dialog.contentView(layoutId)
                .gravity(Gravity.CENTER)
                .backgroundDimDefault()
                .onClickToDismiss(R.id.btn_cancel)
                .onClick((layer, v) -> {
                    switch (v.getId()) {
                        case R.id.bt_confirm: {
                            if (listener != null) {
                                listener.onConfirm(dialog, layer);
                            }
                            if (isColse) {
                                dialog.dismiss();
                            }
                        }
                        break;
                    }
                }, R.id.bt_confirm)
                .onDismissListener(new Layer.OnDismissListener() {
                    @Override
                    public void onDismissing(Layer layer) {

                    }

                    // onDismissed runs for every way the dialog closes: btn_cancel, the isColse
                    // dismissal after confirm, or any other dismissal. On the confirm-and-close
                    // path, callers therefore get onCancel right after onConfirm.
                    @Override
                    public void onDismissed(Layer layer) {
                        if (listener != null) {
                            listener.onCancel(null, layer);
                        }
                    }
                })
                .show();
        // Views are fetched and filled only after show(), so the texts are set on a dialog that is
        // already on screen.
        TextView tv_title = (TextView) dialog.getView(R.id.tv_title);
        TextView tv_content = (TextView) dialog.getView(R.id.tv_content);
        Button bt_confirm = (Button) dialog.getView(R.id.bt_confirm);
        Button btn_cancel = (Button) dialog.getView(R.id.btn_cancel);
        // ObjectUtils.isNotEmpty treats both null and "" as empty. In that case the cancel button
        // is hidden, which leaves a one-button dialog. Otherwise the button is shown with the
        // given label.
        if (ObjectUtils.isNotEmpty(btnCencer)) {
            btn_cancel.setVisibility(View.VISIBLE);
            btn_cancel.setText(btnCencer);
        } else {
            btn_cancel.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        tv_content.setText(content);
        bt_confirm.setText(bntString);
    }

    /**
     * 免费使用结束
     */
    public static void showFreeUseEndDialog(Context context, int layoutId, String title, String content,
                                            String bntString, String btnCencer, boolean isColse, final OnDialogClickListener listener) {
        // Works like showTipDialog, except that outside touches and the back key cannot close it.
        // The only ways out are btn_cancel or confirming with isColse true, unless the listener
        // dismisses the DialogLayer it receives. Every close still ends in onCancel.
        final DialogLayer dialog = AnyLayer.dialog(context);
        dialog.contentView(layoutId)
                .gravity(Gravity.CENTER)
                .backgroundDimDefault()
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .onClickToDismiss(R.id.btn_cancel)
                .onClick((layer, v) -> {
                    switch (v.getId()) {
                        case R.id.bt_confirm: {
                            if (listener != null) {
                                listener.onConfirm(dialog, layer);
                            }
                            if (isColse) {
                                dialog.dismiss();
                            }
                        }
                        break;
                    }
                }, R.id.bt_confirm)
                .onDismissListener(new Layer.OnDismissListener() {
                    @Override
                    public void onDismissing(Layer layer) {

                    }

                    @Override
                    public void onDismissed(Layer layer) {
                        if (listener != null) {
                            listener.onCancel(null, layer);
                        }
                    }
                })
                .show();
        TextView tv_title = (TextView) dialog.getView(R.id.tv_title);
        TextView tv_content = (TextView) dialog.getView(R.id.tv_content);
        Button bt_confirm = (Button) dialog.getView(R.id.bt_confirm);
        Button btn_cancel = (Button) dialog.getView(R.id.btn_cancel);
        if (ObjectUtils.isNotEmpty(btnCencer)) {
            btn_cancel.setVisibility(View.VISIBLE);
            btn_cancel.setText(btnCencer);
        } else {
            btn_cancel.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        tv_content.setText(content);
        bt_confirm.setText(bntString);
    }

    /**
     * 错误的提示
     */
    public static DialogLayer showErrorDialog(Context context, String title, String content, final OnDialogClickListener listener) {
        // Returns the DialogLayer so the caller can close it in code. Tapping iv_cancel is the
        // only close button wired here, and every dismissal reports onCancel with a null payload.
        final DialogLayer dialog = AnyLayer.dialog(context);
        dialog.contentView(R.layout.dialog_error)
                .gravity(Gravity.CENTER)
                .backgroundDimDefault()
                .onClickToDismiss(R.id.iv_cancel)
                .onDismissListener(new Layer.OnDismissListener() {
                    @Override
                    public void onDismissing(Layer layer) {

                    }

                    @Override
                    public void onDismissed(Layer layer) {
                        if (listener != null) {
                            listener.onCancel(null, layer);
                        }
                    }
                })
                .show();
        TextView tv_title = (TextView) dialog.getView(R.id.tv_title);
        TextView tv_content = (TextView) dialog.getView(R.id.tv_content);

        tv_title.setText(title);
        tv_content.setText(content);
        return dialog;
    }

    /**
     * 登录
     */
    public static void showLoginDialog(FragmentActivity context, FragmentManager fragmentManager, OnLoginDialogClickListener listener) {
        // The dialog reference lets the click handler look up the consent checkbox inside the
        // content view.
        final DialogLayer dialog = AnyLayer.dialog(context);
        dialog.contentView(R.layout.dialog_login)
                .backgroundDimDefault()
                .onClick((layer, v) -> {
                    switch (v.getId()) {
                        case R.id.sl_login_wechat: {
                            // Reads the consent checkbox at tap time. If it is unchecked, a toast
                            // is shown and the handler returns before layer.dismiss(), so the
                            // dialog stays open. If the layout has no such checkbox, findViewById
                            // gives null and login goes ahead without a consent check.
                            CheckBox checkBox = dialog.getContentView().findViewById(R.id.check_login);
                            if (checkBox != null && !checkBox.isChecked()) {
                                Toast.makeText(context, "请勾选并同意《用户协议》和《隐私政策》后使用！", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                // Starts WeChat authorization through the fragment manager. The
                                // result arrives later through WXchatListener, after this dialog
                                // has already been dismissed below. Success hands the profile to
                                // onWxClick, and failure calls onFailed.
                                WechatHelper.toWechatlogin(fragmentManager, new WXchatListener() {
                                    @Override
                                    public void onFailed(Exception error) {
                                        if (listener != null) {
                                            listener.onFailed();
                                        }
                                        MLogger.t("TAG").d("微信授权失败，error:" + error.getLocalizedMessage());
                                    }

                                    @Override
                                    public void onLoginSuccess(WXUserInfo wxUserInfo) {
                                        MLogger.t("TAG").d("微信授权成功，wxUserInfo:" + GsonUtils.toJson(wxUserInfo));
                                        if (listener != null) {
                                            listener.onWxClick(wxUserInfo);
                                        }
                                    }
                                });
                            }
                            // Dismisses right after the login starts, without waiting for its
                            // result. The listener's callbacks therefore run with no dialog on
                            // screen.
                            layer.dismiss();
                            break;
                        }
                        case R.id.sl_login_qq: {
                            CheckBox checkBox = dialog.getContentView().findViewById(R.id.check_login);
                            if (checkBox != null && !checkBox.isChecked()) {
                                Toast.makeText(context, "请勾选《用户协议》和《隐私政策》后使用！", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                // QQ login uses the activity as context. On success the listener
                                // gets the profile and the openID, and on failure it gets
                                // onFailed.
                                TencentHelper.toTencentlogin(context, new TencentListener() {
                                    @Override
                                    public void onLoginSuccess(QQUserInfo qqUserInfo, String openID) {
                                        MLogger.d("QQ登录成功, QQUserInfo:%s,  openid:%s", GsonUtils.toJson(qqUserInfo), openID);
                                        if (listener != null) {
                                            listener.onQqClick(qqUserInfo, openID);
                                        }
                                    }

                                    @Override
                                    public void onFailed(Exception e) {
                                        MLogger.e(e, "QQ登录失败");
                                        if (listener != null) {
                                            listener.onFailed();
                                        }
                                    }
                                });
                            }
                            layer.dismiss();
                            break;
                        }
                        case R.id.img_cancel: {
                            layer.dismiss();
                            break;
                        }
                        // The agreement pages open in WebViewActivity without dismissing the
                        // dialog, so the user can return and tick the box.
                        case R.id.login_user_privacy: {
                            WebViewActivity.start(context, "用户协议", AppConfig.USER_AGREEMENT_URL);
                            break;
                        }
                        case R.id.login_privacy: {
                            WebViewActivity.start(context, "隐私政策", AppConfig.PRIVACY_POLICY_URL);
                            break;
                        }
                        default:
                            break;
                    }
                }, R.id.img_cancel, R.id.sl_login_wechat, R.id.sl_login_qq, R.id.login_user_privacy, R.id.login_privacy)
                .show();
    }

    /**
     * 选择什么类型的
     */
    public static void showSelectIconDialog(Context context, OnDialogClickListener<Integer> listener) {
        // Both the item rows and iv_cancel close the dialog on tap. Only the rows report a result.
        AnyLayer.dialog(context)
                .contentView(R.layout.dialog_select_icon)
                .backgroundDimDefault()
                .onClickToDismiss(new Layer.OnClickListener() {
                                      @Override
                                      public void onClick(Layer layer, View v) {
                                          if (listener != null) {
                                              int index;
                                              // Turns the tapped row into a 1-based index, for
                                              // example item_2 gives 2. The default branch cannot
                                              // be reached, because only these three ids are
                                              // registered. With a null listener no index is
                                              // computed, but the dialog still closes.
                                              switch (v.getId()) {
                                                  case R.id.item_1:
                                                      index = 1;
                                                      break;
                                                  case R.id.item_2:
                                                      index = 2;
                                                      break;
                                                  case R.id.item_3: {
                                                      index = 3;
                                                      break;
                                                  }
                                                  default:
                                                      throw new IllegalStateException("Unexpected value: " + v.getId());
                                              }
                                              listener.onItemClick(index, layer);
                                          }
                                      }
                                  },
                        R.id.item_1, R.id.item_2, R.id.item_3
                )
                .onClickToDismiss(R.id.iv_cancel)
                .show();
    }


    /**
     * 通用样式 弹出框
     *
     * @param context
     * @param title               标题
     * @param content             内容
     * @param sure                确定
     * @param cancel              取消
     * @param onDialogClickListener 确定
     */
    public static void showCommonDialog(Context context, String title, String content,
                                        String sure, String cancel, OnDialogClickListener<Integer> onDialogClickListener) {
        // Configured in separate statements on one DialogLayer instead of a chain. Outside touches
        // and the back key are disabled, so only the three registered controls can close it.
        final DialogLayer dialog = AnyLayer.dialog(context);
        dialog.contentView(R.layout.dialog_common);
        dialog.backgroundDimDefault();
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnClickKeyBack(false);
        dialog.animStyle(DialogLayer.AnimStyle.BOTTOM);
        dialog.gravity(Gravity.BOTTOM);

        // tv_sure maps to onConfirm, while both tv_cancel and img_close map to onCancel. Each call
        // passes a null payload even though the type is Integer. The explicit dismiss comes on top
        // of the onClickToDismiss closing.
        dialog.onClickToDismiss((layer, v) -> {
            switch (v.getId()) {
                case R.id.tv_sure:
                    if (onDialogClickListener != null) {
                        onDialogClickListener.onConfirm(null, layer);
                        layer.dismiss();
                    }
                    break;
                case R.id.img_close:
                    if (onDialogClickListener != null) {
                        onDialogClickListener.onCancel(null, layer);
                        layer.dismiss();
                    }
                    break;
                case R.id.tv_cancel:
                    if (onDialogClickListener != null) {
                        onDialogClickListener.onCancel(null, layer);
                        layer.dismiss();
                    }
                    break;
                default:
                    layer.dismiss();
            }
        }, R.id.tv_sure, R.id.tv_cancel, R.id.img_close);
        dialog.show();

        TextView tv_info = (TextView) dialog.getView(R.id.tv_info);
        TextView tv_sure = (TextView) dialog.getView(R.id.tv_sure);
        TextView tv_cancel = (TextView) dialog.getView(R.id.tv_cancel);
        TextView tv_title = (TextView) dialog.getView(R.id.tv_title);
        // TextUtils.isEmpty is true for both null and "", and in either case the title row is
        // hidden rather than shown blank.
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }

        tv_sure.setText(sure);
        tv_cancel.setText(cancel);
        tv_info.setText(content);
    }


    /**
     * Callers override only the callbacks they need, because every method has an empty default.
     * The tip and free-use-end dialogs pass their DialogLayer as the confirm payload, and other
     * confirm and cancel calls in this helper pass null.
     */
    public interface OnDialogClickListener<T> {
        default void onItemClick(T t, Layer layer) {
        }

        default void onConfirm(T t, Layer layer) {
        }

        default void onCancel(T t, Layer layer) {
        }
    }

    /**
     * Receives the outcome of third-party sign-in after the login dialog has closed. Each callback
     * defaults to doing nothing.
     */
    public interface OnLoginDialogClickListener {
        default void onQqClick(QQUserInfo qqUserInfo, String qqOpenId) {
        }

        default void onWxClick(WXUserInfo wxUserInfo) {
        }

        default void onFailed() {
        }

    }
}
