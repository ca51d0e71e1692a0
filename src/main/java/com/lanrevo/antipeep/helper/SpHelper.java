/*
 * Keeps one-time flags in the app's default shared preferences and uses them to gate a single free
 * trial for non-VIP users. A key reads true until setKeyFirst stores false for it, and nothing
 * here sets it back. In showVipDialog only the cancel choice writes the key, so choosing to open
 * VIP leaves the trial still available.
 */
package com.lanrevo.antipeep.helper;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.helper.DialogHelper;
import com.peltenia.basicdemo.mvp.ui.fragment.VIPCentreFragment;
import com.selnovel.common.utils.PageUtils;

import per.goweii.anylayer.Layer;

/**
 * 类说明:
 *      偏好设置帮助类
 */
public class SpHelper {
    /**
     * Preference keys, each a separate once-only flag passed to the methods below.
     */
    public static final String DETECT_FIRST = "detect_first";
    public static final String DETECT_HINT_FIRST = "detect_hint_first";
    public static final String CALL_FIRST = "call_first";
    public static final String RED_DOT_FIRST = "red_dot_first";
    public static final String PREVENT_FIRST = "prevent_first";
    public static final String ALARM_FIRST = "alarm_first";

    // 读取 key 对应的值
    public static boolean getIsKeyFirst(Context context, String key) {
        // An unwritten key reads true, so every key starts as first time.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, true);
    }

    // 存入key, 并设置值为false
    public static void setKeyFirst(Context context, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, false).apply();
    }

    // 显示非vip弹窗
    public static void showVipDialog(Activity context, String key, Class<?> cls) {
        if (SpHelper.getIsKeyFirst(context, key)) {
            DialogHelper.showTipDialog(context, R.layout.dialog_feedback_succeed, "温馨提示", "非VIP会员用户只能试用一次，开通VIP后即可解除限制", "去开通", "不开通", false, new DialogHelper.OnDialogClickListener() {
                @Override
                public void onConfirm(Object data, Layer anyLayer) {
                    PageUtils.openGroupActivity(context, VIPCentreFragment.class);
                }

                @Override
                public void onCancel(Object data, Layer anyLayer) {
                    // Declining VIP opens the trial screen and marks the key used, so later calls
                    // go straight to the VIP centre.
                    PageUtils.startActivity(context, cls);
                    SpHelper.setKeyFirst(context, key);
                }
            });
        } else {
            PageUtils.openGroupActivity(context, VIPCentreFragment.class);
        }
    }
}
