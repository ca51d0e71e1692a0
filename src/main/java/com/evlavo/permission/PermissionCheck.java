/*
 * Checks Android runtime permissions through ContextCompat and opens this app's system settings
 * page. The two GDT methods test the same fixed four permissions: phone state, fine location, and
 * external storage read and write. One collects every denied permission, while the other stops at
 * the first.
 */
package com.evlavo.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.evlavo.utils.Lg;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheck {

    /**
     * Returns true at the first denied permission, and false when all are granted or the array is
     * empty.
     */
    public static boolean lacksPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                Lg.e("TAG","-------没有开启权限");
                return true;
            }
        }
        Lg.e("TAG","-------权限已开启");
        return false;
    }

    public static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }


    //获取广点通需要但未开启的权限
    public static List<String> getGDTlacksPermissions(Context context) {
        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Denied permissions are added in array order, and the list is empty when all four are
        // granted.
        List<String> permissionList=new ArrayList<>();
        for (int i=0;i<permissions.length;i++)
        {
            String permission=permissions[i];
            if (lacksPermission(context, permission)) {
                Lg.e("TAG","-------没有开启权限");
                permissionList.add(permission);
            }
        }
        Lg.e("TAG","-------权限已开启");
        return permissionList;
    }

    //判断广点通权限是否有未开启的
    public static boolean isGDTLacksPermissions(Context context) {
        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (int i=0;i<permissions.length;i++)
        {
            String permission=permissions[i];
            if (lacksPermission(context, permission)) {
                Lg.e("TAG","-------没有开启权限");
                return true;
            }
        }
        Lg.e("TAG","-------权限已开启");
        return false;
    }
    /**
     * 应用详情
     */
    public static void gotoAppDetailIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The data URI is "package:" followed by this app's package name, which points the
        // settings screen at this app.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
