package com.evlavo.permission;

import androidx.fragment.app.FragmentManager;

public class PermissionHelper {

    public static void requestPermission(FragmentManager fragmentManager, RequestPermissionListener requestPermissionCallBack,String... mPermissionList) {
        // A null or empty permission list returns at once, without showing the dialog or calling
        // either listener method.
        if (mPermissionList == null || mPermissionList.length == 0) return;
        PermissionDialogFragment.show(fragmentManager,mPermissionList,requestPermissionCallBack);
    }
}
