/*
 * Shows the scan summary and gates the detailed results behind VIP status. initData reads the
 * device list that DetectingActivity passed as a Serializable extra. If the list is present, it
 * writes the count and a risk line into detectingNumberTv and animates the results panel. The
 * results button either opens DetectingResultActivity with the list as JSON, or sends non-VIP
 * users through a one-time trial dialog or straight to the VIP centre.
 */
package com.lanrevo.antipeep.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.helper.DialogHelper;
import com.peltenia.basicdemo.mvp.ui.fragment.VIPCentreFragment;
import com.blankj.utilcode.util.SpanUtils;
import com.lanrevo.antipeep.helper.LANScanner;
import com.lanrevo.antipeep.helper.SpHelper;
import com.google.gson.Gson;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.common.utils.PageUtils;
import com.selnovel.library.view.CToolBar;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;

import per.goweii.anylayer.Layer;

public class DetectingFinishActivity extends MBaseActivity {

    @BindView(R.id.detecting_number)
    TextView detectingNumberTv;

    @BindView(R.id.cToolBar)
    CToolBar cToolBar;
    @BindView(R.id.rl_look_result)
    RelativeLayout lookResultRl;

    /**
     * Null when the intent carried no deviceList extra; the summary text is then left unset.
     */
    private ArrayList<LANScanner.Device> deviceList;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_detecting_finish;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            Intent intent = getIntent();
            if (intent == null) {
                return;
            }
            // The unchecked cast relies on DetectingActivity having put an ArrayList of Device
            // under this key.
            deviceList = (ArrayList<LANScanner.Device>) intent.getSerializableExtra("deviceList");
            if (deviceList != null) {
                //扫描结束设置控件
                finishScan();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    /**
     * Builds one styled text: the count in red at size 22, then a line whose risk word depends on
     * the count. For example, 3 devices gives the higher-risk wording and 2 gives the lower.
     */
    private void finishScan() {
        SpanUtils.with(detectingNumberTv).append("共发现")
                .append(deviceList.size() + "").setForegroundColor(Color.parseColor("#F23C23"))
                .setFontSize(22, true)
                .append("台设备")
                .append("\n\n被拍风险" + (deviceList.size() > 2 ? "较高" : "较低") + "，点击查看可疑设备详情")
                .setFontSize(14, true)
                .create();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.sacle);
        lookResultRl.startAnimation(animation);
    }


    @OnClick(R.id.btn_look_result)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_look_result) {
            //是否开通VIP
            if (!UserInfoHelper.getInstance().getUserInfo().isVip()) {
                // Non-VIP users get a dialog when SpHelper reports this key as first use;
                // otherwise they are sent to the VIP centre.
                String key = "detect_first";
                boolean isFrist = SpHelper.getIsKeyFirst(activity, key);
                if (isFrist) {
                    //提示开通VIP
                    String content = "非VIP会员用户只能试用一次，开通VIP后即可解除限制";
                    DialogHelper.showTipDialog(activity, R.layout.dialog_feedback_succeed, "温馨提示", content, "去开通", "不开通", false, new DialogHelper.OnDialogClickListener() {
                        @Override
                        public void onConfirm(Object data, Layer anyLayer) {
                            PageUtils.openGroupActivity(activity, VIPCentreFragment.class);
                        }

                        @Override
                        public void onCancel(Object data, Layer anyLayer) {
                            // Declining VIP still opens the results. SpHelper.setKeyFirst is
                            // called for the same key after the result screen is started.
                            String devicesJson = new Gson().toJson(deviceList);
                            //打开结果页
                            Intent intent = new Intent(activity, DetectingResultActivity.class);
                            intent.putExtra("data_list", devicesJson);
                            startActivity(intent);
                            finish();
                            SpHelper.setKeyFirst(activity, key);
                        }
                    });
                } else {
                    PageUtils.openGroupActivity(activity, VIPCentreFragment.class);
                }
                return;
            }
            // The list goes as a JSON string under data_list, the form DetectingResultActivity
            // parses. Finishing here means back skips the summary.
            String devicesJson = new Gson().toJson(deviceList);
            //打开结果页
            Intent intent = new Intent(activity, DetectingResultActivity.class);
            intent.putExtra("data_list", devicesJson);
            startActivity(intent);
            finish();

        }
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while finishing or destroyed. Otherwise the panel animation is cleared
        // first.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (lookResultRl != null) {
            lookResultRl.clearAnimation();
        }
        super.onBackPressed();
    }
}
