/*
 * Turns ad error codes into long Android toasts with Chinese descriptions, and holds the codes,
 * their texts and two code ranges as constants. showError sorts a code into one of four branches.
 * Codes above 20000 go to toastErrorCode, which looks up the exact text for each listed code;
 * codes inside the two ranges get a shared text; the rest get a toast with the raw code and
 * message. Every error toast ends in showLong, so each call shows one toast and returns nothing.
 */
package com.evlavo.advert.csj.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 错误码处理
 */
@SuppressWarnings("unused")
public class CSJToast {
    /**
     * Default tag, used only when e is called with a message alone.
     */
    private static final String TAG = "CsjToast";
    // 广告返回、读写、解析失败： 600 -- 615
    public static final String STR_ERROR_RE_USER = "广告返回、读写、解析失败";
    /**
     * Both bounds are exclusive in showError, so only 601 to 614 get the shared text. 600 and 615
     * themselves fall through to the generic toast with the code and msg.
     */
    public static final int ERROR_RE_USE_MIN = 600;
    public static final int ERROR_RE_USE_MAX = 615;

    // 模板、渲染相关异常：100 -- 110
    public static final int ERROR_MODEL_MIN = 100;
    /**
     * Also exclusive: 101 to 109 get STR_ERROR_MODEL, while 100 and 110 reach the generic branch.
     */
    public static final int ERROR_MODEL_MAX = 110;
    public static final String STR_ERROR_MODEL = "模板、渲染相关异常";

    public static final int ERROR_NO_CONTENT = 20001; //没有合适的广告返回而导致的请求没有填充,偶现属于正常情况
    public static final int ERROR_NO_CONTENT_NEW = 40003; //广告数据为空,没有合适的广告
    public static final int ERROR_NO_POSID = 40004; //广告位不能为空
    public static final int ERROR_NO_SIZE = 40005; //广告位尺寸不能为空
    public static final int ERROR_ILLEGAL_POSID = 40006; //广告位ID不合法，长度不对或传了空字符串，新创建代码位需要等2~3分钟才可生效
    public static final int ERROR_AD_COUNT = 40007; //广告数量错误
    public static final int ERROR_PIC_SIZE = 40008; //图片尺寸错误
    public static final int ERROR_APP_ID = 40009; //媒体ID不合法，检查设置的应用ID
    public static final int ERROR_USE_SPLASH_ID = 40013; //非开屏广告请求方法，使用了开屏代码位ID
    public static final int ERROR_NO_MATCH_POSID = 40016; //代码位ID与应用ID不匹配或应用ID缺失
    public static final int ERROR_PKG_NAME = 40018; //平台上录入的包名与项目里的包名不一致
    public static final int ERROR_USE_OTHER_POSID = 40019; //广告请求方法与代码位类型不匹配
    public static final int ERROR_OVER_COUNT = 40020; //开放注册新上线广告位超出日请求量限制
    public static final int ERROR_NO_MASTCH_SHA = 40021; //apk签名SHA1值与媒体平台录入的SHA1不一致
    public static final int ERROR_AD_RENDER = 40022; //广告请求方法与代码位渲染方式不一致
    public static final int ERROR_LOWER_SDK_VERISON = 40024; //SDK版本过低不返回广告
    public static final int ERROR_RENDER_EXCEPTION = 40025; //发生错误,渲染异常
    public static final int ERROR_OVERSEA_IP = 40026; //海外ip请求中国服务器导致
    public static final int ERROR_INTERSTITIAL_LOWER_SDK = 40042; //新插屏广告使用SDK版本过低
    public static final int ERROR_RENDER_OR_POSID_OR_SDK = 40029; //模板渲染类型广告的请求方法或请求参数不正确
    /**
     * Has no trailing note; toastErrorCode pairs it with STR_ERROR_SERVER_TATAL.
     */
    public static final int ERROR_SERVER_FATAL = 50001;
    public static final int ERROR_REWARD_VIDEO_VERIFY = 60007;//激励视频验证服务器异常或处理失败

    /**
     * Each text below is tied to its code only by a case in toastErrorCode, not by name. Adding a
     * code therefore means adding both constants and a case.
     */
    public static final String STR_ERROR_NO_CONTENT = "没有合适的广告返回而导致的请求没有填充,偶现属于正常情况";
    public static final String STR_ERROR_NO_CONTENT_NEW = "广告数据为空,没有合适的广告";
    public static final String STR_ERROR_NO_POSID = "广告位不能为空";
    public static final String STR_ERROR_NO_SIZE = "广告位尺寸不能为空";
    public static final String STR_ERROR_ILLEGAL_POSID = "广告位ID不合法,长度不对或传了空字符串。新创建代码位需要等2~3分钟才可生效";
    public static final String STR_ERROR_AD_COUNT = "广告数量错误";
    public static final String STR_ERROR_PIC_SIZE = "图片尺寸错误";
    public static final String STR_ERROR_APP_ID = "媒体ID不合法,检查设置的应用ID";
    public static final String STR_ERROR_LOWER_SDK_VERSION = "SDK版本过低不返回广告";
    public static final String STR_ERROR_USER_SPLASH_ID = "非开屏广告请求方法,使用了开屏代码位ID";
    public static final String STR_ERROR_NO_MATCH_POSID = "代码位ID与应用ID不匹配或应用ID缺失";
    public static final String STR_ERROR_PKG_NAME = "平台上录入的包名与项目里的包名不一致";
    public static final String STR_ERROR_USER_OTHER_POSID = "广告请求方法与代码位类型不匹配";
    public static final String STR_ERROR_OVER_COUNT = "开放注册新上线广告位超出日请求量限制";
    public static final String STR_ERROR_NO_MATCH_SHA = "apk签名SHA1值与媒体平台录入的SHA1不一致";
    public static final String STR_ERROR_AD_RENDER = "广告请求方法与代码位渲染方式不一致";
    public static final String STR_ERROR_RENDER_EXCEPTION = "渲染异常";
    public static final String STR_ERROR_OVERSEA_IP = "海外ip请求中国服务器导致";
    public static final String STR_ERROR_INTERSTITIAL_LOWER_SDK = "新插屏广告使用SDK版本过低,升级SDK版本到3550及以上版本";
    public static final String STR_ERROR_RENDER_OR_POSID_OR_SDK = "模板渲染类型广告的请求方法或请求参数不正确";
    public static final String STR_ERROR_SERVER_TATAL = "服务器错误,出现频率过大请反馈给穿山甲对接人员";
    public static final String STR_ERROR_REWARD_VIDEO_VERIFY = "激励视频验证服务器异常或处理失败";

    public static void showError(Context context, int errorCode) {
        // Supplies the literal "none" as msg, which appears only if the code lands in the generic
        // branch; for example, 5 gives "错误码： 5, msg: none".
        showError(context, errorCode, "none");
    }

    /**
     * 显示错误代码
     */
    public static void showError(Context context, int errorCode, String msg) {
        // This test comes first, and the two ranges lie below it, so no code matches more than one
        // branch. Examples: 40003 shows its own text, 605 the shared text, 20000 the generic
        // toast. For codes above 20000, msg is never shown.
        if (errorCode > 20000) {
            toastErrorCode(context, errorCode);
        } else if (errorCode > ERROR_RE_USE_MIN && errorCode < ERROR_RE_USE_MAX) {
            showLong(context, STR_ERROR_RE_USER);
        } else if (errorCode > ERROR_MODEL_MIN && errorCode < ERROR_MODEL_MAX) {
            showLong(context, STR_ERROR_MODEL);
        } else {
            // Reached by codes of at most 20000 that lie outside both ranges, including zero and
            // negatives; for example, -1 shows "错误码： -1, msg: ...". A null msg is concatenated as
            // "null".
            showLong(context, "错误码： " + errorCode
                    + ", msg: " + msg);
        }
    }

    public static void toastErrorCode(Context context, int errorCode) {
        // Case order has no effect because each case matches one exact value, so 40029 listed
        // after 40042 changes nothing. Called directly, this method applies no range check, so 605
        // here gives the default toast rather than the shared range text.
        switch (errorCode) {
            case ERROR_NO_CONTENT:
                showLong(context, STR_ERROR_NO_CONTENT);
                break;
            case ERROR_NO_CONTENT_NEW:
                showLong(context, STR_ERROR_NO_CONTENT_NEW);
                break;
            case ERROR_NO_POSID:
                showLong(context, STR_ERROR_NO_POSID);
                break;
            case ERROR_NO_SIZE:
                showLong(context, STR_ERROR_NO_SIZE);
                break;
            case ERROR_ILLEGAL_POSID:
                showLong(context, STR_ERROR_ILLEGAL_POSID);
                break;
            case ERROR_AD_COUNT:
                showLong(context, STR_ERROR_AD_COUNT);
                break;
            case ERROR_PIC_SIZE:
                showLong(context, STR_ERROR_PIC_SIZE);
                break;
            case ERROR_APP_ID:
                showLong(context, STR_ERROR_APP_ID);
                break;
            case ERROR_USE_SPLASH_ID:
                showLong(context, STR_ERROR_USER_SPLASH_ID);
                break;
            case ERROR_NO_MATCH_POSID:
                showLong(context, STR_ERROR_NO_MATCH_POSID);
                break;
            case ERROR_PKG_NAME:
                showLong(context, STR_ERROR_PKG_NAME);
                break;
            case ERROR_USE_OTHER_POSID:
                showLong(context, STR_ERROR_USER_OTHER_POSID);
                break;
            case ERROR_OVER_COUNT:
                showLong(context, STR_ERROR_OVER_COUNT);
                break;
            case ERROR_NO_MASTCH_SHA:
                showLong(context, STR_ERROR_NO_MATCH_SHA);
                break;
            case ERROR_AD_RENDER:
                showLong(context, STR_ERROR_AD_RENDER);
                break;
            case ERROR_LOWER_SDK_VERISON:
                showLong(context, STR_ERROR_LOWER_SDK_VERSION);
                break;
            case ERROR_RENDER_EXCEPTION:
                showLong(context, STR_ERROR_RENDER_EXCEPTION);
                break;
            case ERROR_OVERSEA_IP:
                showLong(context, STR_ERROR_OVERSEA_IP);
                break;
            case ERROR_INTERSTITIAL_LOWER_SDK:
                showLong(context, STR_ERROR_INTERSTITIAL_LOWER_SDK);
                break;
            case ERROR_SERVER_FATAL:
                showLong(context, STR_ERROR_SERVER_TATAL);
                break;
            case ERROR_RENDER_OR_POSID_OR_SDK:
                showLong(context, STR_ERROR_RENDER_OR_POSID_OR_SDK);
                break;
            case ERROR_REWARD_VIDEO_VERIFY:
                showLong(context, STR_ERROR_REWARD_VIDEO_VERIFY);
                break;
            default:
                // Unlisted codes above 20000, such as 40001, show only the code, with no msg
                // because this method takes none.
                showLong(context, "错误码： " + errorCode);
                break;
        }
    }

    /**
     * Routes through the two-argument form with TAG as the tag.
     */
    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
    }

    /**
     * 显示提示
     */
    public static void showLong(Context context, String text) {
        // Every error toast goes through here with LENGTH_LONG. Toast.makeText throws when called
        // on a thread without a Looper, so these methods must run on the main thread or another
        // Looper thread.
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示字符串
     */
    public static void show(Context context, String text) {
        // Short-duration variant. No error method here calls it, so error texts always show for
        // the long duration.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

}
