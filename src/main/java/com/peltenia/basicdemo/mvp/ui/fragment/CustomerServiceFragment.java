/*
 * Customer-service page that requests service info when its data is set up and opens a QQ chat
 * from the chat button. initUIData sends the request, tied to the fragment's lifecycle through
 * RxLife, and only logs failures. The chat click reads the QQ number from the shared
 * CustomerServiceInfo instance and passes it to openQQ, which first checks through isAppInstalled
 * that the QQ app is present. openQQ and isAppInstalled are static and need only a Context.
 */
package com.peltenia.basicdemo.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltenia.basicdemo.R;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selnovel.common.base.MBaseFragment;
import com.selnovel.library.view.CToolBar;
import com.evlavo.commonapi.api.CommonApiServiceHelper;
import com.evlavo.commonapi.api.RxObserver;
import com.evlavo.commonapi.bean.response.CustomerServiceInfo;
import com.selnovel.common.utils.MLogger;
import com.jess.arms.di.component.AppComponent;
import com.rxjava.rxlife.RxLife;

public class CustomerServiceFragment extends MBaseFragment {

    @BindView(R.id.cToolBar)
    CToolBar cToolBar;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.btn_chat)
    SuperButton btnChat;

    @Override
    protected void initUIData(Bundle savedState) {

        // RxLife.as(this) disposes the subscription when this fragment's lifecycle ends, so a late
        // response does not reach a destroyed page.
        CommonApiServiceHelper.getInstance().getCustomerServiceInfo()
                .as(RxLife.as(this))
                .subscribe(new RxObserver<CustomerServiceInfo>(activity, false) {

                    @Override
                    public void onError(int errorCode, String errorMessage) {

                        // Errors are only logged under this fragment's TAG, with the code and
                        // message; nothing is shown to the user.
                        MLogger.t(CustomerServiceFragment.this.TAG).e("errorCode:%s, errorMessage:%s", errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(CustomerServiceInfo customerServiceInfo) {

                    }
                });
    }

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

        return inflater.inflate(R.layout.fragment_customer_service, container, false);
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

    @OnClick(R.id.btn_chat)
    public void onViewClicked() {

        // A click that isFastClick reports as too soon after the previous one is dropped, so the
        // chat is not opened twice.
        if (isFastClick()) {

            return;
        }

        // The number is read at click time from the CustomerServiceInfo singleton. If it is null
        // or empty, the user gets a 'feature not yet open' toast instead of a chat.
        String qq = CustomerServiceInfo.getInstance().getQq();
        if (ObjectUtils.isNotEmpty(qq)) {

            openQQ(activity, qq);
        } else {
            ToastUtils.showShort("功能暂未开放！");
        }

    }

    /**
     * 开启QQ聊天
     *
     * @param context
     */
    public static void openQQ(Context context, String qq) {
        // The chat link is handled only through the QQ app, so without it the user gets a 'QQ is
        // not installed on your device' toast.
        if (isAppInstalled(context, "com.tencent.mobileqq")) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq))

            );
        } else {
            Toast.makeText(context, "您的设备没有安装qq", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 判断手机是否安装某个包名软件
     *
     * @param mContext
     * @param packageName
     * @return
     */
    public static boolean isAppInstalled(Context mContext, String packageName) {

        // getPackageInfo throws NameNotFoundException for a package it cannot find, so reaching
        // the return means the package is installed; flags 0 asks for no extra data. On Android 11
        // and later, only packages that this app's manifest makes visible can be found.
        try {
            mContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
