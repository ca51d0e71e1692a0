/*
 * Plays a fake incoming call. On opening it sets the music volume, then one second later it
 * vibrates and loops a ringtone until the user answers or hangs up. Answering opens
 * PhoneReceivedActivity and closes this screen; hanging up closes it after 500 ms. The start, stop
 * and destroy paths share mRingTask, mVibrator and mMediaPlayer, and onDestroy releases the
 * player.
 */
package com.lanrevo.antipeep.ui.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.helper.CommonAdvertHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VolumeUtils;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.common.utils.PageUtils;
import com.jess.arms.di.component.AppComponent;

public class PhoneCallActivity extends MBaseActivity {

    @BindView(R.id.calling_stop_btn)
    ImageView mCallingStopBtn;

    private Vibrator mVibrator;
    private MediaPlayer mMediaPlayer;
    /**
     * A single Runnable instance, so removeCallbacks in stopWarning cancels exactly the posting
     * made in initData.
     */
    private final Runnable mRingTask = this::startWarning;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.fragment_phone_call;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        CommonAdvertHelper.showMainNewPageAdvert(this, null);

        // Sets the music volume to the maximum divided by 1.5, truncated: a maximum of 15 gives
        // 10.
        VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, (int) (VolumeUtils.getMaxVolume(AudioManager.STREAM_MUSIC) / 1.5), AudioManager.FLAG_PLAY_SOUND);

        // The ring starts one second later. An answer or hang-up before then drops it in
        // stopWarning; after back the screen is finishing, which startWarning checks.
        mCallingStopBtn.postDelayed(mRingTask, 1000L);

        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(this, R.raw.xiaomi_player);
        }

    }


    private void startWarning() {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        //震动
        mVibrator = (Vibrator) activity.getSystemService(VIBRATOR_SERVICE);
        // The first entry is a wait, so the pattern is off 1000, on 1000, off 1000, on 1000 ms.
        // Repeat index 2 loops from the third entry, so after the first pass it buzzes one second
        // in every two until cancel.
        long[] pattern = {1000, 1000, 1000, 1000}; // 停止 开启
        mVibrator.vibrate(pattern, 2);
        mMediaPlayer.setLooping(true);
        mMediaPlayer.start();
    }

    private void stopWarning() {
        // Cancels the ring if the tap comes within the first second, before startWarning has run.
        mCallingStopBtn.removeCallbacks(mRingTask);
        if (mVibrator != null) {
            mVibrator.cancel();
        }
        if (mMediaPlayer != null) {
            // stop leaves the player unreleased; onDestroy releases it.
            mMediaPlayer.stop();
        }
    }


    @OnClick({R.id.calling_received_btn, R.id.calling_stop_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.calling_received_btn:
                stopWarning();
                ToastUtils.showShort("来电已接听");
                // Finishing right after the start keeps this screen off the back stack, so back
                // from the answered call does not return here.
                PageUtils.startActivity(activity, PhoneReceivedActivity.class);
                finish();
                break;
            case R.id.calling_stop_btn:
                stopWarning();
                ToastUtils.showShort("来电已挂断");
                mCallingStopBtn.postDelayed(() -> finish(), 500);
                break;
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        // Runs however the screen closes: answer and hang-up only stop the ring. A startWarning
        // still pending sees isDestroyed and returns before touching the released player.
        super.onDestroy();
        if (mVibrator != null) {
            mVibrator.cancel();
            mVibrator = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
