/*
 * Drives a torch screen: a switch turns the LED on and off through PowerLED, an SOS button flashes
 * "sos" in Morse on a worker thread, and a label estimates how long the battery could keep the
 * light on. The SOS path runs sendSentence, then sendWord, then sendChar, then sendDot or
 * sendLine, sleeping fixed gaps between flashes. The worker shares stopMorse, MorseSending and
 * ToastStopSendTime with the main thread. Notices reach the main thread through handler, and
 * check-box changes go through runOnUiThread.
 */
package com.lanrevo.antipeep.ui.activity;

import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltenia.basicdemo.R;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrevo.antipeep.bean.FlashLightEvt;
import com.lanrevo.antipeep.util.PowerLED;
import com.selnovel.common.base.MBaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NormalFlashLightActivity extends MBaseActivity {

    @BindView(R.id.rb_switch)
    CheckBox switchRb;

    @BindView(R.id.img_sos)
    CheckBox sosRb;

    @BindView(R.id.remain_battery_tv)
    TextView remainBatteryTv;

    private PowerLED powerled;//闪光灯辅助类


    private static final int TOASTSEND = 2;//提示子线程摩尔斯电码发送完毕
    private static final int TOASTNOMORSE = 3;//提示用户没有输入摩尔斯电码
    private static final int TOASTINPUTERROR = 4;//提示用户输入内容不可发送
    private static final int TOASTSTOPSEND = 5;

    /**
     * Holds lowercase letters only, and initData puts just 'o' and 's', so sendChar skips any
     * other character, including 'S'.
     */
    private Map<Character, String> mMorseCodeMap = new HashMap<>();
    /**
     * For "sos", each s takes 3×200 + 2×200 = 1000 ms and the o takes 3×600 + 2×200 = 2200 ms.
     * With two 600 ms letter gaps that is 5400 ms in all, and there is no word gap because the
     * sentence is one word.
     */
    private final int DOT_TIME = 200;//短音时间
    private final int LINE_TIME = 600;//长音时间
    private final int DOT_LINE_TIME = 200;//短音和长音间距
    private final int CHAR_CHAR_TIME = 600; //字母间距
    private final int WORD_WORD_TIME = 1400;//单词间距
    /**
     * The worker reads this before each flash and the check-box updates read it too; the worker
     * sets it back to false as each send starts.
     */
    private boolean stopMorse;

    /**
     * Once above zero it also suppresses the "sent" notice at the end of sendSentence.
     */
    private int ToastStopSendTime = 0;//提示停止发送的次数，每次只能提示一次
    /**
     * Set on the main thread before the worker starts, so a second SOS tap cannot start another
     * thread. The worker clears it when sendSentence returns, and while it is set the switch will
     * not turn the torch on.
     */
    private boolean MorseSending = false;

    Message msgToastSend = new Message();//发送成功的消息
    Message msgToastStopSend = new Message();//停止发送的消息

    private boolean isLaunchApp = false;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.fragment_normal_flash_light;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Every click, event and destroy path calls powerled without a null check, so it is
        // created here.
        powerled = new PowerLED(activity);
        mMorseCodeMap.put('o', "---");
        mMorseCodeMap.put('s', "...");
        getBatteryRemainingMinutes();

        initPermission();
    }

    private void getBatteryRemainingMinutes() {
        BatteryManager batteryManager = (BatteryManager) activity.getSystemService(BATTERY_SERVICE);
        int chargeCounter = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);//单位微安时
        int currentNow = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);//当前电流，单位微安
        if (currentNow == 0) {
            remainBatteryTv.setText(("剩余电量可照明0小时"));
            return;
        }
        // Charge in µAh divided by current in µA gives hours. 3600L makes the product long so it
        // cannot overflow int, and abs ignores the current's sign, which depends on charge
        // direction. Example: 3,000,000 µAh and -500,000 µA give 3600×3,000,000 / 500,000 = 21600
        // s, shown as 6小时0分钟.
        int seconds = (int) (3600L * chargeCounter / Math.abs(currentNow));

        String minutesString = cal(seconds);

        remainBatteryTv.setText("剩余电量可照明" + minutesString);
    }


    /**
     * Formats seconds as "X小时Y分钟". 5430 gives 1 hour with remainder 1830, so 30 minutes. Exactly
     * 3600 gives 1小时0分钟. A remainder under 60 shows 0 minutes.
     */
    public static String cal(int value) {
        int minute = 0, hour = 0;
        int remainder = (value % 3600);
        if (value >= 3600) {
            //时
            hour = value / 3600;
            if (remainder != 0 && remainder >= 60)//不足一小时的余数超过60秒时计算分钟
                minute = remainder / 60;
        } else {
            // Under an hour only whole minutes count, so 59 gives 0分钟. Java division truncates
            // toward zero, so -100 gives -1 minute.
            minute = value / 60;
        }

        return (hour + "小时" + minute + "分钟");
    }

    public void initPermission() {
        if (activity != null && !activity.isFinishing() && activity.isDestroyed()) {
        }
    }


    @OnClick({R.id.img_sos, R.id.rb_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_switch:
                if (MorseSending) {//正在发送
                    switchRb.setChecked(false);
                    ToastUtils.showShort("请稍后，正在发送sos摩斯密码哦");
                } else {
                    onFlashlight();
                }
                break;
            case R.id.img_sos:
                if (isFastClick())return;//防止快速点击

                // This runs on every SOS tap that gets past the check above, even during a send,
                // so a tap mid-flash turns the LED off early but starts no second thread.
                powerled.turnOff();
                switchRb.setChecked(false);

                if (!MorseSending) {//非正在发送
                    MorseSending = true;
                    //启动子线程
                    new Thread() {
                        public void run() {
                            stopMorse = false;
                            sendSentence("sos");
                            // A stopped send does not end at once: dots and lines return
                            // immediately, but the gaps in sendChar and sendWord still sleep,
                            // about 2.4 s in all for "sos".
                            MorseSending = false;
                        }
                    }.start();
                }
                break;
        }
    }

    /**
     * 发送摩尔斯电码的整句
     */
    private void sendSentence(String sentence) {
        // Splits on runs of spaces. "sos" gives one word, so WORD_WORD_TIME is never slept here. A
        // leading space yields an empty first word, which sendWord sends as nothing.
        String[] words = sentence.split(" +");
        for (int i = 0; i < words.length; i++) {
            sendWord(words[i]);
            if (i < words.length - 1)
                sleepExt(WORD_WORD_TIME);
        }
        if (ToastStopSendTime == 0) {//没有停止发送时提示发送完毕
            msgToastSend.what = TOASTSEND;
            Message result = handler.obtainMessage(msgToastSend.what);
            if (result != null) {
                msgToastSend = new Message();
                msgToastSend.what = result.what;
            }
            handler.sendMessage(msgToastSend);
        }
    }


    /**
     * 发送摩尔斯电码的一个单词
     */
    private void sendWord(String word) {
        for (int i = 0; i < word.length(); i++) {
            sendChar(word.charAt(i));
            if (i < word.length() - 1)
                sleepExt(CHAR_CHAR_TIME);
        }
    }

    /**
     * 发送摩尔斯电码的一个字母或一个数字
     */
    private void sendChar(char morseChar) {
        String morse = mMorseCodeMap.get(morseChar);
        if (morse == null)
            return;

        for (int i = 0; i < morse.length(); i++) {
            char symbol = morse.charAt(i);
            if (symbol == '.')
                sendDot();
            else if (symbol == '-')
                sendLine();

            // The torch stays off for DOT_LINE_TIME between two symbols of one letter.
            if (i < morse.length() - 1)
                sleepExt(DOT_LINE_TIME);
        }
    }

    /**
     * 发送摩尔斯电码的短音.发送o,s时所需
     */
    private void sendDot() {
        if (!stopMorse) {
            openFlashlight();
            sleepExt(DOT_TIME);
            closeFlashlight();
        } else {//停止发送SOS 提示一次
            // ToastStopSendTime is never reset in this class, so the stop notice appears at most
            // once while this screen lives.
            if (ToastStopSendTime == 0) {//第一次检测到停止发送的时候提示
                msgToastStopSend.what = TOASTSTOPSEND;
                handler.sendMessage(msgToastStopSend);
                ToastStopSendTime++;
            }
        }
    }

    /**
     * Only the check-box change is posted to the main thread; the LED itself is switched on the
     * calling thread.
     */
    private void closeFlashlight() {
        //在子线程中不能直接更新主线程UI
        runOnUiThread(new Runnable() {
            public void run() {//修改界面为关闭闪光灯的图标
                if (!stopMorse) sosRb.setChecked(false);
            }
        }, 0);
        powerled.turnOff();
    }

    private void openFlashlight() {
        //在子线程中不能直接更新主线程UI
        runOnUiThread(new Runnable() {
            public void run() {//修改界面为开启闪光灯的图标
                if (!stopMorse) sosRb.setChecked(true);
            }
        }, 0);
        powerled.turnOn();
    }

    /**
     * 发送摩尔斯电码的长音.发送o,s时所需
     */
    private void sendLine() {
        if (!stopMorse) {
            openFlashlight();
            sleepExt(LINE_TIME);
            closeFlashlight();
        } else {//用户选择停止发送SOS摩尔斯
            if (ToastStopSendTime == 0) {//第一次检测到停止发送的时候提示
                msgToastStopSend.what = TOASTSTOPSEND;
                handler.sendMessage(msgToastStopSend);
                ToastStopSendTime++;
            }
        }
    }

    /**
     * sleep(long millis) 是休眠括号内的毫秒
     */
    public void sleepExt(final long millis) {
        try {
            // An interrupt ends the sleep early and is only printed, so the sequence goes on with
            // its next step.
            Thread.sleep(millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 手动公告提示
     */
    private Handler handler = new Handler() {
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
            }
        }
    };


    @Override
    protected void initListener() {

    }

    public void onFlashlight() {
        powerled.turnOff();
        // The click arrives after the CheckBox has toggled, so isChecked already holds the new
        // state.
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
        //防止关不掉闪光灯
        powerled.Destroy();
    }

    /**
     * Runs on the main thread, so the views can be touched directly. Only index 1 acts; other
     * indices are ignored. It also stops an SOS send at its next symbol.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlashLightEvt flashLightEvt) {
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
            return;
        }
    }
}
