/*
 * Entry screen for hidden-camera detection that sends the user to DetectingActivity, but only
 * while WiFi is available. The first press shows a one-time hint asking the user to turn off
 * mobile data and use WiFi. Its confirm button marks DETECT_HINT_FIRST and then runs the same WiFi
 * check and launch as later presses. The detect button pulses from initListener until back is
 * pressed.
 */
package com.lanrevo.antipeep.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.helper.DialogHelper;
import com.peltenia.basicdemo.mvp.ui.fragment.HomeFragment;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrevo.antipeep.helper.LANScanner;
import com.lanrevo.antipeep.helper.SpHelper;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.common.utils.PageUtils;
import com.selnovel.library.view.CToolBar;
import com.jess.arms.di.component.AppComponent;

import per.goweii.anylayer.Layer;

/**
 * 类说明:
 * 防偷拍
 */
public class AntiCandidActivity extends MBaseActivity {

    @BindView(R.id.cToolBar)
    CToolBar cToolBar;
    @BindView(R.id.btn_detect)
    Button detectBtn;

    public static Fragment getInstance() {
        return new HomeFragment();
    }

    @Override
    protected void initListener() {
        // 放大缩小动画
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.sacle);
        detectBtn.startAnimation(animation);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.fragment_anti_candid;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @OnClick({R.id.btn_detect})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_detect) {
            // Reads true until the hint has been confirmed once.
            if (SpHelper.getIsKeyFirst(activity, SpHelper.DETECT_HINT_FIRST)) {
                DialogHelper.showTipDialog(activity, R.layout.dialog_feedback_succeed, "温馨提示", "为了保证检测更准确，请您先关闭移动网络，连接WIFI后再尝试", "知道了", null, true, new DialogHelper.OnDialogClickListener() {
                    @Override
                    public void onConfirm(Object data, Layer anyLayer) {
                        // The flag is written before the WiFi check, so the hint is not shown
                        // again even when this attempt stops at the toast.
                        SpHelper.setKeyFirst(activity, SpHelper.DETECT_HINT_FIRST);
                        // Without WiFi the user only gets a toast and stays on this screen.
                        if (!LANScanner.isWifiAvailable(activity)) {
                            ToastUtils.showShort("检测到未连接WiFi, 请连接后进行尝试~");
                            return;
                        }
                        PageUtils.startActivity(activity, DetectingActivity.class);
                    }
                });
            } else {
                // Later presses skip the hint and go straight to the same check.
                if (!LANScanner.isWifiAvailable(activity)) {
                    ToastUtils.showShort("检测到未连接WiFi, 请连接后进行尝试~");
                    return;
                }
                PageUtils.startActivity(activity, DetectingActivity.class);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (activity == null || activity.isFinishing() || activity.isDestroyed())
            return;
        // The pulsing animation is stopped before normal back handling runs.
        if (detectBtn != null)
            detectBtn.clearAnimation();
        super.onBackPressed();
    }
}
