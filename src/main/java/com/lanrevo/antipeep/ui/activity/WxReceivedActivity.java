/*
 * Shows an in-progress call screen. initData starts a once-per-second counter on a Handler created
 * on the main thread and plays a bundled audio clip one second later. Each tick adds 1000 ms to
 * time, shows the total as mm:ss and queues the next tick while mIsStillCall holds. The stop
 * button ends the ticking, stops the audio, resets the display and closes the screen after 500 ms,
 * and onDestroy drops pending messages and releases the player.
 */
package com.lanrevo.antipeep.ui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class WxReceivedActivity extends MBaseActivity {

    @BindView(R.id.call_rec_timer)
    TextView mCallTimerView;
    @BindView(R.id.call_rec_stop)
    ImageView mCallStopBtn;

    /**
     * Elapsed call time in milliseconds, advanced only by the handler.
     */
    private long time = 0;
    /**
     * The only message code the handler acts on.
     */
    private static final int TIMER_COUNT = 0;
    /**
     * Checked on each tick; once it is false, the loop stops rescheduling itself.
     */
    private boolean mIsStillCall;
    private MediaPlayer mMediaPlayer;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_wx_call_received;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (time != 0) time = 0;
        // The player is created once per instance and reused if initData runs again.
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(this, R.raw.fakecall02);
        }

        mIsStillCall = true;
        //启动一个计时器
        startTimerClock();

        //通话已建立,但可能需要点时间 这里假设是1S之后播报
        mCallStopBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                // onDestroy nulls the player, so if the screen closes within the first second the
                // clip is not started.
                if (mMediaPlayer != null) {
                    mMediaPlayer.start();
                }
            }
        }, 1000);
    }

    @Override
    protected void initListener() {

    }

    private void startTimerClock() {
        android.os.Message message = android.os.Message.obtain();
        message.what = TIMER_COUNT;
        // Sent without delay, so the first tick runs at once and the timer shows 00:01 right away.
        mHandler.sendMessage(message);
    }

    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case TIMER_COUNT:
                    time += 1000;
                    if (mCallTimerView != null)
                        mCallTimerView.setText(turnMillToHours(time));
                    if (mIsStillCall) {
                        // Each tick schedules the next one, which gives roughly one update per
                        // second.
                        mHandler.sendEmptyMessageDelayed(TIMER_COUNT, 1000);
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets Handler.handleMessage run as well; it is not overridden here.
            return false;
        }
    });

    /**
     * SimpleDateFormat该类用来对日期字符串进行解析和格式化输出
     * 将毫秒时间转成xx:xx的格式
     */
    private String turnMillToHours(long mill) {
        // 设置时间格式,mm:分钟，ss：秒
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.CHINA);
        // 要求：时区统一
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        // With the zone fixed at GMT the epoch maps to 00:00, so the date prints as elapsed time:
        // 65000 ms gives 01:05. Minutes wrap after an hour, so 3,600,000 ms shows 00:00.
        return sdf.format(new Date(mill));
    }

    @OnClick({R.id.call_rec_stop})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.call_rec_stop) {
            mIsStillCall = false;
            // A tick already queued would overwrite the 00:00 below.
            mHandler.removeMessages(TIMER_COUNT);
            ToastUtils.showShort("通话已挂断");
            mMediaPlayer.stop();
            mCallTimerView.setText("00:00");
            // The short delay keeps the reset timer and the toast visible before the screen
            // closes.
            mCallStopBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        }
    }

    @Override
    protected void onDestroy() {
        // Runs however the screen closes: hang-up only stops the player, and back or a turn end
        // here too.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacks(null);
            mHandler.removeCallbacksAndMessages(null);
            // Nulling the handler means any later tick code would fail fast instead of touching
            // released views.
            mHandler = null;
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
