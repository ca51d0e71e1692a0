/*
 * Runs an app-update check and routes the server's answer to one of three flows: an in-app
 * download dialog, a direct jump to DownloadActivity, or a dialog that sends the user to an app
 * market. One eagerly created shared instance holds the isChecking flag, which stops overlapping
 * requests. The request runs on an IO thread, delivers results on the main thread, and is tied to
 * the activity's lifecycle through RxLife.
 */
package com.peltenia.basicdemo.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import apache.rio.kluas_update.ui.DownloadActivity;
import apache.rio.kluas_update.utils.ApplicationUtil;
import apache.rio.kluas_update.utils.Lg;

import com.blankj.utilcode.util.ToastUtils;
import com.evlavo.commonapi.api.ApiHelper;
import com.evlavo.commonapi.api.CommonApiServiceHelper;
import com.evlavo.commonapi.api.RxObserver;
import com.evlavo.commonapi.bean.response.AppUpdateInfo;
import com.evlavo.config.AdConfigInit;
import com.rxjava.rxlife.RxLife;

import per.goweii.anylayer.Layer;

public class AppUpdateHelper {
  /**
   * True from the moment a check starts until it succeeds, fails, completes or is disposed; while
   * it is true, checkUpdate returns at once and sends no request.
   */
  private boolean isChecking;

  private static AppUpdateHelper instance = new AppUpdateHelper();

  public static AppUpdateHelper getInstance() {
    return instance;
  }

  public void checkUpdate(FragmentActivity activity, boolean showToast) {
    if(isChecking) {return;}
    isChecking = true;
    Lg.d("checkUpdate !");
    // 检查更新
    CommonApiServiceHelper.getInstance().getAppUpdateInfo()
        .compose(ApiHelper.io_main())
        .doOnDispose(() -> isChecking = false)
        .doOnComplete(() -> isChecking = false)
        .doOnError(e -> isChecking = false)
        .as(RxLife.as(activity))
        .subscribe(new RxObserver<AppUpdateInfo>(activity, showToast, false, false) {
          @Override
          public void onSuccess(AppUpdateInfo appUpdateInfo) {
            isChecking = false;
            Lg.d("verisonCode :" + appUpdateInfo.getVersionSn() + ",curVersion : " + AdConfigInit.mVersionCode);
            // The checks run in order, so info flagged both inner and force shows the dialog
            // instead of jumping straight to the download. A needed update that carries none of
            // the three flags falls through to the up-to-date toast.
            if(appUpdateInfo.isNeedUpdate()){
              if(appUpdateInfo.isInnerUpdate()) { //内部更新
                showUpdateDialog(activity, appUpdateInfo, false);
              } else if(appUpdateInfo.isForceUpdate()) { // 内部强制更新，直接跳转
                goDownloadActivity(activity, appUpdateInfo);
              } else if(appUpdateInfo.isMarketUpdate()) { //应用市场更新
                showUpdateDialog(activity, appUpdateInfo, true);
              } else if(showToast) {
                ToastUtils.showShort("已经是最新版本");
              }
            } else if(showToast) {
              ToastUtils.showShort("已经是最新版本");
            }
          }

          @Override
          public void onError(int errorCode, String errorMessage) {
            isChecking = false;
            // Error 40018 is treated as already up to date. Error 40024 shows the server's
            // message, or only logs it when showToast is false.
            if(errorCode == 40018) {
              if(showToast) {
                ToastUtils.showShort("已经是最新版本");
              }
            } else if(errorCode == 40024) {
              if(showToast) {
                ToastUtils.showShort(errorMessage);
              } else {
                Lg.e("获取APP更新信息失败：" + errorMessage);
              }
            } else if(showToast) {
              // Other errors get the base observer's default handling only when the caller asked
              // for feedback; silent background checks just log.
              super.onError(errorCode, errorMessage);
            } else {
              Lg.e("获取APP更新信息失败：" + errorMessage);
            }
          }
        });
  }

  private void showUpdateDialog(final Activity activity, final AppUpdateInfo appUpdateInfo, final boolean isMarket) {
    DialogHelper.showUpdateDialog(activity, appUpdateInfo, new DialogHelper.OnDialogClickListener<Void>() {
      @Override
      public void onConfirm(Void aVoid, Layer anyLayer) {
        if(isMarket) {
          ApplicationUtil.downloadFromMarket(activity, appUpdateInfo.getMarketNames());
        } else {
          goDownloadActivity(activity, appUpdateInfo);
        }
      }
    });
  }

  private void goDownloadActivity(Activity activity, AppUpdateInfo appUpdateInfo) {
    // Without a download URL nothing opens, whether this is reached from a forced update or from a
    // confirmed dialog.
    if(TextUtils.isEmpty(appUpdateInfo.getAppUrl())){return;}
    final Bundle bundle = new Bundle();
    bundle.putInt("VersionCode", appUpdateInfo.getVersionSn());
    bundle.putString("Version", appUpdateInfo.getVersionName());
    bundle.putString("Description", appUpdateInfo.getDescription());
    bundle.putString("AppUrl", appUpdateInfo.getAppUrl());
    bundle.putString("VersionTime", appUpdateInfo.getUpdateTime());
    bundle.putString("md5", appUpdateInfo.getMd5());
    bundle.putString("markets", appUpdateInfo.getMarketNames());
    Lg.d("go download");
    readyGo(activity, DownloadActivity.class, bundle);
  }

  private void readyGo(Activity activity, Class<?> cls, Bundle bundle) {
    Intent intent = new Intent(activity, cls);
    // A null bundle starts the activity with no extras.
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    activity.startActivity(intent);
  }

}
