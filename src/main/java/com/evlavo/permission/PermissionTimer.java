/*
 * Throttles ad-permission prompts and ad requests with timestamps persisted through StoreMgr. Each
 * check compares the time since a stored value with a fixed interval. When that interval has
 * passed, it stores the current time before returning true or asking the csj ad manager to request
 * permissions. The csj methods share one key and the GDT methods another. So a passing check by
 * any method restarts the wait for every method on the same key, even when their intervals differ.
 */
package com.evlavo.permission;

import android.content.Context;

import com.evlavo.advert.csj.CsjSdkInitHelper;
import com.evlavo.bean.AdvMsgBean;
import com.evlavo.config.store.StoreMgr;

public class PermissionTimer {

    public static final long request_adv_timestamp = 103680000L;//1.2天

    public static void checkPermission(Context mContext) {
        boolean agreePolicy =StoreMgr.get().getBooleanValue("show_policy_agree");
        checkPermission(mContext, agreePolicy);
    }


    public static void checkPermission(Context mContext, boolean agreePolicy) {
        if (agreePolicy) {
            long requestTime = StoreMgr.get().getLongValue("last_csj_adv_permission_time");
            // 48 * 3600 * 1000 is 172,800,000 ms, evaluated in int arithmetic and still below
            // Integer.MAX_VALUE. The time is saved before the request, so the next prompt waits
            // the full interval whatever the request's outcome.
            if (System.currentTimeMillis() - requestTime >= 48 * 3600 * 1000) {
                StoreMgr.get().setLongValue("last_csj_adv_permission_time", System.currentTimeMillis());
                CsjSdkInitHelper.get().getAdManager().requestPermissionIfNecessary(mContext);
            }
        }
    }

    public static boolean shouldRequestPermissionIfNecessary() {
        long requestTime = StoreMgr.get().getLongValue("last_csj_adv_permission_time");
        if (System.currentTimeMillis() - requestTime >= 622080000L) {
            StoreMgr.get().setLongValue("last_csj_adv_permission_time", System.currentTimeMillis());
            return true;
        } else {
            return false;
        }
    }

    public static void csjRequestPermissionIfNecessary(Context activity, AdvMsgBean model) {
        long requestTime = StoreMgr.get().getLongValue("last_csj_adv_permission_time");

        if (System.currentTimeMillis() - requestTime >= 622080000L)
        {
            StoreMgr.get().setLongValue("last_csj_adv_permission_time", System.currentTimeMillis());
            CsjSdkInitHelper.get().getAdManager().requestPermissionIfNecessary(activity);
        }
    }

    public static void csjRequestPermissionIfNecessary(Context mContext) {
        long requestTime = StoreMgr.get().getLongValue("last_csj_adv_permission_time");
        if (System.currentTimeMillis() - requestTime >= 622080000L)
        {
            StoreMgr.get().setLongValue("last_csj_adv_permission_time", System.currentTimeMillis());
            CsjSdkInitHelper.get().getAdManager().requestPermissionIfNecessary(mContext);
        }
    }

    public static boolean ifNecessaryGDTRequestPermission() {
        long requestTime = StoreMgr.get().getLongValue("last_gdt_adv_permission_time");
        if (System.currentTimeMillis() - requestTime >= 622080000L)
        {
            StoreMgr.get().setLongValue("last_gdt_adv_permission_time", System.currentTimeMillis());
            return true;
        } else {
            return false;
        }
    }

    public static boolean ifNecessaryRequestAdv() {
        long requestTime = StoreMgr.get().getLongValue("last_gdt_adv_permission_time");
        // This shares its key with ifNecessaryGDTRequestPermission. If the stored time is
        // 120,000,000 ms old, this returns true because that is at least 103,680,000, and it
        // resets the clock. The other check, with its longer 622080000 interval, then starts its
        // wait again.
        if (System.currentTimeMillis() - requestTime >= request_adv_timestamp)
        {
            StoreMgr.get().setLongValue("last_gdt_adv_permission_time", System.currentTimeMillis());
            return true;
        } else {
            return false;
        }
    }

}
