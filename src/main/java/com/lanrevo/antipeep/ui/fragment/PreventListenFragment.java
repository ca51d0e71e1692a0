/*
 * Shows an image that bobs in a loop, a scaling block and a count of monitor-log entries, and
 * turns taps into navigation. Menu and button taps go to onViewClicked, which either opens
 * MonitorLogActivity or passes through getWindowManagerPermission. That gate asks for overlay
 * permission on API 23 and later, then sends VIP users to PreventListeningActivity and other users
 * to a limit dialog or the VIP centre. The two property animators live in fields so that
 * startAnima, run from initListener, and onDestroyView can share them.
 * PreventListenFragment_ViewBinding assigns the bound view fields.
 */
package com.lanrevo.antipeep.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lanrevo.antipeep.ui.activity.MonitorLogActivity;
import com.lanrevo.antipeep.ui.activity.PreventListeningActivity;
import com.selnovel.common.base.MBaseFragment;
import com.selnovel.common.utils.PageUtils;
import com.selnovel.library.view.CToolBar;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.jess.arms.di.component.AppComponent;

import per.goweii.anylayer.Layer;

public class PreventListenFragment extends MBaseFragment {

    /**
     * Returns a fresh fragment on each call, with no arguments set.
     */
    public static PreventListenFragment getInstance() {
        return new PreventListenFragment();
    }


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
     * Both are created in startAnima. Each one's end listener starts the other, so while the
     * listeners stay attached the two alternate and only one runs at a time.
     */
    private ObjectAnimator downAnim;
    private ObjectAnimator upAnim;


    @Override
    protected void initListener(View rootView) {

        // Starts the property-animation loop on preventImg, then runs the view animation
        // R.anim.sacle on detectRl. That second one is a view Animation, which is why
        // onBackPressed stops it with clearAnimation.
        startAnima();
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.sacle);
        detectRl.startAnimation(animation);

        // The toolbar's right text opens the same MonitorLogActivity as the menu_log entry in
        // onViewClicked.
        cToolBar.setOnCToolBarClickListener(new CToolBar.OnCToolBarClickListener() {
            @Override
            public void onRightTv1Click() {
                super.onRightTv1Click();
                PageUtils.startActivity(activity, MonitorLogActivity.class);
            }
        });
    }

    @Override
    protected void initUIData(Bundle savedInstanceState) {


    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_prevent_listen, container, false);
    }

    @Override
    protected void initWidgets(View fragmentView) {

    }

    // Bobs the image down and up in a loop that onDestroyView ends
    private void startAnima() {
        // translationY is in pixels: downAnim moves the image from 0 to 20 and back to 0 over 2000
        // ms, and upAnim goes from 0 to -20 and back. One full down-and-up cycle therefore takes
        // 4000 ms at constant speed.
        downAnim = ObjectAnimator.ofFloat(preventImg, "translationY", 0, 20, 0);
        upAnim = ObjectAnimator.ofFloat(preventImg, "translationY", 0, -20, 0);
        downAnim.setDuration(2000);
        upAnim.setDuration(2000);
        downAnim.setInterpolator(new LinearInterpolator());
        upAnim.setInterpolator(new LinearInterpolator());

        // Each end starts the opposite animator, so the loop needs no repeat count: it runs down,
        // up, down and so on, with no pause between halves.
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
        // Only downAnim is started here; upAnim first runs when this one ends, 2000 ms later.
        downAnim.start();


    }

    @OnClick({R.id.menu_hand, R.id.menu_auto, R.id.menu_log,
            R.id.btn_detect})
    public void onViewClicked(View view) {

        // When isFastClick() returns true the tap is dropped before any navigation, on top of the
        // debouncing done by the binding's click listeners.
        if (isFastClick())
            return;

        // menu_auto and btn_detect take the same path with the same title, and menu_hand differs
        // only in its title string. Every caller here passes true for isHand.
        switch (view.getId()) {

            case R.id.menu_hand:
                //手动屏蔽
                getWindowManagerPermission(true, "开启手动屏蔽");
                break;
            case R.id.menu_auto:
                //自动屏蔽
                getWindowManagerPermission(true, "开启自动屏蔽");
                break;
            case R.id.menu_log:
                PageUtils.startActivity(activity, MonitorLogActivity.class);
                break;
            case R.id.btn_detect:
                //开启自动屏蔽
                getWindowManagerPermission(true, "开启自动屏蔽");

                break;


        }

    }

    /**
     * tip is used only as the title of the non-VIP limit dialog. When isHand is false, a non-VIP
     * user goes straight to the VIP centre.
     */
    private void getWindowManagerPermission(boolean isHand, String tip) {
        //先判断是否开启悬浮窗权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(activity.getApplicationContext())) {//true显示浮窗
                // Confirming opens the system overlay settings for this app, using the URI
                // "package:" plus the package name. No cancel handler is given here.
                DialogHelper.showTipDialog(activity, R.layout.dialog_feedback_succeed, "温馨提示", "需要开启悬浮窗，是否去开启？", "去开启", "取消", true, new DialogHelper.OnDialogClickListener() {
                    @Override
                    public void onConfirm(Object data, Layer anyLayer) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        startActivity(intent);
                    }
                });

                // Returning after showing the dialog means nothing else runs on this tap. Once the
                // permission is granted, the user must tap again to reach the VIP check.
                return;
            }
        }

        // Outcomes: a VIP user goes straight to PreventListeningActivity. A non-VIP user with
        // isHand true and the "prevent_first" flag true sees the dialog, where confirm opens
        // VIPCentreFragment and cancel still starts PreventListeningActivity. Every other non-VIP
        // case opens VIPCentreFragment with no dialog.
        if (!UserInfoHelper.getInstance().getUserInfo().isVip()) {//不是vip用户
            if (isHand && SpHelper.getIsKeyFirst(activity, "prevent_first")) {

                DialogHelper.showTipDialog(activity, R.layout.dialog_feedback_succeed, tip, "非VIP会员用户每次只能开启1分钟，开通VIP后即可解除限制", "去开通", "不开通", false, new DialogHelper.OnDialogClickListener() {
                    @Override
                    public void onConfirm(Object data, Layer anyLayer) {
                        PageUtils.openGroupActivity(activity, VIPCentreFragment.class);
                    }

                    @Override
                    public void onCancel(Object data, Layer anyLayer) {
                        PageUtils.startActivity(activity, PreventListeningActivity.class);
                    }
                });


            } else {
                PageUtils.openGroupActivity(activity, VIPCentreFragment.class);
            }

        } else {
            PageUtils.startActivity(activity, PreventListeningActivity.class);
        }

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Runs on every resume, so coming back from MonitorLogActivity refreshes the number;
            // with three entries the text reads "3次". Any exception is printed and the previous
            // text stays.
            monitorNumTv.setText(MonitorLogBean.getMonitorLogBeans().size() + "次");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onBackPressed() {
        // When the activity is missing, finishing or destroyed, this returns without the clears
        // and without calling super.onBackPressed().
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The null checks cover a call after unbind has nulled the fields. The property animators
        // on preventImg are stopped separately, in onDestroyView.
        if (preventImg != null)
            preventImg.clearAnimation();
        if (detectRl != null)
            detectRl.clearAnimation();
        super.onBackPressed();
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
