/*
 * Runs the active protection screen: a bobbing image, an elapsed-time display driven by a
 * countdown timer, a mode checkbox and a stop menu. initData builds the timer and then runs the
 * same overlay and VIP checks as the entry screen. Passing them starts the timer through
 * startSave; failing sends the user to overlay settings or the VIP centre. Each tick turns the
 * timer's remaining value into elapsed seconds, and for non-VIP users protection ends at 60
 * seconds with a dialog. Checking the mode box restarts the timer and saves a MonitorLogBean that
 * the entry screen counts.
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
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.helper.CommonAdvertHelper;
import com.peltenia.basicdemo.helper.DialogHelper;
import com.peltenia.basicdemo.mvp.ui.fragment.VIPCentreFragment;
import com.blankj.utilcode.util.TimeUtils;
import com.lanrevo.antipeep.bean.MonitorLogBean;
import com.lanrevo.antipeep.helper.SpHelper;
import com.lanrevo.antipeep.util.DateUtils;
import com.lanrevo.antipeep.util.MyAlarmCountTimer;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.common.utils.PageUtils;
import com.selnovel.library.view.CToolBar;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.evlavo.commonapi.util.DateStyle;
import com.jess.arms.di.component.AppComponent;

import per.goweii.anylayer.Layer;

/**
 * 防偷听
 */
public class PreventListeningActivity extends MBaseActivity {
    @BindView(R.id.img_prevent)
    ImageView preventImg;
    @BindView(R.id.cToolBar)
    CToolBar cToolBar;
    @BindView(R.id.rl_start_save)
    RelativeLayout startSaveRl;
    @BindView(R.id.cb_listen_mode)
    CheckBox listenModeCb;
    @BindView(R.id.tv_protect_time)
    TextView protectTimeTv;
    @BindView(R.id.tv_protect_mode)
    TextView protectModeTv;

    /**
     * Created in initData and set to null in onBackPressed; startSave and the stop paths check for
     * null, so they skip the timer once it is gone.
     */
    MyAlarmCountTimer countTimer;
    private ObjectAnimator downAnim;
    private ObjectAnimator upAnim;


    public static int protectMode;

    /**
     * The two animators drive translationY of one image and hand off to each other from their end
     * listeners, so one runs at a time. onDestroy removes the listeners before cancelling so the
     * chain stops.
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

    /**
     * This is both the timer's start value and the base from which onTick derives elapsed time.
     */
    int vipPlayTime = Integer.MAX_VALUE;
    /**
     * The free-use limit in seconds, compared with the elapsed seconds computed in onTick.
     */
    int normalPlayTime = 60;
    private int interval = 1000;

    @Override
    public void initData(Bundle savedInstanceState) {
        countTimer = new MyAlarmCountTimer(vipPlayTime, interval) {
            @Override
            public void onFinish() {
                super.onFinish();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        protectTimeTv.setText("00:00");
                    }
                }, 0);
            }

            @Override
            public void onTick(long millisUntilFinished) {

                // The cast applies to the difference, then integer division truncates: with
                // 2147423647 remaining, 2147483647 - 2147423647 = 60000, giving time 60.
                int time = (int) (vipPlayTime - millisUntilFinished) / 1000;
                runOnUiThread(() -> {
                    // VIP status is read on every tick, so a user who becomes VIP while the screen
                    // is open is no longer cut off.
                    if (!UserInfoHelper.getInstance().getUserInfo().isVip()) {
                        // At 60 seconds for a non-VIP user this cancels the timer, records the
                        // prevent_first key that both getWindowManagerPermission methods read,
                        // hides the protection panel and offers the VIP centre.
                        if (time >= normalPlayTime) {
                            if (countTimer != null) {
                                countTimer.cancel();
                            }
                            SpHelper.setKeyFirst(activity, "prevent_first");
                            startSaveRl.setVisibility(View.GONE);
                            DialogHelper.showFreeUseEndDialog(activity, R.layout.dialog_feedback_succeed, "温馨提示", "您的试用已结束，开通会员即可解除限制", "去开通", "不开通", false, new DialogHelper.OnDialogClickListener() {
                                @Override
                                public void onConfirm(Object o, Layer anyLayer) {
                                    PageUtils.openGroupActivity(activity, VIPCentreFragment.class);
                                    finish();
                                }
                            });
                        }
                    }
                    // Runs on every tick, including the one that ends the trial, so the display
                    // still shows the final elapsed time as formatted by DateUtils.
                    protectTimeTv.setText(DateUtils.getTimeBySecond(time));
                }, 0);
            }
        };
        // Runs after the timer exists because startSave only restarts a non-null timer; passing
        // true lets a non-VIP user start when the prevent_first check passes.
        getWindowManagerPermission(true, "开启自动屏蔽");
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.fragment_prevent_listening;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected void initListener() {
        startAnima();

        cToolBar.setOnCToolBarClickListener(new CToolBar.OnCToolBarClickListener() {
            @Override
            public void onRightTv1Click() {
                super.onRightTv1Click();
                PageUtils.startActivity(activity, MonitorLogActivity.class);
            }
        });
    }

    @OnClick({R.id.cb_listen_mode, R.id.menu_stop_protect})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // A CheckBox flips its checked state before the click listener runs, so isChecked here
            // is the new state. Both directions restart the timer and refresh the mode text, but
            // only checking adds a log entry.
            case R.id.cb_listen_mode:
                startSave();
                if (listenModeCb.isChecked()) {
                    MonitorLogBean bean = new MonitorLogBean();
                    // Stores the current wall-clock time as a formatted string; the entry screen's
                    // onResume shows how many such beans exist.
                    bean.setMonitorTime(TimeUtils.millis2String(System.currentTimeMillis(), DateStyle.YYYY_MM_DD_HH_MM_EN.getValue()));
                    bean.save();
                }
                break;
            case R.id.menu_stop_protect:
                stopSave();
                break;
            default:
                break;
        }
    }


    /**
     * Uses the same overlay and VIP gate as PreventListenActivity, but the non-VIP outcomes
     * differ. When prevent_first is set, an ad is shown and protection starts in monitor mode;
     * otherwise the VIP centre opens and this screen closes.
     */
    private void getWindowManagerPermission(boolean isHand, String title) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(activity.getApplicationContext())) {
                DialogHelper.showTipDialog(activity, R.layout.dialog_feedback_succeed, "温馨提示", "需要开启悬浮窗，是否去开启？", "去开启", "取消", true, new DialogHelper.OnDialogClickListener() {
                    @Override
                    public void onConfirm(Object o, Layer anyLayer) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        startActivity(intent);
                    }
                });
                // Returning leaves the timer unstarted; only a later checkbox tap calls startSave.
                return;
            }
        }
        if (!UserInfoHelper.getInstance().getUserInfo().isVip()) {
            if (isHand && SpHelper.getIsKeyFirst(activity, "prevent_first")) {
                CommonAdvertHelper.showMainNewPageAdvert((AppCompatActivity) activity, null);
                // Unchecking before startSave makes the mode text read monitor rather than strong.
                listenModeCb.setChecked(false);
                startSave();
            } else {
                PageUtils.openGroupActivity(activity, VIPCentreFragment.class);
                finish();
            }
            return;
        }
        listenModeCb.setChecked(false);
        startSave();
    }

    private void stopSave() {
        // Only confirmation stops the timer and closes the screen; the other button leaves
        // protection running.
        DialogHelper.showTipDialog(activity, R.layout.dialog_feedback_succeed, "结束屏蔽", "结束屏蔽之后，将不能保护您的隐私安全，确定要结束吗？", "确定", "点错了", true, new DialogHelper.OnDialogClickListener() {
            @Override
            public void onConfirm(Object o, Layer anyLayer) {
                if (countTimer != null) {
                    countTimer.cancel();
                }
                finish();
            }
        });

    }

    /**
     * Cancel followed by start restarts the timer rather than resuming it; after onBackPressed the
     * timer is null and only the panel and text change.
     */
    private void startSave() {
        startSaveRl.setVisibility(View.VISIBLE);
        if (countTimer != null) {
            countTimer.cancel();
            countTimer.start();
        }
        // The mode label follows the checkbox: checked reads strong, unchecked reads monitor.
        protectModeTv.setText("保护中，当前为" + (listenModeCb.isChecked() ? "强力" : "监控") + "设置");
    }

    @Override
    public void onBackPressed() {
        // Back is ignored once the activity is finishing or destroyed. Otherwise the timer is
        // cancelled and dropped before leaving, so no tick arrives after the views are released.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (preventImg != null) {
                preventImg.clearAnimation();
            }
            if (countTimer != null) {
                countTimer.cancel();
                countTimer = null;
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Other ways out skip onBackPressed, and a tick after this would touch unbound views.
        if (countTimer != null) {
            countTimer.cancel();
        }
        // clearAnimation does not stop property animators. Without their listeners, a cancel
        // does not start the other one again.
        downAnim.removeAllListeners();
        upAnim.removeAllListeners();
        downAnim.cancel();
        upAnim.cancel();
        super.onDestroy();
    }
}
