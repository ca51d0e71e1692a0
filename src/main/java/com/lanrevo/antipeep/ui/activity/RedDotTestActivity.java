/*
 * Runs a camera-based red light check. Tapping the checkbox asks for camera permission and gives
 * non-VIP users a single trial. It then puts a CustomScannerView into the frame layout on the last
 * back-facing camera and shows an error dialog when a reported color is strongly red. While idle,
 * a header image bobs on two chained property animators and the checkbox plays a scale animation.
 * stopRedDot undoes the scan and restores the idle look; it runs on a second tap and on every
 * onPause, so the camera is released whenever the screen leaves the foreground.
 */
package com.lanrevo.antipeep.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.helper.DialogHelper;
import com.peltenia.basicdemo.mvp.ui.fragment.VIPCentreFragment;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrevo.antipeep.helper.SpHelper;
import com.lanrevo.antipeep.view.scanview.CustomScannerView;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.common.utils.PageUtils;
import com.selnovel.library.view.CToolBar;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.jess.arms.di.component.AppComponent;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public class RedDotTestActivity extends MBaseActivity {

    @BindView(R.id.cToolBar)
    CToolBar cToolBar;
    @BindView(R.id.tv_red_dot_tip)
    TextView redDotTipTv;
    @BindView(R.id.cb_red_dot)
    CheckBox redDotCb;
    @BindView(R.id.red_dot_fl)
    FrameLayout redDotFl;
    @BindView(R.id.img_red_dot_header)
    ImageView redDotHeader;

    /**
     * Created anew on each start and null until the first scan; after stopRedDot it stays
     * referenced but is detached from the layout.
     */
    private CustomScannerView scannerView;
    /**
     * Read from SpHelper on each non-VIP start; only that start uses it.
     */
    private boolean isFirstUsed;
    /**
     * The last red-dot warning, kept so that a new one is shown only when none is on screen.
     */
    private DialogLayer dialog;
    /**
     * Camera index passed to startCamera; it stays 0 unless loadCams finds a back-facing camera.
     */
    private int backCamId;
    /**
     * Created in setAnima and dereferenced in onDestroy, so initListener must have run before the
     * activity is destroyed.
     */
    private ObjectAnimator downAnim;
    private ObjectAnimator upAnim;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_red_dot_test;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        // setAnima's only caller, so downAnim and upAnim exist only after this runs.
        setAnima();
    }

    /**
     * The two animators restart each other when they end. The header goes down 20 px and back,
     * then up 20 px and back, each leg taking 1600 ms, and the loop runs until onDestroy.
     */
    private void setAnima() {
        // Each animator's keyframes start and end at 0, so the header never jumps when one
        // animator hands off to the other.
        downAnim = ObjectAnimator.ofFloat(redDotHeader, "translationY", 0.0f, 20.0f, 0.0f);
        upAnim = ObjectAnimator.ofFloat(redDotHeader, "translationY", 0.0f, -20.0f, 0.0f);
        downAnim.setDuration(1600);
        upAnim.setDuration(1600);
        downAnim.setInterpolator(new LinearInterpolator());
        upAnim.setInterpolator(new LinearInterpolator());

        downAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                upAnim.start();
            }
        });
        upAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                downAnim.start();
            }
        });

        downAnim.start();
        // A view animation on the checkbox, separate from the property animators; onBackPressed
        // clears it with clearAnimation.
        Animation scale = AnimationUtils.loadAnimation(activity, R.anim.sacle);
        redDotCb.startAnimation(scale);
    }


    @OnClick({R.id.cb_red_dot})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.cb_red_dot) {
            // The click has already toggled the box, so checked means the user is starting a scan.
            // The box is reset to unchecked, and only doRedDot checks it again, so a refused
            // permission or a declined trial leaves it off.
            if (redDotCb.isChecked()) {
                //关闭状态
                redDotCb.setChecked(false);
                //判断权限
                if (PermissionUtils.isGranted("CAMERA")) {
                    // Permission is already held, so the flow goes straight to the VIP and trial
                    // check.
                    startRedDot();
                } else {
                    // This explanation dialog appears before the system request; cancelling it
                    // does nothing and leaves the box unchecked.
                    DialogHelper.showTipDialog(activity, R.layout.dialog_feedback_succeed, "相机权限使用说明",
                            "为保证红点排查功能正常使用,需要开启您的相机权限，", "同意", "不同意", true, new DialogHelper.OnDialogClickListener() {
                                @Override
                                public void onConfirm(Object o, Layer anyLayer) {
                                    PermissionUtils permission = PermissionUtils.permission("CAMERA");
                                    permission.callback(new PermissionUtils.SimpleCallback() {
                                        @Override
                                        public void onGranted() {
                                            // startRedDot touches views and shows dialogs, so it
                                            // is posted to the UI thread when the callback arrives
                                            // on another thread.
                                            if (ThreadUtils.isMainThread()) {
                                                startRedDot();
                                            } else {
                                                RedDotTestActivity.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        startRedDot();
                                                    }
                                                }, 0);
                                            }
                                        }

                                        @Override
                                        public void onDenied() {
                                            // A refusal leads to a non-cancellable dialog whose
                                            // confirm button opens the app's details settings
                                            // page.
                                            new AlertDialog.Builder(activity)
                                                    .setTitle("相机权限使用说明")
                                                    .setMessage("请开启您的相机权限，保证红点排查功能正常使用")
                                                    .setCancelable(false)
                                                    .setNegativeButton("取消", (di, i) -> {
                                                    })
                                                    .setPositiveButton("确认", (di, i) -> {
                                                        PermissionUtils.launchAppDetailsSettings();
                                                    }).show();
                                        }
                                    }).request();
                                }

                                @Override
                                public void onCancel(Object o, Layer anyLayer) {

                                }
                            });
                }

            } else {
                //开启状态
                stopRedDot();
            }
        }
    }

    private void startRedDot() {
        // VIP users scan without limits. Others get the trial dialog when getIsKeyFirst returns
        // true and are otherwise sent straight to the VIP page.
        if (!UserInfoHelper.getInstance().getUserInfo().isVip()) {
            //普通用户
            isFirstUsed = SpHelper.getIsKeyFirst(activity, "red_dot_first");
            if (isFirstUsed) {
                //第一次使用
                DialogHelper.showTipDialog(activity, R.layout.dialog_feedback_succeed, "温馨提示",
                        "非VIP会员用户只能试用一次，开通VIP后即可解除限制", "去开通", "不开通", false, new DialogHelper.OnDialogClickListener() {
                            @Override
                            public void onConfirm(Object o, Layer anyLayer) {
                                // Choosing to open VIP neither starts the scan nor writes the key,
                                // so the next tap shows this dialog again.
                                PageUtils.openGroupActivity(activity, VIPCentreFragment.class);
                            }

                            @Override
                            public void onCancel(Object o, Layer anyLayer) {
                                // Declining VIP writes the red_dot_first key and then starts the
                                // one trial scan.
                                SpHelper.setKeyFirst(activity, "red_dot_first");
                                doRedDot();
                            }
                        });
            } else {
                //提示开通vip
                PageUtils.openGroupActivity(activity, VIPCentreFragment.class);
            }
        } else {
            //VIP用户
            doRedDot();
        }

    }

    private void doRedDot() {
        // Switches to the scanning look: the box is checked with the stop text, the header is
        // hidden and the tip text turns white.
        redDotCb.setText("停止检测");
        redDotCb.setChecked(true);
        redDotHeader.clearAnimation();
        redDotHeader.setVisibility(View.GONE);
        // Builds a fresh scanner on each start, which replaces whatever the frame layout held.
        initializeScanner();

        redDotTipTv.setTextColor(ContextCompat.getColor(activity, com.evlavo.R.color.white));
    }

    private void stopRedDot() {
        // Also runs on every onPause; with scannerView still null it only resets the texts, color
        // and header.
        redDotCb.setText("开始检测");
        redDotCb.setChecked(false);
        redDotTipTv.setTextColor(ContextCompat.getColor(activity, com.evlavo.R.color.black_99));
        redDotHeader.setVisibility(View.VISIBLE);
        if (scannerView != null) {
            try {
                // Failures from stopCamera are swallowed so that the view is still removed below.
                scannerView.stopCamera();
            } catch (Exception e) {

            }
            if (scannerView != null) {
                // The scanner is detached from its current parent before the frame layout is
                // cleared.
                if (scannerView.getParent() != null) {
                    ((ViewGroup) scannerView.getParent()).removeView(scannerView);
                }
                try {
                    // With the layout transition removed, removeAllViews takes the children out at
                    // once instead of keeping them for a disappearing animation.
                    redDotFl.setLayoutTransition(null);
                    redDotFl.removeAllViews();
                } catch (Exception e) {

                }
            }
        }

    }

    /**
     * initialize scanner
     */
    private void initializeScanner() {
        // The callback receives a packed color, which counts as red when red exceeds both green
        // and blue by more than 50. For example, (200, 120, 100) gives differences of 80 and 100
        // and triggers, while (180, 140, 60) gives 40 and does not.
        scannerView = new CustomScannerView(activity, source -> {
            //判断颜色值
            int sourceRed = Color.red(source);
            int sourceGreen = Color.green(source);
            int sourceBlue = Color.blue(source);

            if (sourceRed - sourceGreen > 50 && sourceRed - sourceBlue > 50) {

                //提示有异常
                if (dialog == null || !dialog.isShow()) {
                    // A new dialog is created only when none exists or the last one is closed, so
                    // repeated red reports do not stack warnings.
                    dialog = DialogHelper.showErrorDialog(activity, "排查结果", "检测出红点，提醒您开灯查看是否红点存在异常情况！", null);

                }

            }
        });
        scannerView.setSquareViewFinder(true);

        // loadCams must run before activateScanner, which passes backCamId to startCamera.
        loadCams();
        activateScanner();
    }

    /**
     * activate out scanner
     */
    private void activateScanner() {
        try {
            // stopCamera is called even on a freshly built view, and any exception from it is
            // ignored.
            scannerView.stopCamera();
        } catch (Exception e) {

        }
        try {
            if (scannerView != null) {
                if (scannerView.getParent() != null) {
                    ((ViewGroup) scannerView.getParent()).removeView(scannerView);
                }
                try {
                    redDotFl.setLayoutTransition(null);
                    redDotFl.removeAllViews();
                } catch (Exception e) {

                }
                // The scanner becomes the frame layout's only child before its camera is started.
                redDotFl.addView(scannerView);
                try {
                    scannerView.startCamera(backCamId);
                } catch (Exception e) {
                    // If the camera fails to start, the view stays in place and the user only sees
                    // a toast asking for a restart.
                    ToastUtils.showShort("程序发生了错误， 请重启后再次尝试");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * find the id of the last back-facing camera
     */
    private void loadCams() {
        int numCams = Camera.getNumberOfCameras();
        // Every camera is checked, so with several back cameras the highest index wins; with none,
        // backCamId keeps its earlier value.
        for (int camId = 0; camId < numCams; camId++) {
            Camera.CameraInfo currCamInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(camId, currCamInfo);
            if (currCamInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                backCamId = camId;
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the scan and releases the camera each time the screen leaves the foreground.
        stopRedDot();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the activity is finishing or destroyed, so super.onBackPressed is
        // not reached during teardown.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Stops the checkbox scale and any header view animation before leaving; the property
        // animators are handled in onDestroy.
        if (redDotHeader != null) {
            redDotHeader.clearAnimation();
        }
        if (redDotCb != null) {
            redDotCb.clearAnimation();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // clearAnimation does not stop property animators. Without their listeners, a cancel
        // does not start the other one again.
        downAnim.removeAllListeners();
        upAnim.removeAllListeners();
        downAnim.cancel();
        upAnim.cancel();
        super.onDestroy();
    }
}
