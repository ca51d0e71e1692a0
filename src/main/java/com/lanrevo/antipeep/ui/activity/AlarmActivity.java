package com.lanrevo.antipeep.ui.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.helper.CommonAdvertHelper;
import com.blankj.utilcode.util.VolumeUtils;
import com.lanrevo.antipeep.service.RingServices;
import com.selnovel.common.base.MBaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 类说明:
 * 闪光灯警报器
 */
public class AlarmActivity extends MBaseActivity {

    @BindView(R.id.cb_alarm)
    CheckBox alarmCb;
    @BindView(R.id.tv_status)
    TextView statusTv;
    boolean mClick = true;
    private MyThread mMyThread;
    private Camera mCamera;
    private Intent ringServices;
    private boolean mIsThreadOpen = false;


    @Override
    public void initData(Bundle savedInstanceState) {
        CommonAdvertHelper.showMainNewPageAdvert(this, null);
        ringServices = new Intent();
        ringServices.setClass(this, RingServices.class);
    }

    @OnClick({R.id.cb_alarm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.cb_alarm) {
            if (alarmCb.isChecked()) {
                alarmCb.setText("关闭警报");
                statusTv.setText("警报开启中");
                int maxVolume = VolumeUtils.getMaxVolume(AudioManager.STREAM_MUSIC);
                // Sets music volume to two thirds of the maximum. For example, a max of 15 gives
                // 15 / 1.5 = 10. The cast truncates, so a max of 7 gives 4.
                VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, (int) ((double) maxVolume / 1.5), AudioManager.FLAG_PLAY_SOUND);
                // The ring service runs only while the box is checked. Unchecking it or leaving
                // the screen stops the service.
                activity.startService(ringServices);
                mClick = false;
                openFlicker();
            } else {
                alarmCb.setText("开启警报");
                statusTv.setText("");
                activity.stopService(ringServices);
                mClick = true;
                closeFlicker();
            }
        }
    }

    //关闭闪光灯
    private void closeFlicker() {
        // Pausing only sets a flag. The loop sees it at its next pass, up to 220 ms later.
        mMyThread.pauseThread();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            changeFlashLight(false);
        } else {
            if (mCamera == null) {
                mCamera = Camera.open();
            }
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
            mIsThreadOpen = false;
        }
    }

    //开启闪关灯
    private void openFlicker() {
        // The thread is created on the first open only. Later toggles pause and resume that same
        // thread instead of starting new ones.
        if (mMyThread == null) {
            mMyThread = new MyThread();
            mMyThread.start();
        } else {
            mMyThread.resumeThread();
        }
    }

    /**
     * Switches the torch on every back-facing camera that reports a flash unit. Exceptions are
     * printed and swallowed, so the flashing loop keeps running.
     */
    public void changeFlashLight(boolean open) {
        try {
            CameraManager cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
            String[] cameraIds = cameraManager.getCameraIdList();
            for (String cameraId : cameraIds) {
                CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
                Boolean flashAvailable = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                Integer lensFacing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                //后置摄像头跟前置摄像头都包含，需要判断取后置摄像头的id
                if (flashAvailable != null && flashAvailable && lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                    cameraManager.setTorchMode(cameraId, open);
                }

            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the flash every 220 ms. While pause is set, the loop parks on lock until
     * resumeThread wakes it.
     */
    private class MyThread extends Thread {
        private volatile boolean pause = false;
        private final Object lock = new Object();

        void pauseThread() {
            this.pause = true;
        }

        void resumeThread() {
            // The flag is cleared before notifying, so the woken loop does not go straight back to
            // waiting.
            this.pause = false;
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        /**
         * Blocks the calling thread while pause is set, until resumeThread calls notifyAll on the
         * same lock. An interrupt ends the wait and leaves the thread's interrupt flag set, so run
         * ends.
         */
        void waitWhilePaused() {
            synchronized (lock) {
                try {
                    while (pause) {
                        lock.wait();
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }


        @Override
        public void run() {
            super.run();
            try {
                while (!isInterrupted()) {
                    if (pause) {
                        // closeFlicker's switch-off may come before this thread's last switch-on,
                        // so the torch is switched off here before waiting.
                        changeFlashLight(false);
                        mIsThreadOpen = false;
                        waitWhilePaused();
                    } else {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                // mIsThreadOpen holds the last flash state written, so each pass
                                // flips it. With 220 ms per step, one on/off cycle takes 440 ms,
                                // which is about 2.3 flashes a second.
                                if (mIsThreadOpen) {
                                    changeFlashLight(false);
                                    mIsThreadOpen = false;
                                } else {
                                    changeFlashLight(true);
                                    mIsThreadOpen = true;
                                }
                            } else {
                                // Before Lollipop, the camera is opened the first time it is
                                // needed and kept open. It is released in onDestroy.
                                if (mCamera == null) {
                                    mCamera = Camera.open();
                                }
                                Camera.Parameters parameters = mCamera.getParameters();
                                if (mIsThreadOpen) {
                                    //关闭闪光灯
                                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                                    mCamera.setParameters(parameters);
                                    mIsThreadOpen = false;
                                } else {
                                    //开启闪光灯
                                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                                    mCamera.setParameters(parameters);
                                    mIsThreadOpen = true;
                                }
                            }
                            // An interrupt during the sleep ends the loop. This is how
                            // onDestroy stops the thread.
                            Thread.sleep(220);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                }
                // onDestroy's switch-off may come before this thread's last switch-on.
                changeFlashLight(false);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Runs however the screen is closed. Cleanup runs after super. The service is stopped, the
        // old-API camera is released and the thread is interrupted.
        super.onDestroy();
        try {
            activity.stopService(ringServices);
            if (mCamera != null) {
                mCamera.release();
            }
            if (mMyThread != null) {
                mMyThread.pauseThread();
                // The interrupt breaks the sleep in run and ends the thread. Setting the field to
                // null makes the next open start a fresh thread.
                mMyThread.interrupt();
                mMyThread = null;
            }
            // The loop may have been stopped in its "on" phase, so the torch is switched off here.
            changeFlashLight(false);
        } catch (Exception e) {
            Log.d("@@@", "onDestroy: " + e.getMessage());
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.fragment_alarm;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
