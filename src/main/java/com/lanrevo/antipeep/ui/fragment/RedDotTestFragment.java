/*
 * Runs a camera scan for red dots inside a fragment. A checkbox click goes through a
 * camera-permission check and then a VIP or one-time-trial gate in startRedDot. It then reaches
 * doRedDot, which builds a CustomScannerView, puts it in redDotFl and opens the back camera. The
 * scanner's callback is handed a color and raises one result dialog at a time when red clearly
 * dominates it. stopRedDot, reached from an unchecking click and from onPause, stops the camera
 * and empties the frame; two property animators bob the header image from initListener until
 * onDestroyView.
 */
package com.lanrevo.antipeep.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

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
import com.selnovel.common.base.MBaseFragment;
import com.selnovel.common.utils.PageUtils;
import com.selnovel.library.view.CToolBar;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.jess.arms.di.component.AppComponent;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public class RedDotTestFragment extends MBaseFragment {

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
    private CustomScannerView scannerView;
    /**
     * Index of the camera loadCams last found facing back; it stays 0 if no back-facing camera is
     * ever found.
     */
    private int backCamId;
    /**
     * Set from SpHelper on each non-VIP start; when true, the trial dialog is shown instead of
     * going straight to the VIP page.
     */
    private boolean isFirstUsed;
    /**
     * Latest red-dot result dialog, kept across scanner callbacks for the isShow check in
     * initializeScanner.
     */
    private DialogLayer dialog;
    /**
     * Both animators are created in setAnima and are used without a null check in onDestroyView,
     * so setAnima must have run by then.
     */
    private ObjectAnimator downAnim;
    private ObjectAnimator upAnim;

    public static Fragment getInstance() {
        return new RedDotTestFragment();
    }

    @Override
    protected void initUIData(Bundle savedInstanceState) {

    }

    @Override
    protected void initWidgets(View view) {

    }

    @Override
    protected void initListener(View view) {
        setAnima();
    }

    @Override
    public View initView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_red_dot_test, container, false);
    }

    /**
     * Bobs the header image until onDestroyView: each animator starts the other when it ends. That
     * is 20px down and back in 1600 ms, then 20px up and back in 1600 ms, a 3200 ms cycle.
     */
    private void setAnima() {
        downAnim = ObjectAnimator.ofFloat(redDotHeader, "translationY", 0, 20, 0);
        upAnim = ObjectAnimator.ofFloat(redDotHeader, "translationY", 0, -20, 0);
        downAnim.setDuration(1600);
        upAnim.setDuration(1600);
        downAnim.setInterpolator(new LinearInterpolator());
        upAnim.setInterpolator(new LinearInterpolator());
        downAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                upAnim.start();
            }
        });
        upAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                downAnim.start();
            }
        });
        // Only downAnim is started here; from then on the two end listeners keep handing off to
        // each other.
        downAnim.start();
        // A separate view animation from R.anim.sacle runs on the checkbox; onBackPressed clears
        // it along with the header's.
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.sacle);
        redDotCb.startAnimation(anim);
    }

    @OnClick(R.id.cb_red_dot)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.cb_red_dot) {
            // A CheckBox flips its checked state before the click handler runs, so true here means
            // the user has just asked to start.
            if (redDotCb.isChecked()) {
                // The flip is undone at once and only doRedDot sets it back to checked, so the box
                // stays unchecked if the permission, VIP or trial step stops the start.
                redDotCb.setChecked(false);
                if (PermissionUtils.isGranted("CAMERA")) {
                    startRedDot();

                } else {
                    // Without camera permission, an explanation dialog comes first; the system
                    // request is made only from its confirm button, and cancelling leaves scanning
                    // off.
                    DialogHelper.showTipDialog(activity, R.layout.dialog_feedback_succeed, "相机权限使用说明"
                            , "为保证红点排查功能正常使用,需要开启您的相机权限，", "同意", "不同意", true, new DialogHelper.OnDialogClickListener() {
                                @Override
                                public void onConfirm(final Object obj, final Layer dialog) {
                                    PermissionUtils.permission("CAMERA").callback(new PermissionUtils.SimpleCallback() {
                                        @Override
                                        public void onGranted() {
                                            // startRedDot touches views, so when this callback is
                                            // not on the main thread it is handed to runOnUiThread
                                            // with a delay of 0.
                                            if (ThreadUtils.isMainThread()) startRedDot();
                                            else
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        startRedDot();
                                                    }
                                                },0);
                                        }

                                        @Override
                                        public void onDenied() {
                                            // After a denial, a second dialog offers the app's
                                            // system settings page, where the permission can be
                                            // granted by hand.
                                            DialogHelper.showTipDialog(activity, R.layout.dialog_feedback_succeed, "相机权限使用说明"
                                                    , "请开启您的相机权限，保证红点排查功能正常使用", "确认", "取消", false, new DialogHelper.OnDialogClickListener() {
                                                        @Override
                                                        public void onConfirm(final Object obj, final Layer dialog) {
                                                            PermissionUtils.launchAppDetailsSettings();
                                                        }

                                                        @Override
                                                        public void onCancel(final Object obj, final Layer dialog) {

                                                        }
                                                    });
                                        }
                                    }).request();

                                }

                                @Override
                                public void onCancel(final Object obj, final Layer dialog) {

                                }
                            });
                }
            } else {
                // An unchecked state after the flip means this click is stopping a running scan.
                stopRedDot();
            }
        }
    }

    /**
     * VIP users go straight to doRedDot. For other users the "red_dot_first" flag decides: when
     * true, a dialog offers the VIP page or, on refusal, one run that first calls setKeyFirst;
     * when false, the VIP page opens and no scan starts.
     */
    private void startRedDot() {
        if (!UserInfoHelper.getInstance().getUserInfo().isVip()) {
            isFirstUsed = SpHelper.getIsKeyFirst(activity, "red_dot_first");
            if (isFirstUsed) {
                DialogHelper.showTipDialog(activity, R.layout.dialog_feedback_succeed,
                        "温馨提示", "非VIP会员用户只能试用一次，开通VIP后即可解除限制",
                        "去开通", "不开通",
                        false, new DialogHelper.OnDialogClickListener() {
                            @Override
                            public void onConfirm(final Object obj, final Layer dialog) {
                                PageUtils.openGroupActivity(activity, VIPCentreFragment.class);
                            }

                            @Override
                            public void onCancel(final Object obj, final Layer dialog) {
                                SpHelper.setKeyFirst(activity, "red_dot_first");
                                doRedDot();
                            }
                        });
            } else {
                PageUtils.openGroupActivity(activity, VIPCentreFragment.class);

            }
        } else {
            doRedDot();
        }
    }

    /**
     * Switches the UI to the scanning state: the checkbox shows the stop label and is checked, the
     * header is hidden and the tip turns white. Each call builds and starts a new
     * CustomScannerView.
     */
    private void doRedDot() {
        redDotCb.setText("停止检测");
        redDotCb.setChecked(true);
        redDotHeader.clearAnimation();
        redDotHeader.setVisibility(View.GONE);
        initializeScanner();
        redDotTipTv.setTextColor(ContextCompat.getColor(activity, com.evlavo.R.color.white));
    }

    /**
     * Also runs from onPause, so it must cope with no scan ever having started. The UI reset
     * always happens, and the camera teardown is skipped while scannerView is null.
     */
    private void stopRedDot() {
        redDotCb.setText("开始检测");
        redDotCb.setChecked(false);
        redDotTipTv.setTextColor(ContextCompat.getColor(activity, com.evlavo.R.color.black_99));
        redDotHeader.setVisibility(View.VISIBLE);
        if (scannerView != null) {
            // Camera errors are ignored so that the view is still removed below.
            try {
                scannerView.stopCamera();
            } catch (Exception e) {
            }
            if (scannerView != null) {
                if (scannerView.getParent() != null) {
                    ((ViewGroup) scannerView.getParent()).removeView(scannerView);
                }
                try {
                    // Clearing the layout transition before removeAllViews makes the removal
                    // immediate rather than animated.
                    redDotFl.setLayoutTransition(null);
                    redDotFl.removeAllViews();
                } catch (Exception e) {
                }
            }
        }
    }

    private void initializeScanner() {
        // Programmatically initialize the scanner view; warn when a clearly red pixel is seen
        scannerView = new CustomScannerView(activity, color -> {
            // Example: (200, 120, 100) gives differences of 80 and 100, both over 50, so a dialog
            // shows; (200, 160, 100) fails at 40. Grays and white never trigger, since their
            // channels are equal.
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if ((red - green) > 50 && ((red - blue) > 50)) {
                // Only one result dialog is open at a time; matches that arrive while it is
                // showing are dropped.
                if (dialog != null && dialog.isShow()) {
                    return;
                }
                dialog = DialogHelper.showErrorDialog(activity, "排查结果", "检测出红点，提醒您开灯查看是否红点存在异常情况！", null);
            }
        });

        scannerView.setSquareViewFinder(true);

        // Must run before activateScanner, which reads backCamId.
        loadCams();
        activateScanner();
    }

    /**
     * Stops any previous camera session and empties redDotFl, then adds scannerView and opens
     * camera backCamId. Failures at every step are caught; only a failed startCamera is shown to
     * the user, as a short toast.
     */
    private void activateScanner() {
        try {
            scannerView.stopCamera();
        } catch (Exception e) {
        }

        try {
            if (scannerView != null) {
                // The view is detached first because addView throws for a child that already has a
                // parent.
                if (scannerView.getParent() != null) {
                    ((ViewGroup) scannerView.getParent()).removeView(scannerView);
                }
                try {
                    redDotFl.setLayoutTransition(null);
                    redDotFl.removeAllViews();
                } catch (Exception e) {
                }
                redDotFl.addView(scannerView);

                try {
                    scannerView.startCamera(backCamId);
                } catch (Exception e) {
                    ToastUtils.showShort("程序发生了错误， 请重启后再次尝试");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks every camera id. With several back cameras the highest-numbered one wins; with none,
     * backCamId is left unchanged.
     */
    private void loadCams() {
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo camInfo = new Camera.CameraInfo();

        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, camInfo);
            if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                backCamId = i;
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera and resets the checkbox and header whenever the fragment leaves the
        // foreground.
        stopRedDot();
    }

    @Override
    public void onBackPressed() {
        // While the activity is finishing or destroyed, the back press does nothing here and super
        // is not called.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
        } else {
            // The null checks cover views whose bindings have already been cleared by unbind.
            if (redDotHeader != null) {
                redDotHeader.clearAnimation();
            }
            if (redDotCb != null) {
                redDotCb.clearAnimation();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void onDestroyView() {
        // clearAnimation does not stop property animators. Without their listeners, a cancel
        // does not start the other one again.
        downAnim.removeAllListeners();
        upAnim.removeAllListeners();
        downAnim.cancel();
        upAnim.cancel();
        super.onDestroyView();
    }
}
