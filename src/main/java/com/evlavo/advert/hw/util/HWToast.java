/*
 * Shows ad error codes and free text to the user as Android toasts. showError is the entry point.
 * Codes below 8 go through toastErrorCode, which picks a fixed Chinese message for each code, and
 * every other code is shown as raw text with the caller's message appended. Every message, mapped
 * or not, ends in showLong, so show is the only path that uses the short duration.
 */
package com.evlavo.advert.hw.util;

import android.content.Context;
import android.widget.Toast;

public class HWToast {

    /**
     * Codes matched in toastErrorCode; each one pairs with the *_STR constant below that has the
     * same prefix.
     */
    private static final int INNER = 0;
    private static final int INVALID_REQUEST = 1;
    private static final int NETWORK_ERROR = 2;
    private static final int NO_AD = 3;
    private static final int AD_LOADING = 4;
    private static final int LOW_API = 5;
    private static final int BANNER_AD_EXPIRE = 6;
    private static final int BANNER_AD_CANCEL = 7;
    private static final int HMS_NOT_SUPPORT_SET_APP = 8;

    private static final String INNER_STR = "请检查当前网络是否可用";
    private static final String INVALID_REQUEST_STR = "无效的广告请求，如未设置广告位ID、Banner广告尺寸无效等";
    private static final String NETWORK_ERROR_STR = "由于网络连接错误导致广告请求失败";
    private static final String NO_AD_STR = "广告请求成功，但是服务器没有返回可用的广告素材";
    private static final String AD_LOADING_STR = "广告正在请求中，不能重复发起请求";
    private static final String LOW_API_STR = "API版本不在广告服务支持范围内";
    private static final String BANNER_AD_EXPIRE_STR = "Banner广告过期";
    private static final String BANNER_AD_CANCEL_STR = "Banner广告任务下架";
    private static final String HMS_NOT_SUPPORT_SET_APP_STR = "HMS Core（APK）版本过低，不支持设置AppInfo";

    public static void showError(Context context, int errorCode) {
        // Uses "none" as the message, so a code of 8 or more shows as, for example, "错误码： 9, msg:
        // none".
        showError(context, errorCode, "none");
    }

    public static void showError(Context context, int errorCode, String msg) {
        // Negative codes also pass this test and end in toastErrorCode's default branch, so -1
        // shows "错误码： -1" with no message.
        if (errorCode < 8) {
            toastErrorCode(context, errorCode);
        } else {
            showLong(context, "错误码： " + errorCode + ", msg: " + msg);
        }
    }

    /**
     * 对系统提供的错误码进行转换并显示
     */
    public static void toastErrorCode(Context context, int errorCode) {
        // A code with no matching case, such as 12 passed directly, falls to the default branch
        // and shows only the number.
        switch (errorCode) {
            case INNER:
                showLong(context, INNER_STR);
                break;
            case INVALID_REQUEST:
                showLong(context, INVALID_REQUEST_STR);
                break;
            case NETWORK_ERROR:
                showLong(context, NETWORK_ERROR_STR);
                break;
            case NO_AD:
                showLong(context, NO_AD_STR);
                break;
            case AD_LOADING:
                showLong(context, AD_LOADING_STR);
                break;
            case LOW_API:
                showLong(context, LOW_API_STR);
                break;
            case BANNER_AD_EXPIRE:
                showLong(context, BANNER_AD_EXPIRE_STR);
                break;
            case BANNER_AD_CANCEL:
                showLong(context, BANNER_AD_CANCEL_STR);
                break;
            case HMS_NOT_SUPPORT_SET_APP:
                showLong(context, HMS_NOT_SUPPORT_SET_APP_STR);
                break;
            default:
                showLong(context, "错误码： " + errorCode);
                break;
        }
    }

    /**
     * Toast short
     */
    public static void show(Context context, final String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Toast Long
     */
    public static void showLong(Context context, final String msg) {
        // Every message in this class goes through here, so changing this duration changes every
        // error toast.
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void e(String tag, String msg) {
    }

}
