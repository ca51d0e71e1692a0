/*
 * Abstract fragment base that inflates a layout chosen by the subclass, runs the subclass setup
 * hooks once the view exists, and offers helpers for starting activities and asking for runtime
 * permissions. onCreateView inflates the layout and calls initArguments. onViewCreated then caches
 * the host activity and context in fields and calls initView, initData and initListener in that
 * order. The launch helpers and requestRuntimePermission read those cached fields, so they should
 * only be called after onViewCreated has run. Permission results come back through
 * onRequestPermissionsResult, which forwards to requestPermissionResult, which then calls either
 * onGranted or onDenied.
 */
package com.evlavo.base.activity.h5;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evlavo.utils.Lg;

import java.util.ArrayList;
import java.util.List;

public abstract class H5BaseFragment extends Fragment {
    protected FragmentActivity mContext;
    protected Context context;
    /**
     * Request code shared by requestRuntimePermission and requestPermissionResult; results that
     * carry any other code are ignored by requestPermissionResult.
     */
    private static final int REQUEST_CODE_PERMISSION=1002;
    private static final String TAG = H5BaseFragment.class.getSimpleName();

    protected abstract int getLayoutId();
    protected abstract void initView(View view);
    protected abstract void initData();
    protected abstract void initListener();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The fields are set before initView so that the hooks and the launch helpers can use
        // mContext and context; super is called only after all three hooks have run.
        mContext = getActivity();
        context = getContext();
        initView(view);
        initData();
        initListener();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(),container,false);
        // initArguments runs after inflation but before onViewCreated, so a subclass can read its
        // arguments before initView runs.
        initArguments();
        return view;
    }

    protected void initArguments() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Lg.d(TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoThenKill(Class<?> clazz) {
        readyGoThenKill(clazz, null);
    }

    /**
     * Starts the target activity and then finishes the host; mContext must already be set by
     * onViewCreated, or the finish call throws a NullPointerException.
     */
    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        mContext.finish();
    }

    /**
     * Unlike the three-argument overload, this one attaches no extras to the intent.
     */
    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(mContext, clazz);
        startActivityForResult(intent, requestCode);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        requestPermissionResult(requestCode,permissions,grantResults);
    }

    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * 动态权限申请
     */
    protected void requestRuntimePermission(String[] permissons){
        // Null or empty input counts as everything granted, and onGranted is called at once on the
        // current thread.
        if (permissons==null||permissons.length==0){
            onGranted();
            return;
        }
        // Only permissions that are not yet granted are requested. For example, given CAMERA
        // (already granted) and RECORD_AUDIO (not granted), only RECORD_AUDIO is requested. If
        // nothing is missing, onGranted runs right away and no system dialog appears.
        List<String> permissionListRequest=new ArrayList<>();
        for (String permission:permissons){
            int state= ContextCompat.checkSelfPermission(context,permission);
            if (state!= PackageManager.PERMISSION_GRANTED){
                permissionListRequest.add(permission);
            }
        }
       if (!permissionListRequest.isEmpty()){
           String[] permissonRequest=permissionListRequest.toArray(new String[permissionListRequest.size()]);
           requestPermissions(permissonRequest,REQUEST_CODE_PERMISSION);
       }else{
           onGranted();
       }

    }

    protected void requestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array produces neither callback; permissions and grantResults are
        // read side by side by index.
        if (requestCode==REQUEST_CODE_PERMISSION&&grantResults.length>0){
            List<String> permissionNoGrant = new ArrayList<>();
            for (int i = 0 ;i < grantResults.length;i++){
                int grantState = grantResults[i];
                String permissionName = permissions[i];
                if (grantState== PackageManager.PERMISSION_GRANTED){
                }else {
                    permissionNoGrant.add(permissionName);
                }
            }
            // onGranted fires only if every requested permission was granted; otherwise onDenied
            // receives the names that were refused.
            if (permissionNoGrant.isEmpty()){
                onGranted();
            }else {
                onDenied(permissionNoGrant);
            }
        }
    }

    protected void onDenied(List<String> deniedPermissions) {

    }

    protected void onGranted() {
    }
}
