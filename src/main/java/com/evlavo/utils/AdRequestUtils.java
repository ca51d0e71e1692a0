/*
 * Builds request and report parameters for an ad service, turns encrypted server payloads into
 * bean lists, and converts ad data into display messages. The builders read the static
 * AdConfigInit fields at call time, so the params carry whatever version, channel and package
 * those fields hold at that moment. Payload decoding runs AES decryption and then Gson parsing of
 * a JSON array. The report methods build an AdvRecordParams and hand it to
 * AdvertApiServiceHelper.addRecord, whose observer only logs the outcome and tells the caller
 * nothing.
 */
package com.evlavo.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlavo.bean.AdvBannerBean;
import com.evlavo.bean.AdvMsgBean;
import com.evlavo.bean.TabH5Bean;
import com.evlavo.config.AdConfigInit;
import com.evlavo.http.model.AdvDataBean;
import com.evlavo.http.model.AdvParams;
import com.evlavo.http.model.AdvRecordBean;
import com.evlavo.http.model.AdvRecordParams;
import com.evlavo.http.retrofit.AESEncrypUtil;
import com.evlavo.http.retrofit.AdvertApiServiceHelper;
import com.evlavo.http.retrofit.BaseObserver;

import java.lang.reflect.Type;
import java.util.List;

public class AdRequestUtils {
    private AdRequestUtils(){}

    /**
     * Holder idiom: the JVM creates the single instance when get() first touches Holder, and class
     * initialization makes that creation happen once even under concurrent calls.
     */
    private static class Holder{
        private static AdRequestUtils instance = new AdRequestUtils();
    }

    public static AdRequestUtils get() {
        return Holder.instance;
    }

    /**
     * Generic request: ad type id 0 and a null site, with version, channel and package copied from
     * AdConfigInit.
     */
    public AdvParams initAdvParams() {
        AdvParams advParams = new AdvParams();
        advParams.setVersionSn(AdConfigInit.mVersionCode);
        advParams.setChannel(AdConfigInit.mChannel);
        advParams.setPackageName(AdConfigInit.mPkg);
        advParams.setAdTypeId(0);
        advParams.setAdSite(null);
        return advParams;
    }

    /**
     * Same as the no-argument builder except that the caller picks the ad type id and site.
     */
    public AdvParams initAdvParams(int adTypeId, String adSite) {
        AdvParams advParams = new AdvParams();
        advParams.setVersionSn(AdConfigInit.mVersionCode);
        advParams.setChannel(AdConfigInit.mChannel);
        advParams.setPackageName(AdConfigInit.mPkg);
        advParams.setAdTypeId(adTypeId);
        advParams.setAdSite(adSite);
        return advParams;
    }

    /**
     * Banner request with the type id fixed at 2, one of the two types AdContianerUtil reports as
     * needing a container.
     */
    public AdvParams initBannerAdvParams() {
        AdvParams advParams = new AdvParams();
        advParams.setVersionSn(AdConfigInit.mVersionCode);
        advParams.setChannel(AdConfigInit.mChannel);
        advParams.setPackageName(AdConfigInit.mPkg);
        advParams.setAdTypeId(2);
        advParams.setAdSite(null);
        return advParams;
    }

    /**
     * Returns null for null or empty input without decrypting; otherwise decrypts with the fixed
     * key and parses the plain text as a JSON array. Gson throws if the decrypted text is not
     * valid JSON, and nothing here catches it.
     */
    public static List<AdvDataBean> decrypt(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        String decryptData = AESEncrypUtil.decrypt(data, "YOUR_AES_KEY");
        Lg.d("decryptStr = " + decryptData);
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // AdvDataBean items rather than generic maps.
        Type listType = new TypeToken<List<AdvDataBean>>(){}.getType();
        List<AdvDataBean> advDataList = new Gson().fromJson(decryptData, listType);
        Lg.e("advDataModels = " + advDataList);
        return advDataList;
    }

    /**
     * Same decrypt-then-parse steps as decrypt, but the array elements become TabH5Bean items.
     */
    public static List<TabH5Bean> decryptTabH5Model(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        String decryptData = AESEncrypUtil.decrypt(data, "YOUR_AES_KEY");
        Lg.d("decryptStr = " + decryptData);
        Type listType = new TypeToken<List<TabH5Bean>>(){}.getType();
        List<TabH5Bean> tabList = new Gson().fromJson(decryptData, listType);
        Lg.e("tabH5Models = " + tabList);
        return tabList;
    }

    /**
     * Builds record params without sending them; uid comes from PackageUtil.getCustomDeviceID,
     * which stores a random UUID on first use, so later reports from the same install carry the
     * same uid.
     */
    public AdvRecordParams initAdvRecordParams(Context context, String point, long adId) {
        AdvRecordParams params = new AdvRecordParams();
        params.setPackageName(AdConfigInit.mPkg);
        params.setVersion(AdConfigInit.mVersionName);
        params.setVersionSn(AdConfigInit.mVersionCode);
        params.setBrand(Build.BRAND);
        params.setChannel(AdConfigInit.mChannel);
        params.setUid(PackageUtil.getCustomDeviceID(context));
        params.setPoint(point);
        params.setAdId(adId);
        return params;
    }

    //上报广告数据
    public void reportAdData(LifecycleOwner lifecycleOwner, Context context, String point, long adId) {
        // Fills the same fields as initAdvRecordParams and then sends them asynchronously;
        // lifecycleOwner is passed on to BaseObserver.
        AdvRecordParams params = new AdvRecordParams();
        params.setPackageName(AdConfigInit.mPkg);
        params.setVersion(AdConfigInit.mVersionName);
        params.setVersionSn(AdConfigInit.mVersionCode);
        params.setBrand(Build.BRAND);
        params.setChannel(AdConfigInit.mChannel);
        params.setUid(PackageUtil.getCustomDeviceID(context));
        params.setPoint(point);
        params.setAdId(adId);
        AdvertApiServiceHelper.addRecord(params, new BaseObserver<AdvRecordBean>(lifecycleOwner) {
            @Override
            public void onNext(AdvRecordBean advRecordBean) {
                // A null body or one whose isSuccess() is false is logged as an error and dropped.
                if (advRecordBean == null || !advRecordBean.isSuccess()) {
                    Log.e("adreport", "data :" + advRecordBean);
                    return;
                }
                Lg.d("adreport, onsucess :" + advRecordBean.getData());
            }

            @Override
            public void onError(Throwable e) {
                // The base class handles the error first; the local log line then adds the message
                // under the adreport tag.
                super.onError(e);
                Log.e("adreport", "error :" + e.getMessage());
            }
        });
    }

    /**
     * Overload for callers that supply version, channel and package themselves instead of relying
     * on AdConfigInit; brand and uid still come from the device.
     */
    public AdvRecordParams initAdvRecordParams(Context context, int versionSn, String versionName, String channel, String pkg, String point, long adId) {
        AdvRecordParams params = new AdvRecordParams();
        params.setPackageName(pkg);
        params.setVersion(versionName);
        params.setVersionSn(versionSn);
        params.setBrand(Build.BRAND);
        params.setChannel(channel);
        params.setUid(PackageUtil.getCustomDeviceID(context));
        params.setPoint(point);
        params.setAdId(adId);
        return params;
    }

    //上报广告数据
    public void reportAdData(LifecycleOwner lifecycleOwner, Context context, int versionSn, String versionName, String channel, String pkg, String point, long adId) {
        // Same send and logging as the other reportAdData, but the version, channel and package
        // values come from the caller.
        AdvRecordParams params = new AdvRecordParams();
        params.setVersionSn(versionSn);
        params.setVersion(versionName);
        params.setChannel(channel);
        params.setPackageName(pkg);
        params.setBrand(Build.BRAND);
        params.setUid(PackageUtil.getCustomDeviceID(context));
        params.setPoint(point);
        params.setAdId(adId);
        AdvertApiServiceHelper.addRecord(params, new BaseObserver<AdvRecordBean>(lifecycleOwner) {
            @Override
            public void onNext(AdvRecordBean advRecordBean) {
                if (advRecordBean == null || !advRecordBean.isSuccess()) {
                    Log.e("adreport", "data :" + advRecordBean);
                    return;
                }
                Lg.d("adreport, onsucess :" + advRecordBean.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("adreport", "error :" + e.getMessage());
            }
        });
    }

    //将数据转化为默认的AdvMsgBean
    public AdvMsgBean transToDedaultAdvBean(AdvDataBean model) {
        // model must be non-null, since its getters are called at once; model.getId() fills both
        // the first and the last constructor argument.
        Lg.d("debugger", "id :" + model.getId());
        AdvMsgBean advMsgBean = new AdvMsgBean(model.getId(), model.getPackageName(), model.getAdFirmId(), model.getAdFirmName(),
                model.getAdTypeId(), model.getAdTypeName(), model.getAdAppId(), model.getAdCodeId(),
                model.getAdSite(), model.getName(), model.getAdSiteNo(), model.getId());
        // Height and width are copied only when a banner is present, so otherwise the message
        // keeps whatever size the constructor left; the width is taken from the banner's getWeight
        // value.
        if (model.getBanner() != null) {
            Lg.d("banner :" + model.getBanner().toString());
            AdvBannerBean advBannerBean = model.getBanner();
            Lg.d("banner ,advBannerBean:" + advBannerBean.toString());
            if (advBannerBean != null) {
                advMsgBean.setHeight(advBannerBean.getHeight());
                advMsgBean.setWidth(advBannerBean.getWeight());
            }
        }
        return advMsgBean;
    }
}
