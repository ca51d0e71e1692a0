package com.lanrevo.antipeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanrevo.antipeep.ui.activity.NormalFlashLightActivity;
import com.peltenia.basicdemo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The flashlight screen as the tools hub opens it: switch, SOS sender and battery estimate.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashLightTest extends ToolsTestEnv {

    private CameraManager manager;

    @Before
    public void setUp() {
        manager = PowerLEDTest.addCameras();
        BatteryManager bm = (BatteryManager) RuntimeEnvironment.getApplication().getSystemService(Context.BATTERY_SERVICE);
        // 1,000,000 µAh at -1,000,000 µA lasts exactly one hour.
        shadowOf(bm).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 1000000);
        shadowOf(bm).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -1000000);
    }

    @Test
    public void switchTurnsTheTorchOnAndOffAndLeavingTurnsItOff() {
        ActivityController<NormalFlashLightActivity> controller = Robolectric.buildActivity(NormalFlashLightActivity.class).setup();
        NormalFlashLightActivity activity = controller.get();
        assertEquals("剩余电量可照明1小时0分钟", ((TextView) activity.findViewById(R.id.remain_battery_tv)).getText().toString());
        CheckBox sw = activity.findViewById(R.id.rb_switch);
        sw.performClick();
        assertTrue(shadowOf(manager).getTorchMode("0"));
        shadowOf(Looper.getMainLooper()).idle();
        sw.performClick();
        assertFalse(shadowOf(manager).getTorchMode("0"));
        shadowOf(Looper.getMainLooper()).idle();
        sw.performClick();
        controller.pause().stop().destroy();
        assertFalse(shadowOf(manager).getTorchMode("0"));
    }

    @Test
    public void sosBlinksTheTorchWhileTheSwitchIsRefused() throws Exception {
        NormalFlashLightActivity activity = Robolectric.buildActivity(NormalFlashLightActivity.class).setup().get();
        CheckBox sw = activity.findViewById(R.id.rb_switch);
        CheckBox sos = activity.findViewById(R.id.img_sos);
        sos.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sw.performClick();
        assertFalse(sw.isChecked());
        // S O S: nine flashes, each symbol of a letter separated by the torch being off.
        int flashes = 0;
        boolean lit = false;
        long end = System.currentTimeMillis() + 15000;
        while ((boolean) ReflectionHelpers.getField(activity, "MorseSending") && System.currentTimeMillis() < end) {
            boolean now = shadowOf(manager).getTorchMode("0");
            if (now && !lit) flashes++;
            lit = now;
            Thread.sleep(10);
        }
        assertEquals(9, flashes);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(manager).getTorchMode("0"));
        assertFalse(sos.isChecked());
    }
}
