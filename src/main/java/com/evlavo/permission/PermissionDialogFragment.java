package com.evlavo.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A window-less fragment that requests permissions and tells the listener: onSuccess when all
 * are granted, else onFailed with the denied ones.
 */
public class PermissionDialogFragment extends DialogFragment {
    private static final String TAG = "PermissionDialogFragment";
    private static final String KEY_PERMISSIONS = "permissions";
    private static final String KEY_LISTENER = "listener";
    private static final int REQUEST_CODE = 0x51;

    public static void show(FragmentManager fragmentManager, String[] permissions, RequestPermissionListener listener) {
        PermissionDialogFragment fragment = new PermissionDialogFragment();
        Bundle args = new Bundle();
        args.putStringArray(KEY_PERMISSIONS, permissions);
        args.putSerializable(KEY_LISTENER, listener);
        fragment.setArguments(args);
        fragment.setShowsDialog(false);
        fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            requestPermissions(requireArguments().getStringArray(KEY_PERMISSIONS), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) return;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
        }
        RequestPermissionListener listener = (RequestPermissionListener) requireArguments().getSerializable(KEY_LISTENER);
        if (listener != null) {
            if (denied.isEmpty()) listener.onSuccess();
            else listener.onFailed(denied);
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
