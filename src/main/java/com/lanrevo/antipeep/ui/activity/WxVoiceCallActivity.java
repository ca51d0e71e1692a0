/*
 * Simulates an incoming voice call screen. After layout setup, initData raises the music volume,
 * creates the ringtone player and posts a ring task that starts vibration and looping sound a
 * second later. Answering or hanging up goes through stopWarning, which cancels the pending task,
 * the vibration and playback. Answering opens WxReceivedActivity and closes at once, while hanging
 * up closes half a second later. onDestroy releases the player however the screen ends.
 */
package com.lanrevo.antipeep.ui.activity;

import android.app.Service;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.helper.CommonAdvertHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VolumeUtils;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.common.utils.PageUtils;
import com.jess.arms.di.component.AppComponent;

public class WxVoiceCallActivity extends MBaseActivity {

    @BindView(R.id.calling_stop_btn)
    ImageView mCallingStopBtn;


    private MediaPlayer mMediaPlayer;
    private Vibrator mVibrator;
    /**
     * Held as one instance so the same Runnable can be both posted and removed; a fresh method
     * reference on each call would not match in removeCallbacks.
     */
    private final Runnable mRingTask = this::startWarning;
    @Override
    protected void initListener() {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {



    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_wx_call;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        CommonAdvertHelper.showMainNewPageAdvert(this,null);
        int maxVolume = VolumeUtils.getMaxVolume(AudioManager.STREAM_MUSIC);
       // Sets the music volume to two thirds of the maximum, truncated: a maximum of 15 gives 10,
       // and a maximum of 7 gives 4.
       int target =(int)( maxVolume/1.5);
        VolumeUtils.setVolume(AudioManager.STREAM_MUSIC,target, AudioManager.FLAG_PLAY_SOUND);

        // Ringing starts one second after setup. An answer or hang-up before then drops it in
        // stopWarning; after back startWarning must re-check that the activity is still alive.
        mCallingStopBtn.postDelayed(mRingTask,1000);


        // The player is created after the ring task is posted, but the task runs on the main
        // thread no sooner than a second later, so initData has returned and the field is set by
        // then.
        if(mMediaPlayer==null){
            mMediaPlayer=MediaPlayer.create(this,R.raw.wx);
        }

    }

    /**
     * 开始震动、响铃
     */
    private void startWarning() {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        mVibrator = (Vibrator)activity.getSystemService(Service.VIBRATOR_SERVICE);
        // Repeat index 2 makes the first cycle wait 1000 ms and buzz 1000 ms, then loop from index
        // 2 on the same off and on times until cancel is called.
        long[] pattern = new long[] {1000, 1000,1000,1000};//等待：静止：等待：静止
        mVibrator.vibrate(pattern,2);
        mMediaPlayer.setLooping(true);
        mMediaPlayer.start();

    }


    private void stopWarning(){
        mCallingStopBtn.removeCallbacks(mRingTask);
        if(mVibrator!=null){
            mVibrator.cancel();
        }
        if(mMediaPlayer!=null){
            // Stops without releasing; the player is released in onDestroy.
            mMediaPlayer.stop();
        }
    }



    @OnClick({R.id.calling_received_btn, R.id.calling_stop_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.calling_received_btn:
                stopWarning();
                ToastUtils.showShort("来电已接听");
                PageUtils.startActivity(activity, WxReceivedActivity.class);
                finish();
                break;
            case R.id.calling_stop_btn:
                stopWarning();
                ToastUtils.showShort("来电已挂断");
                mCallingStopBtn.postDelayed(()->finish(),500);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Runs however the screen closes. Unlike stopWarning, this also releases the player and
        // clears both fields.
        super.onDestroy();
        if(mVibrator!=null){
            mVibrator.cancel();
            mVibrator=null;
        }
        if(mMediaPlayer!=null){
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer=null;
        }
    }
}
