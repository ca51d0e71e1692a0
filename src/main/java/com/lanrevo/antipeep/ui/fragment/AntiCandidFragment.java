/*
 * Shows the anti-candid detection entry screen with an animated detect button. A tap on the button
 * goes straight to DetectingActivity when Wi-Fi is available. While the stored DETECT_HINT_FIRST
 * flag reads true, it first shows a tip dialog whose confirm button runs the same Wi-Fi check and
 * launch. Without Wi-Fi a toast is shown and nothing opens.
 */
package com.lanrevo.antipeep.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.helper.DialogHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrevo.antipeep.helper.LANScanner;
import com.lanrevo.antipeep.helper.SpHelper;
import com.lanrevo.antipeep.ui.activity.DetectingActivity;
import com.selnovel.common.base.MBaseFragment;
import com.selnovel.common.utils.PageUtils;
import com.selnovel.library.view.CToolBar;
import com.jess.arms.di.component.AppComponent;

import per.goweii.anylayer.Layer;

public class AntiCandidFragment extends MBaseFragment {


    /**
     * Returns a new instance on each call; no arguments are passed in.
     */
    public static AntiCandidFragment getInstance() {
        return new AntiCandidFragment();

    }

    @BindView(R.id.cToolBar)
    CToolBar cToolBar;
    @BindView(R.id.btn_detect)
    Button detectBtn;

    @Override
    protected void initListener(View view) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_anti_candid, container, false);
    }

    @Override
    protected void initUIData(@Nullable Bundle savedState) {

    }

    @OnClick({R.id.btn_detect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_detect:
                boolean keyFirst = SpHelper.getIsKeyFirst(activity, SpHelper.DETECT_HINT_FIRST);
                if(keyFirst){
                    // setKeyFirst and the launch happen only inside onConfirm. setKeyFirst runs
                    // before the Wi-Fi check, so it is called even when that check then fails.
                    DialogHelper.showTipDialog(activity, R.layout.dialog_feedback_succeed, "温馨提示", "为了保证检测更准确，请您先关闭移动网络，连接WIFI后再尝试", "知道了", null, true, new DialogHelper.OnDialogClickListener() {
                        @Override
                        public void onConfirm(Object t, Layer anyLayer) {
                            SpHelper.setKeyFirst(activity,SpHelper.DETECT_HINT_FIRST);
                            if(!LANScanner.isWifiAvailable(activity)){
                                ToastUtils.showShort("检测到未连接WiFi, 请连接后进行尝试~");
                                return;
                            }
                            PageUtils.startActivity(activity, DetectingActivity.class);

                        }
                    });
                }else{
                    // Same check as in onConfirm, for when the flag reads false and no tip is
                    // shown.
                    if(!LANScanner.isWifiAvailable(activity)){
                        ToastUtils.showShort("检测到未连接WiFi, 请连接后进行尝试~");
                        return;
                    }

                    PageUtils.startActivity(activity, DetectingActivity.class);

                }

                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back is handled only while the host activity is alive. The button animation is cleared
        // before the base handling runs.
        if(activity!=null&&!activity.isFinishing()&&!activity.isDestroyed()){
            if(detectBtn!=null)
            detectBtn.clearAnimation();
            super.onBackPressed();

        }
    }

    @Override
    protected void initWidgets(View rootView) {

        // The R.anim.sacle animation started here is the one onBackPressed clears.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.sacle);

        detectBtn.startAnimation(animation);

    }
}
