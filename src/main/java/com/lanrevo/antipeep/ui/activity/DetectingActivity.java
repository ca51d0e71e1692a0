/*
 * Runs a LAN device scan while showing progress. initData starts an endless rotation on the
 * spinner image, launches the scan on a background thread, and schedules four timed updates that
 * swap a row's progress bar for its done icon. Found devices collect in deviceList. When the
 * scanner reports completion, the UI thread stops the rotation, hands the list to
 * DetectingFinishActivity and closes this screen. Pressing back during a scan stops the spinner
 * and the scanner before leaving.
 */
package com.lanrevo.antipeep.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.peltenia.basicdemo.R;
import com.lanrevo.antipeep.helper.LANScanner;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.common.utils.PageUtils;
import com.selnovel.library.view.CToolBar;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;

public class DetectingActivity extends MBaseActivity {


    @BindView(R.id.detecting_animation)
    ImageView detectingAnimation;
    @BindView(R.id.img_dc1)
    ImageView dcImg1;

    @BindView(R.id.img_dc2)
    ImageView dcImg2;

    @BindView(R.id.img_dc3)
    ImageView dcImg3;

    @BindView(R.id.img_dc4)
    ImageView dcImg4;

    @BindView(R.id.img_dc5)
    ImageView dcImg5;

    @BindView(R.id.progress1)
    ProgressBar progress1;
    @BindView(R.id.progress2)
    ProgressBar progress2;
    @BindView(R.id.progress3)
    ProgressBar progress3;
    @BindView(R.id.progress4)
    ProgressBar progress4;
    @BindView(R.id.progress5)
    ProgressBar progress5;

    @BindView(R.id.tv_dc1)
    TextView dcTv1;

    @BindView(R.id.tv_dc2)
    TextView dcTv2;

    @BindView(R.id.tv_dc3)
    TextView dcTv3;

    @BindView(R.id.tv_dc4)
    TextView dcTv4;

    @BindView(R.id.tv_dc5)
    TextView dcTv5;

    @BindView(R.id.cToolBar)
    CToolBar cToolBar;
    @BindView(R.id.ll_detecting)
    LinearLayout detectingLl;


    /**
     * Obtained from LANScanner.get() in initScanData and null until then, which is why
     * onBackPressed checks it.
     */
    private LANScanner scanner;

    /**
     * Devices reported by the scanner, in the order they arrive; passed whole as a Serializable
     * extra to the finish screen.
     */
    private ArrayList<LANScanner.Device> deviceList = new ArrayList<>();

    /**
     * Set when setAnima starts the spinner; onBackPressed stops the scanner only while this is
     * true.
     */
    private boolean mIsScanning = false;

    /**
     * Spins the spinner image about its own centre, 0 to 360 degrees every 1600 ms at constant
     * speed, repeating until clearAnimation is called on finish or back.
     */
    private void setAnima() {
        mIsScanning = true;
        //设置动画
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        rotateAnimation.setDuration(1600);
        rotateAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
        rotateAnimation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        detectingAnimation.startAnimation(rotateAnimation);

    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.fragment_detecting;
    }


    @Override
    protected void initListener() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            setAnima();
            initScanData();
            // Rows complete at fixed times, not from scan progress: row 1 at 1800 ms, row 2 at
            // 3000, row 3 at 4800 and row 4 at 6400 after initData.
            int firstRowDelay = 1800;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // A delayed task may fire after the screen has finished or been destroyed, for
                    // example after back is pressed before 6400 ms, so each task checks first.
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        //设置图片
                        progress1.setVisibility(View.GONE);
                        dcImg1.setVisibility(View.VISIBLE);
                        dcTv1.setTextColor(ContextCompat.getColor(activity, com.selnovel.common.R.color.color_4F71F6));
                    }
                }
            }, firstRowDelay);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        //设置图片
                        progress2.setVisibility(View.GONE);
                        dcImg2.setVisibility(View.VISIBLE);
                        dcTv2.setTextColor(ContextCompat.getColor(activity, com.selnovel.common.R.color.color_4F71F6));
                    }
                }
            }, firstRowDelay + 1200);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        //设置图片
                        progress3.setVisibility(View.GONE);
                        dcImg3.setVisibility(View.VISIBLE);
                        dcTv3.setTextColor(ContextCompat.getColor(activity, com.selnovel.common.R.color.color_4F71F6));
                    }

                }
            }, firstRowDelay + 3000);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        //设置图片
                        progress4.setVisibility(View.GONE);
                        dcImg4.setVisibility(View.VISIBLE);
                        dcTv4.setTextColor(ContextCompat.getColor(activity, com.selnovel.common.R.color.color_4F71F6));
                    }
                }
            }, firstRowDelay + 4600);
        } catch (Exception ex) {

            ex.printStackTrace();
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    /**
     * Runs on scanner_thread; clearing deviceList first keeps a repeated scan from carrying
     * earlier results.
     */
    private void startScan() {
        deviceList.clear();
        scanner.scan(new LANScanner.OnScanListener() {
            @Override
            public void onFound(final LANScanner.Device device) {

                // Only collects the device; views are touched only after onFinished moves to the
                // UI thread.
                deviceList.add(device);
            }

            @Override
            public void onFinished() {
                // The callback's thread is not known to be the UI thread, so view changes and the
                // activity start are posted there.
                runOnUiThread(() -> {
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        detectingAnimation.clearAnimation();
                        finishScan();
                    }
                }, 0L);

            }
        });
    }

    /**
     * Finishing after the start means back from the summary does not return to this scan screen.
     */
    private void finishScan() {
        //扫描结束
        Intent intent = new Intent(activity, DetectingFinishActivity.class);
        intent.putExtra("deviceList", deviceList);
        PageUtils.startActivity(activity, intent);
        finish();
    }

    /**
     * Resets the list, recreating it if null, then starts the scan on a named background thread so
     * initData returns at once.
     */
    private void initScanData() {
        if (deviceList == null) {
            deviceList = new ArrayList<>();
        } else {
            deviceList.clear();
        }
        scanner = LANScanner.get();
        new Thread(() -> startScan(), "scanner_thread").start();
    }

    @Override
    public void onBackPressed() {
        // While scanning, back does nothing if the activity is already finishing or destroyed.
        // Otherwise the spinner and scanner are stopped before the default back handling.
        if (mIsScanning) {
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                if (detectingAnimation != null) {
                    detectingAnimation.clearAnimation();
                }
                if (scanner != null) {
                    scanner.stop();
                }
            } else {
                return;
            }
        }
        super.onBackPressed();
    }
}
