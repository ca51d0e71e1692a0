/*
 * Singleton helper that acts on a tapped banner according to its link type, and can also show a
 * plain image banner. clickBanner routes the numeric type codes to an in-app page callback, the H5
 * web activity (full-screen when payDns is set), the system browser, or a WeChat mini program
 * through toSmallProgram. Types 1 and 40 and unknown codes do nothing. showBanner stands apart,
 * loading an image URL into a new ImageView with Glide.
 */
package com.evlavo.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.evlavo.bean.StBannerBean;
import com.evlavo.ui.h5.H5WebActivity;
import com.evlavo.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
* 点击轮播图行为
*/
public class BannerUtils {
    public static final int TYPE_NO_JUMP = 0;                // 只展示
    public static final int TYPE_APP_STORE_DOWNLOAD = 1;    // app应用商店下载
    public static final int TYPE_JUMP_INNER_PAGE = 10;      // 本地页面跳转
    public static final int TYPE_JUMP_INNER_WEB = 20;       // 应用内 h5 链接
    public static final int TYPE_JUMP_OUTTER_WEB = 21;      // 应用外部 弹出H5 链接
    public static final int TYPE_JUMP_SMALL_PROGRAM = 30;   // 微信小程序
    public static final int TYPE_DOWNLOAD_APK = 40;         // 下载apk

    /**
     * The instance is built when Holder is first loaded, which happens on the first get() call,
     * and class initialization runs only once.
     */
    private static class Holder{
        private static BannerUtils instance = new BannerUtils();
    }

    public static BannerUtils get() {
        return Holder.instance;
    }

    private BannerUtils() {
    }

    public void clickBanner(FragmentActivity mActivity, StBannerBean bannerBean,
                                  String token, String jsMethod, BannerInnerPageCallBack callBack){
        int bannerType = bannerBean.getLinkType();
        // A null or empty payDns gives false, so a type 20 banner opens its link in the normal H5
        // page; any non-empty payDns opens the full-screen page with payDns, link, jsMethod and
        // token.
        boolean isFullScreen = !TextUtils.isEmpty(bannerBean.getPayDns());

        bannerBean.getIsTransferParams().intValue();
        ToastUtil.showLog("---h5web---", "banner, type = "+bannerType);
        // Codes match the constants above; a code with no case, such as 2, falls out of the switch
        // with no action.
        switch (bannerType) {
            case TYPE_NO_JUMP:  // 0 只展示
                ToastUtil.s(mActivity.getApplicationContext(), "type为0，无操作，只展示");
                break;
            case TYPE_APP_STORE_DOWNLOAD:     // 1 app商店下载

                break;
            case TYPE_JUMP_INNER_PAGE:    // 10 应用内 本地页面跳转
                // Type 10 only hands the link to the caller; with no callback the tap does
                // nothing.
                if (callBack != null)
                    callBack.goInnerPage(bannerBean.getLink());

                break;
            case TYPE_JUMP_INNER_WEB: // 20   应用内 h5 链接
                if (isFullScreen)
                    H5WebActivity.onStartFullScreen(mActivity,
                            bannerBean.getPayDns(),
                            bannerBean.getLink(),
                            jsMethod,
                            token);
                else{
                    H5WebActivity.onStart(mActivity,
                            bannerBean.getLink(),
                            false);
                }
                break;
            case TYPE_JUMP_OUTTER_WEB:    // 21 应用外 h5 链接
                // Type 21 leaves the app and opens the link in an outside browser, not the in-app
                // H5 page.
                H5WebActivity.openUrlByBrowser(mActivity, bannerBean.getLink());
                break;
            case TYPE_JUMP_SMALL_PROGRAM:  // 微信小程序
                // The banner carries the app id, the mini program's user name and its start path,
                // all passed straight through.
                toSmallProgram(mActivity,
                        bannerBean.getWxAppId(),
                        bannerBean.getWxUserName(),
                        bannerBean.getWxPath());
                break;
            case TYPE_DOWNLOAD_APK:

                break;
        }
    }

    public static void toSmallProgram(Context context,String appId,
                                      String userName, String wxPath) {
        //appId> 自己app的appid,username> 微信小程序的源始id，wxpath > 小程序启动页
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        // Without WeChat installed only a long toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "请安装手机微信", Toast.LENGTH_LONG).show();
        } else {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;
            req.path = wxPath;
            req.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        }

    }

    public void showBanner(Context context, RelativeLayout mParentView, final String linkUrl) {

        ImageView imageView = new ImageView(context);
        // Adding the view first matters: RelativeLayout then assigns default layout params, so
        // getLayoutParams below is not null; index 0 puts the image behind existing children.
        mParentView.addView(imageView, 0);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        imageView.setLayoutParams(params);
        // Glide loads the image asynchronously, so the ImageView is empty until the download
        // completes.
        Glide.with(context).load(linkUrl).into(imageView);
    }
}
