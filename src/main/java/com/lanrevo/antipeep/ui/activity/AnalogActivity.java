/*
 * Screen that starts a fake incoming call, either a phone call or a voice call, chosen by the
 * launching intent. Non-VIP users go through SpHelper.showVipDialog with CALL_FIRST, which allows
 * one trial of the chosen call screen; VIP users open it directly. The start button pulses with a
 * scale animation from initListener until back is pressed.
 */
package com.lanrevo.antipeep.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.helper.CommonAdvertHelper;
import com.peltenia.basicdemo.mvp.ui.fragment.HomeFragment;
import com.lanrevo.antipeep.helper.SpHelper;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.common.utils.PageUtils;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.jess.arms.di.component.AppComponent;

/**
 * 类说明:
 * 模拟通话
 */
public class AnalogActivity extends MBaseActivity {

    @BindView(R.id.btn_start_call)
    Button startCallBtn;
    @BindView(R.id.feed_ad)
    FrameLayout feedAd;
    /**
     * Set only in initData; picks WxVoiceCallActivity over PhoneCallActivity for both the trial
     * and the direct launch.
     */
    boolean isWxCall = false;

    public static Fragment getInstance() {
        return new HomeFragment();
    }

    @OnClick({R.id.btn_start_call})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_start_call) {
            // 如果非会员，点击即弹窗提示
            if (!UserInfoHelper.getInstance().getUserInfo().isVip()) {
                // The same target class is passed, so declining VIP in the dialog opens this call
                // as the trial.
                SpHelper.showVipDialog(activity, SpHelper.CALL_FIRST, isWxCall ? WxVoiceCallActivity.class : PhoneCallActivity.class);
                return;
            }
            PageUtils.startActivity(activity, isWxCall ? WxVoiceCallActivity.class : PhoneCallActivity.class);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored once the activity is finishing or destroyed.
        if (activity == null || activity.isFinishing() || activity.isDestroyed())
            return;
        if (startCallBtn != null)
            startCallBtn.clearAnimation();
        super.onBackPressed();
    }

    @Override
    protected void initListener() {
        // 放大缩小动画
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.sacle);
        startCallBtn.startAnimation(animation);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        CommonAdvertHelper.loadFeedAd((AppCompatActivity) activity, feedAd);
        // The launcher must supply call_type; "wx" selects the voice call and any other value
        // keeps the phone call.
        String callType = getIntent().getStringExtra("call_type");
        if (callType.equals("wx")) {
            isWxCall = true;
        }
        if (isWxCall) {
            // Only the voice-call case relabels the button.
            startCallBtn.setText("开启语音通话");
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_analog;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
