/*
 * Subclasses supply the layout id and three setup hooks, and onCreate runs them in a fixed order
 * after setContentView. Permission handling comes last, so onGranted may run inside onCreate
 * itself or later, once the system dialog answers. Answers come back through
 * onRequestPermissionsResult, matched by a single private request code.
 */
package apache.rio.kluas_update.base;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets the layout, then initView, initListener and initData; then asks for the permissions of
 * initPermissionList and calls onGranted when all are granted (at once if they already are), else
 * onDenied with the refused ones.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static final int REQUEST_PERMISSIONS = 100;

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initListener();

    protected abstract void initData();

    /**
     * The default is an empty array, so without an override nothing is missing and onGranted runs
     * at once from onCreate.
     */
    protected String[] initPermissionList() {
        return new String[0];
    }

    protected void onGranted() {
    }

    protected void onDenied(List<String> list) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView so the hooks can look up its views.
        setContentView(getLayoutId());
        initView(savedInstanceState);
        initListener();
        initData();
        // Only permissions not yet granted are requested. For example, with CAMERA and STORAGE
        // listed and CAMERA already granted, only STORAGE goes to the system dialog.
        List<String> missing = new ArrayList<>();
        for (String p : initPermissionList()) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            onGranted();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are left to the superclass call above.
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // Each grantResults entry lines up with the permission at the same index. If the request
        // is interrupted, both arrays are empty; denied then stays empty and onGranted runs.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            onGranted();
        } else {
            onDenied(denied);
        }
    }
}
