/*
 * Static entry points that pick an ad record from AdDbHelper and load it, skipping every ad for
 * VIP users. Full-screen and banner ads go through AdLoadHelper with an AdParamsBean. Feed ads
 * bypass it and call the CSJ loader directly, starting its SDK on demand. The two methods that
 * take an AdLoadCallback call onOver when they skip, so the caller can carry on without an ad.
 */
package com.peltenia.basicdemo.helper;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evlavo.advert.csj.CsjAdLoader;
import com.evlavo.advert.csj.CsjSdkInitHelper;
import com.evlavo.advert.csj.callbacks.CsjFeedCallback;
import com.evlavo.advert.csj.config.CsjAdConfig;
import com.evlavo.bean.AdParamsBean;
import com.evlavo.bean.AdvMsgBean;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.evlavo.db.AdDbHelper;
import com.evlavo.helper.ad.AdLoadCallback;
import com.evlavo.helper.ad.AdLoadHelper;
import com.evlavo.utils.Lg;
import com.evlavo.utils.ToastUtil;

import java.util.Random;

public class CommonAdvertHelper {

  /**
   * 主页全屏开屏
   */
  public static void showMainNewPageAdvert(final AppCompatActivity activity, final AdLoadCallback adLoadCallback) {
    AdvMsgBean model = AdDbHelper.searchMainPageAdvertBySite();
    boolean vip = UserInfoHelper.getInstance().getUserInfo().isVip();
    // onOver is the caller's only signal when no ad loads, for example for a VIP user or a
    // finishing activity, so it fires on this early exit.
    if (model == null || activity.isFinishing() || vip) {
      if (adLoadCallback != null) {
        adLoadCallback.onOver();
      }
      return;
    }
    AdParamsBean adParamsBean = new AdParamsBean.Builder()
        .setActivity(activity)
        .setContext(activity)
        .setModel(model)
        .build();
    AdLoadHelper.get().loadAdv(adParamsBean, adLoadCallback);
  }


  /**
   * 退出全屏开屏
   */
  public static void showQuitNewPageAdvert(final AppCompatActivity activity, AdvMsgBean model, final AdLoadCallback adLoadCallback) {
    boolean vip = UserInfoHelper.getInstance().getUserInfo().isVip();
    // Same rules as the main-page ad, except the ad record comes from the caller instead of a
    // database lookup.
    if (model == null || activity.isFinishing() || vip) {
      if (adLoadCallback != null) {
        adLoadCallback.onOver();
      }
      return;
    }
    AdParamsBean adParamsBean = new AdParamsBean.Builder()
        .setActivity(activity)
        .setContext(activity)
        .setModel(model)
        .build();
    AdLoadHelper.get().loadAdv(adParamsBean, adLoadCallback);
  }

  /**
   * banner广告
   */
  public static void loadBannerAd(AppCompatActivity context, FrameLayout adContainer, int adSiteNo) {
    AdvMsgBean model = AdDbHelper.searchSingleAdvertByType(2, "banner", adSiteNo);
    boolean vip = UserInfoHelper.getInstance().getUserInfo().isVip();
    if (model == null || vip) {
      return;
    }
    AdParamsBean adParamsBean = new AdParamsBean.Builder()
        .setActivity(context)
        .setContext(context)
        .setModel(model)
        .setContainer(adContainer)
        .build();
    // No callback is passed, so the result of the banner load is never reported back to the
    // caller.
    AdLoadHelper.get().loadAdv(adParamsBean, null);
  }

  public static void showRandomNewPageAdvert(AppCompatActivity activity) {
    boolean vip = UserInfoHelper.getInstance().getUserInfo().isVip();
    Random random = new Random();
    int i = random.nextInt(5) + 1;

    // nextInt(5) + 1 yields 1 to 5, and only 2 or 3 passes. A non-VIP user therefore sees this ad
    // on about 2 in 5 calls; a draw of 4, for example, returns here.
    if (!((i == 2 || i == 3) && !vip)) {
      return;
    }

    // The database is queried only after the random draw has passed.
    AdvMsgBean model = AdDbHelper.searchMainPageAdvertBySite();
    if (model == null || activity.isFinishing()) {
      return;
    }

    AdParamsBean adParamsBean = new AdParamsBean.Builder()
        .setActivity(activity)
        .setContext(activity)
        .setModel(model)
        .build();
    AdLoadHelper.get().loadAdv(adParamsBean, null);
  }


  /**
   * 加载信息流广告
   */
  public static void loadFeedAd(AppCompatActivity context, FrameLayout container) {

    AdvMsgBean model = AdDbHelper.searchFirstAdvertByType(1);
    boolean vip = UserInfoHelper.getInstance().getUserInfo().isVip();
    if (model == null || vip) {
      return;
    }

    // The SDK is started on first use with the app id and package name stored in the ad record,
    // using the application context.
    if (!CsjSdkInitHelper.isInited()) {
      ToastUtil.showLog("loadFeedAd ------>穿山甲SDK未初始化，正在进行初始化...");
      CsjSdkInitHelper.init(context.getApplicationContext(), model.getAdAppId(), model.getPackageName());
    }


    CsjAdConfig config = new CsjAdConfig.Builder()
        .setType(6)
        .setAdContainer(container)
        .setContext(context)
        .setActivity(context)
        .setPosId(model.getAdCodeId())
        .builder();

    // The feed callbacks only log; clicks, skips, closes and dislikes change no state here.
    CsjAdLoader.get().loadAdv(config, new CsjFeedCallback() {
      @Override
      public void onDisLike(String name) {
        ToastUtil.showLog("onDisLike(),name : " + name);
      }

      @Override
      public void onAdClicked(int type) {
        ToastUtil.showLog("onAdClicked() ,type :" + type);
      }

      @Override
      public void onAdSkip() {
        ToastUtil.showLog("onAdSkip() ");
      }

      @Override
      public void onAdClose() {
        ToastUtil.showLog("onAdClose() ");
      }

      @Override
      public void onError(int code, String errMsg) {
        Lg.error(code, errMsg);
      }
    });
  }

}
