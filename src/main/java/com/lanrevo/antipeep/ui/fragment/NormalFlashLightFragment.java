/*
 * Runs a flashlight screen with a switch check box that turns the torch on and off and an SOS
 * check box that blinks the torch in Morse on a background thread. A text line estimates how long
 * the battery can keep the light on. The sender thread walks sendSentence, sendWord, sendChar and
 * the dot and line senders, sleeping through the gaps. It posts toast codes to handler and
 * check-box updates to the UI thread. The flags stopMorse and MorseSending are shared between that
 * thread and the UI: onDestroy and FlashLightEvt index 1 set stopMorse to halt blinking, and
 * MorseSending keeps out a second send and the switch while one runs.
 */
package com.lanrevo.antipeep.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltenia.basicdemo.R;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrevo.antipeep.bean.FlashLightEvt;
import com.lanrevo.antipeep.util.PowerLED;
import com.selnovel.common.base.MBaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NormalFlashLightFragment extends MBaseFragment {

    @BindView(R.id.rb_switch)
    CheckBox switchRb;
    @BindView(R.id.img_sos)
    CheckBox sosRb;

    @BindView(R.id.remain_battery_tv)
    TextView remainBatteryTv;

    /**
     * Torch driver created in initUIData; every on and off, and the final Destroy, go through it.
     */
    private PowerLED powerled;

    private static final int TOASTSEND = 2;
    private static final int TOASTNOMORSE = 3;
    private static final int TOASTINPUTERROR = 4;
    private static final int TOASTSTOPSEND = 5;

    /**
     * Read by the sender thread before each symbol; once true, the remaining symbols are skipped
     * and at most a stop toast is posted.
     */
    private boolean stopMorse;
    /**
     * Holds only 'o' and 's'; sendChar sends nothing for any other character.
     */
    private Map<Character, String> mMorseCodeMap = new HashMap<Character, String>();

    /**
     * Timings in milliseconds. Traced for "sos": s is three 200 ms dots with two 200 ms gaps, 1000
     * ms in all. o is three 600 ms lines with two gaps, 2200 ms. With two 600 ms letter gaps, the
     * whole send takes 5400 ms.
     */
    private final int DOT_TIME = 200;
    private final int LINE_TIME = 600;
    private final int DOT_LINE_TIME = 200;
    private final int CHAR_CHAR_TIME = 600;
    private final int WORD_WORD_TIME = 1400;
    /**
     * Raised after the first stop toast, so later skipped symbols post no more toasts and
     * sendSentence leaves out the done toast.
     */
    private int ToastStopSendTime = 0;
    private boolean MorseSending = false;
    Message msgToastSend = new Message();
    Message msgToastNoMorse = new Message();
    Message msgToastStopSend = new Message();
    Message msgToastInputError = new Message();
    private boolean isLaunchApp = false;

    @Override
    protected void initWidgets(View view) {

    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    public static Fragment getInstance() {

        return new NormalFlashLightFragment();
    }

    @Override
    protected void initUIData(@Nullable Bundle savedState) {
        powerled = new PowerLED(activity);
        mMorseCodeMap.put('o', "---");
        mMorseCodeMap.put('s', "...");

        getBatteryRemainingMinutes();
        initPermission();
    }

    /**
     * Estimates light time as the charge counter divided by the absolute current draw. It shows
     * zero hours when the current reads 0, which also avoids dividing by zero.
     */
    private void getBatteryRemainingMinutes() {

        BatteryManager bm = (BatteryManager) activity.getSystemService(Context.BATTERY_SERVICE);
        int remainingCharge = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);//剩余电量
        int current = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);//电流
        if (current == 0) {
            remainBatteryTv.setText("剩余电量可照明0小时");
        } else {
            // The long cast keeps the product from overflowing int: 3,000,000 µAh at 500,000 µA
            // gives 10,800,000,000 / 500,000 = 21,600 s, shown as 6小时0分钟.
            int seconds = (int) ((long) remainingCharge * 3600 / Math.abs(current));//剩余可照明秒数
            remainBatteryTv.setText("剩余电量可照明" + cal(seconds));
        }


    }

    /**
     * Splits seconds into whole hours and leftover whole minutes, dropping the remaining seconds:
     * 5430 gives 1小时30分钟, and 150 gives 0小时2分钟.
     */
    public static String cal(int second) {
        int hour = 0;
        int minute = 0;

        int remainder = second % 3600;
        if (second >= 3600) {
            hour = second / 3600;
            if (remainder != 0) {

                if (remainder >= 60) {
                    minute = remainder / 60;
                }
            }
        } else {
            minute = second / 60;
        }


        return hour + "小时" + minute + "分钟";


    }



    public void initPermission() {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {


        } else {

        }

    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_normal_flash_light, container, false);
    }

    @OnClick({R.id.img_sos, R.id.rb_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_sos:

                if (isFastClick()) {
                    return;
                }
                // The steady light and the switch are turned off first, so the SOS blinks start
                // from a dark torch.
                powerled.turnOff();
                switchRb.setChecked(false);
                // A tap while a send is running does nothing more; the thread clears MorseSending
                // only after sendSentence returns.
                if (!MorseSending) {
                    MorseSending = true;
                    Thread sosMorseThread = new Thread() {
                        @Override
                        public void run() {

                            // Reset for each new send, so a stop set earlier does not skip this
                            // one.
                            stopMorse = false;
                            sendSentence("sos");
                            MorseSending = false;
                        }
                    };
                    sosMorseThread.start();
                }
                break;
            case R.id.rb_switch:
                // While SOS is sending, the switch tap is undone and the torch is left to the
                // sender.
                if (MorseSending) {
                    switchRb.setChecked(false);
                    ToastUtils.showShort("请稍后，正在发送sos摩斯密码哦");
                    return;
                }
                onFlashlight();
                break;
            default:
                break;

        }

    }


    private void sendSentence(String sentence) {
        // Splits on runs of spaces; "sos" is one word, so WORD_WORD_TIME is not slept for it.
        String[] words = sentence.split(" +");
        for (int i = 0; i < words.length; i++) {
            sendWord(words[i]);
            if (i < words.length - 1) sleepExt(WORD_WORD_TIME);
        }
        if (ToastStopSendTime == 0) {
            msgToastSend.what = TOASTSEND;
            // A Message can be queued only once, so a fresh one with the same code replaces the
            // field before sending.
            if (handler.obtainMessage(msgToastSend.what) != null) {
                Message message = new Message();
                message.what = msgToastSend.what;
                msgToastSend = message;
            }
            handler.sendMessage(msgToastSend);
        }
    }

    private void sendWord(String word) {
        for (int i = 0; i < word.length(); i++) {
            char letter = word.charAt(i);
            sendChar(letter);
            if (i < word.length() - 1) sleepExt(CHAR_CHAR_TIME);
        }
    }

    private void sendChar(char c) {
        String codeStr = mMorseCodeMap.get(c);
        if (codeStr != null) {
            for (int i = 0; i < codeStr.length(); i++) {
                char curChar = codeStr.charAt(i);
                if (curChar == '.') sendDot();
                else if (curChar == '-') sendLine();
                // The torch stays off for DOT_LINE_TIME between two symbols of one letter.
                if (i < codeStr.length() - 1) {
                    sleepExt(DOT_LINE_TIME);
                }
            }
        }
    }

    /**
     * Lights the torch for DOT_TIME. After a stop, the first skipped dot or line posts one stop
     * toast instead.
     */
    private void sendDot() {
        if (!stopMorse) {
            openFlashlight();
            sleepExt(DOT_TIME);
            closeFlashlight();
        } else if (ToastStopSendTime == 0) {
            msgToastStopSend.what = TOASTSTOPSEND;
            handler.sendMessage(msgToastStopSend);
            ToastStopSendTime++;
        }
    }

    private void closeFlashlight() {
        // This runs on the sender thread, so the check-box change goes through runOnUiThread and
        // is skipped after a stop; the torch itself is switched directly.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!stopMorse) sosRb.setChecked(false);
            }
        }, 0);
        powerled.turnOff();
    }

    private void openFlashlight() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!stopMorse) sosRb.setChecked(true);
            }
        }, 0);
        powerled.turnOn();
    }

    private void sendLine() {
        if (!stopMorse) {
            openFlashlight();
            sleepExt(LINE_TIME);
            closeFlashlight();
        } else if (ToastStopSendTime == 0) {
            msgToastStopSend.what = TOASTSTOPSEND;
            handler.sendMessage(msgToastStopSend);
            ToastStopSendTime++;
        }
    }

    /**
     * An interrupt is printed and swallowed, so the sequence goes on after a shorter gap.
     */
    public void sleepExt(final long millis) {
        try {
            Thread.sleep(millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns the TOAST codes into toasts on the handler's thread; the sender thread posts to it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TOASTSEND:
                    ToastUtils.showShort("摩尔斯电码发送完咯！");
                    break;
                case TOASTNOMORSE:
                    ToastUtils.showShort("你还没有输入摩尔斯电码喔！");
                    break;
                case TOASTINPUTERROR:
                    ToastUtils.showShort("摩尔斯电码只能是字母和数字呀！");
                    break;
                case TOASTSTOPSEND:
                    ToastUtils.showShort("ノ摩尔斯电码已经停止发送！");
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Switches the torch off first, then back on only if the switch is now checked.
     */
    public void onFlashlight() {
        powerled.turnOff();
        if (switchRb.isChecked()) {
            powerled.turnOn();
        } else {
            powerled.turnOff();
        }
    }

    @Override
    public void onDestroy() {
        // Ends the SOS sender at its next symbol; its pending check-box updates skip the unbound views.
        stopMorse = true;
        super.onDestroy();
        powerled.Destroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlashLightEvt flashLightEvt) {
        // Only index 1 turns everything off, an SOS send included; other indexes are ignored.
        if (flashLightEvt.getIndex() == 1) {
            stopMorse = true;
            switchRb.setChecked(false);
            sosRb.setChecked(false);
            powerled.turnOff();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLaunchApp) {
            isLaunchApp = false;

        }
    }

}
