/*
 * Shows a fake ongoing call: a mm:ss counter ticks once a second through mHandler, and a recorded
 * clip plays one second after opening. Each tick re-posts itself while mIsStillCall is true.
 * Hang-up clears that flag, drops queued ticks, stops the clip, shows 00:00 and finishes after 500
 * ms. onDestroy empties the handler and releases the player.
 */
package com.lanrevo.antipeep.ui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltenia.basicdemo.R;
import com.blankj.utilcode.util.ToastUtils;
import com.selnovel.common.base.MBaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class PhoneReceivedActivity extends MBaseActivity {


    @BindView(R.id.call_rec_timer)
    TextView mCallTimerView;

    @BindView(R.id.call_rec_stop)
    ImageView mCallStopBtn;


    private boolean mIsStillCall;
    private long time = 0;
    private MediaPlayer mMediaPlayer;

    private static final int TIMER_COUNT = 0;



    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.fragment_phone_received;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (time != 0) {
            time = 0;
        }
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(this, R.raw.fakecall02);
        }

        mIsStillCall = true;
        // The first tick is sent at once and adds 1000 before drawing, so the counter shows 00:01
        // immediately.
        startTimerClock();
        mCallStopBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The player is null once onDestroy has run, so the clip is skipped if the screen
                // closes within the first second.
                if (mMediaPlayer != null) {
                    mMediaPlayer.start();
                }
            }
        }, 1000L);
    }

    /**
     * Built while the activity is constructed on the main thread, so ticks run there. Returning
     * false lets the Handler's own handleMessage, which does nothing by default, run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case TIMER_COUNT:
                    time += 1000;
                    // After 65 ticks time is 65000 and shows 01:05. The "mm" pattern drops hours,
                    // so one hour shows 00:00 again.
                    if (mCallTimerView != null)
                        mCallTimerView.setText(turnMillToHours(time));
                    if (mIsStillCall) {
                        mHandler.sendEmptyMessageDelayed(TIMER_COUNT, 1000);
                    }
                    break;
            }
            return false;
        }
    });


    private void startTimerClock() {
        Message message = Message.obtain();
        message.what = TIMER_COUNT;
        mHandler.sendMessage(message);
    }


    @OnClick(R.id.call_rec_stop)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.call_rec_stop) {
            mIsStillCall = false;
            // A tick already queued would overwrite the 00:00 below.
            mHandler.removeMessages(TIMER_COUNT);
            ToastUtils.showShort("通话已挂断");
            mMediaPlayer.stop();
            mCallTimerView.setText("00:00");
            mCallStopBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        }
    }

    @Override
    protected void initListener() {
    }


    private String turnMillToHours(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.CHINA);
        // UTC keeps the elapsed time unshifted; a zone such as +05:30 would add 30 to the minutes.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return sdf.format(new Date(millis));
    }


    @Override
    protected void onDestroy() {
        // Runs however the screen closes: hang-up only stops the player, and back or a turn end
        // here too.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacks(null);
            // Removes every queued tick, so none can run after the handler field is nulled.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
