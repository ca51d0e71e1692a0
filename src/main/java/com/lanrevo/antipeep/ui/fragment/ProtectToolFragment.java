/*
 * Lists protection tools, loads a feed ad into feedAd when UI data is set up, and routes each
 * tapped entry to a screen. The VIP state is read once per tap. The phone call, voice call and
 * alarm entries check it and send non-VIP users to SpHelper.showVipDialog with a key and a target
 * class, while the other four entries open their screens for every user. Views and click routing
 * come from ProtectToolFragment_ViewBinding.
 */
package com.lanrevo.antipeep.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.helper.CommonAdvertHelper;
import com.lanrevo.antipeep.helper.SpHelper;
import com.lanrevo.antipeep.ui.activity.AlarmActivity;
import com.lanrevo.antipeep.ui.activity.AnalogActivity;
import com.lanrevo.antipeep.ui.activity.AntiCandidActivity;
import com.lanrevo.antipeep.ui.activity.NormalFlashLightActivity;
import com.lanrevo.antipeep.ui.activity.PhoneCallActivity;
import com.lanrevo.antipeep.ui.activity.PreventListenActivity;
import com.lanrevo.antipeep.ui.activity.WxVoiceCallActivity;
import com.selnovel.common.base.MBaseFragment;
import com.selnovel.common.utils.PageUtils;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.jess.arms.di.component.AppComponent;

public class ProtectToolFragment extends MBaseFragment {

    /**
     * Declared to return Fragment, so callers need a cast to reach ProtectToolFragment members.
     * Each call makes a new instance.
     */
    public static Fragment getInstance() {
        return new ProtectToolFragment();
    }

    @BindView(R.id.feed_ad)
    FrameLayout feedAd;


    @Override
    protected void initListener(View rootView) {

    }

    @Override
    protected void initUIData(Bundle savedInstanceState) {
        // The cast requires the host activity to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        CommonAdvertHelper.loadFeedAd((AppCompatActivity) activity, feedAd);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        return inflater.inflate(R.layout.fragment_protect_tool, container, false);
    }

    @Override
    protected void initWidgets(View fragmentView) {

    }

    @OnClick({R.id.menu_phone_call, R.id.menu_wx_voice, R.id.menu_alarm,
            R.id.menu_shoot_tips, R.id.ll_prevent_listen, R.id.menu_red_dot, R.id.ll_flashlight_listen})
    public void onViewClicked(View view) {

        // Read on every tap, including taps on entries that never check it.
        boolean vip = UserInfoHelper.getInstance().getUserInfo().isVip();

        switch (view.getId()) {
            case R.id.menu_phone_call:
                // For non-VIP users, both call entries pass the key "call_first", so they share
                // one SpHelper key, and each names its own activity class. The VIP path below
                // opens AnalogActivity instead. The return keeps that path from running.
                if (!vip) {
                    SpHelper.showVipDialog(activity, "call_first", PhoneCallActivity.class);
                    return;
                }
                // AnalogActivity receives the kind of call in the extra "call_type": "phone" here,
                // "wx" for the voice entry.
                PageUtils.startActivity(activity, new Intent(activity, AnalogActivity.class).putExtra("call_type", "phone"));
                break;
            case R.id.menu_wx_voice:
                if (!vip) {
                    SpHelper.showVipDialog(activity, "call_first", WxVoiceCallActivity.class);
                    return;
                }
                PageUtils.startActivity(activity, new Intent(activity, AnalogActivity.class).putExtra("call_type", "wx"));
                break;
            case R.id.menu_alarm:
                if (!vip) {
                    // The alarm entry uses its own key, "alarm_first", and names the same
                    // AlarmActivity class that VIP users open directly.
                    SpHelper.showVipDialog(activity, "alarm_first", AlarmActivity.class);

                    return;
                }
                PageUtils.startActivity(activity, AlarmActivity.class);

                break;
            case R.id.menu_shoot_tips:
                // openGroupActivity takes a fragment class, unlike the startActivity calls used
                // for the other entries.
                PageUtils.openGroupActivity(activity, ShootTipsFragment.class);
                break;
            case R.id.ll_prevent_listen:
                PageUtils.startActivity(activity, PreventListenActivity.class);
                break;
            case R.id.menu_red_dot:
                PageUtils.startActivity(activity, AntiCandidActivity.class);
                break;
            case R.id.ll_flashlight_listen:
                PageUtils.startActivity(activity, NormalFlashLightActivity.class);
                break;
            // Only the seven ids in @OnClick are routed here, so this case does nothing.
            default:
        }
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }


}
