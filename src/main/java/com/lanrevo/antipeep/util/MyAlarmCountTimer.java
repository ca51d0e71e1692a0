package com.lanrevo.antipeep.util;

import android.os.CountDownTimer;

/**
 * Count-down timer whose callers override onTick and, calling super, onFinish.
 */
public class MyAlarmCountTimer extends CountDownTimer {

    public MyAlarmCountTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}
