/*
 * Abstract fragment base that delays loading data until the fragment resumes, loads at most once
 * per view unless a subclass asks for reloads, and logs each lifecycle callback. onCreateView
 * inflates the layout, marks the view as created, caches the host activity and context, and calls
 * initView and initListener. onResume then calls tryLoadData, which calls startLazyLoad the first
 * time and stopLoad on later resumes. onDestroyView clears both flags, so a recreated view loads
 * again. The permission and launch helpers use the fields cached in onCreateView.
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

public abstract class H5BaseLazyFragment extends Fragment {
    /**
     * isViewCreated and isDataLoaded together decide in tryLoadData whether to load; onDestroyView
     * resets both.
     */
    protected boolean isViewCreated = false;
    protected boolean isDataLoaded = false;
    protected Context context;
    protected FragmentActivity mContext;
    /**
     * Root view kept for getContentView; it is set only in onCreateView.
     */
    private View root;
    private static final int REQUEST_CODE_PERMISSION=1002;
    private static final String TAG = H5BaseLazyFragment.class.getSimpleName();

    @Override
    public void onAttach(Context context) {
        Lg.d("onAttach :" + this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Lg.d("onCreate :" + this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Lg.d("onCreateView:" + this);
        root = inflater.inflate(getLayoutId(), container, false);
        isViewCreated = true;
        // The fields are set, and initView and initListener run, here before the view is returned,
        // so all of this happens before onViewCreated.
        mContext = getActivity();
        context = getContext();
        initView(root);
        initListener();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Lg.d("onViewCreated:" + this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This only logs and delegates; visibility hints do not call tryLoadData, so loading
        // depends on onResume alone.
        Lg.d("setUserVisibleHint");
        super.setUserVisibleHint(isVisibleToUser);
    }

    protected View getContentView() {
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Lg.d("onActivityCreated:" + this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        Lg.d("onStart:" + this);
        super.onStart();
    }

    @Override
    public void onResume() {
        Lg.d("onResume:" + this);
        super.onResume();
        // Loading runs after super.onResume, so every resume of the fragment goes through
        // tryLoadData.
        tryLoadData();
    }

    protected abstract void initView(View view);

    protected abstract int getLayoutId();

    private void tryLoadData() {
        Lg.d("tryLoadData:" + this);
        // Returns without loading when no view has been created since the last onDestroyView.
        if (!isViewCreated) {
            return;
        }

        // Trace: on the first resume isDataLoaded is false, so startLazyLoad runs and the flag is
        // set. On a second resume with isNeedReload false, control reaches the else branch and
        // stopLoad is called. With isNeedReload true, every resume calls startLazyLoad again. The
        // isViewCreated test here is always true because of the early return above.
        if (isViewCreated && (isNeedReload() || !isDataLoaded)) {
            startLazyLoad();
            // The flag is set once startLazyLoad returns, so the data counts as loaded even if
            // startLazyLoad only starts asynchronous work.
            isDataLoaded = true;
        } else if (isDataLoaded) {
            stopLoad();
        }
    }

    protected void stopLoad() {

    }

    protected abstract void startLazyLoad();

    /**
     * Override this to return true so that data is reloaded on every resume.
     */
    protected boolean isNeedReload() {
        return false;
    }

    @Override
    public void onPause() {
        Lg.d("onPause:" + this);
        super.onPause();
    }

    @Override
    public void onStop() {
        Lg.d("onStop:" + this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        Lg.d("onDestroyView:" + this);
        super.onDestroyView();
        // Resetting both flags after the view is torn down makes the next onCreateView and
        // onResume pair load the data again.
        isViewCreated = false;
        isDataLoaded = false;
    }

    @Override
    public void onDestroy() {
        Lg.d("onDestroy:" + this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        Lg.d("onDetach:" + this);
        super.onDetach();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        requestPermissionResult(requestCode,permissions,grantResults);
    }

    protected abstract void initListener();

    /**
     * 动态权限申请
     */
    protected void requestRuntimePermission(String[] permissons){
        // Null or empty input calls onGranted at once; otherwise only the permissions still
        // missing are requested, using REQUEST_CODE_PERMISSION.
        if (permissons==null||permissons.length==0){
            onGranted();
            return;
        }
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
        // Other request codes and empty results are ignored. onGranted is called only when every
        // entry in grantResults is granted; otherwise the refused names are passed to onDenied.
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

    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        // Needs mContext from onCreateView; the new activity is started before the host activity
        // finishes.
        mContext.finish();
    }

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

}
