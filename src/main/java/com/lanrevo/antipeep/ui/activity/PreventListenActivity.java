/*
 * Shows the anti-eavesdropping entry screen: a bobbing image, a scaled detect area, a count of
 * saved monitor logs refreshed on every resume, and buttons that lead to the protection screen or
 * the log list. The detect, auto and hand buttons all go through getWindowManagerPermission. On
 * API 23 and later it first requires overlay permission. It then lets VIP users straight into
 * PreventListeningActivity and sends others to a one-minute-limit dialog or the VIP centre.
 * onDestroy relies on startAnima having set both animators, so initListener must have run before
 * the activity is destroyed.
 */
package com.lanrevo.antipeep.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.helper.DialogHelper;
import com.peltenia.basicdemo.mvp.ui.fragment.VIPCentreFragment;
import com.lanrevo.antipeep.bean.MonitorLogBean;
import com.lanrevo.antipeep.helper.SpHelper;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.common.utils.PageUtils;
import com.selnovel.library.view.CToolBar;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.jess.arms.di.component.AppComponent;

import per.goweii.anylayer.Layer;

/**
 * 防偷听
 */
public class PreventListenActivity extends MBaseActivity {
    @BindView(R.id.cToolBar)
    CToolBar cToolBar;
    @BindView(R.id.btn_detect)
    Button protectBtn;
    @BindView(R.id.rl_detect)
    RelativeLayout detectRl;
    @BindView(R.id.img_prevent)
    ImageView preventImg;
    @BindView(R.id.ll_bottom_anti_peep)
    LinearLayout antiPeepLl;
    @BindView(R.id.tv_monitor_num)
    TextView monitorNumTv;
    /**
     * Both are set only in startAnima and stopped in onDestroy, which reads them without a null
     * check.
     */
    private ObjectAnimator downAnim;
    private ObjectAnimator upAnim;


    @Override
    protected void initListener() {
        startAnima();
        // This is a view animation on the detect area, separate from the property animators on the
        // image; onBackPressed stops it with clearAnimation.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.sacle);
        detectRl.startAnimation(animation);
        // The toolbar's right text opens the same log list as the menu_log button.
        cToolBar.setOnCToolBarClickListener(new CToolBar.OnCToolBarClickListener() {
            @Override
            public void onRightTv1Click() {
                super.onRightTv1Click();
                PageUtils.startActivity(activity, MonitorLogActivity.class);
            }
        });
    }

    /**
     * Loops until onDestroy: each animator starts the other when it ends, so the image moves 20 px
     * down and back, then 20 px up and back, taking 4 s per full cycle.
     */
    private void startAnima() {
        downAnim = ObjectAnimator.ofFloat(preventImg, "translationY", 0f, 20f, 0f);
        upAnim = ObjectAnimator.ofFloat(preventImg, "translationY", 0f, -20f, 0f);
        downAnim.setDuration(2000);
        upAnim.setDuration(2000);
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
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.fragment_prevent_listen;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Taps arrive through the binding's debouncing listeners; a tap that isFastClick reports as a
     * rapid repeat is dropped before any routing.
     */
    @OnClick({R.id.btn_detect, R.id.menu_hand, R.id.menu_auto, R.id.menu_log})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Detect and automatic share one path and the same dialog title; hand differs only in
            // the title, since every call here passes true for isHand.
            case R.id.btn_detect:
            case R.id.menu_auto:
                getWindowManagerPermission(true, "开启自动屏蔽");
                break;
            case R.id.menu_hand:
                getWindowManagerPermission(true, "开启手动屏蔽");
                break;
            case R.id.menu_log:
                PageUtils.startActivity(activity, MonitorLogActivity.class);
                break;
        }
    }

    /**
     * Routes a protection request through two gates in order, overlay permission and then VIP
     * status; title is used only as the heading of the non-VIP limit dialog.
     */
    private void getWindowManagerPermission(boolean isHand, String title) {
        // Overlay permission is a runtime grant only from API 23, so on older versions this check
        // is skipped and the flow goes straight to the VIP check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(activity.getApplicationContext())) {
                // Confirming opens the system overlay settings page for this package. The return
                // below means nothing else starts until the user taps again after granting.
                DialogHelper.showTipDialog(activity, R.layout.dialog_feedback_succeed, "温馨提示", "需要开启悬浮窗，是否去开启？", "去开启", "取消", true, new DialogHelper.OnDialogClickListener() {
                    @Override
                    public void onConfirm(Object o, Layer anyLayer) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        startActivity(intent);
                    }
                });
                return;
            }
        }
        // Non-VIP users never reach the direct start at the end. They get the limit dialog when
        // SpHelper.getIsKeyFirst returns true for prevent_first, a key PreventListeningActivity
        // records when its trial ends, and the VIP centre otherwise.
        if (!UserInfoHelper.getInstance().getUserInfo().isVip()) {
            if (isHand && SpHelper.getIsKeyFirst(activity, "prevent_first")) {
                // Confirm opens the VIP centre; cancel still opens the protection screen, where
                // the timer enforces the time limit.
                DialogHelper.showTipDialog(activity, R.layout.dialog_feedback_succeed, title, "非VIP会员用户每次只能开启1分钟，开通VIP后即可解除限制", "去开通", "不开通", false, new DialogHelper.OnDialogClickListener() {
                    @Override
                    public void onConfirm(Object o, Layer anyLayer) {
                        PageUtils.openGroupActivity(activity, VIPCentreFragment.class);
                    }

                    @Override
                    public void onCancel(Object o, Layer anyLayer) {
                        PageUtils.startActivity(activity, PreventListeningActivity.class);
                    }
                });
            } else {
                PageUtils.openGroupActivity(activity, VIPCentreFragment.class);
            }
            return;
        }
        PageUtils.startActivity(activity, PreventListeningActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume so entries saved by PreventListeningActivity show when the
        // user comes back; three saved beans display 3 followed by the count unit. On any
        // exception the text keeps its previous value.
        try {
            monitorNumTv.setText(MonitorLogBean.getMonitorLogBeans().size() + "次");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled only while the activity is live; if it is finishing or destroyed the
        // press is consumed without calling super.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (preventImg != null) {
                preventImg.clearAnimation();
            }
            if (detectRl != null) {
                // Stops the scale animation started in initListener.
                detectRl.clearAnimation();
            }
            super.onBackPressed();
        }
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
