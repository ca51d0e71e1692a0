package com.lanrevo.antipeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanrevo.antipeep.service.RingServices;
import com.lanrevo.antipeep.ui.activity.AlarmActivity;
import com.peltenia.basicdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The flash-and-sound alarm: the box starts the ring service and the flashing, unchecking or back
 * stops both and leaves the torch off.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest extends ToolsTestEnv {

    private static boolean waitForTorch(CameraManager manager, boolean on) throws InterruptedException {
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            if (shadowOf(manager).getTorchMode("0") == on) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void alarmStartsSoundAndFlashAndStopsThem() throws Exception {
        CameraManager manager = PowerLEDTest.addCameras();
        Application app = RuntimeEnvironment.getApplication();
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        CheckBox alarm = activity.findViewById(R.id.cb_alarm);

        alarm.performClick();
        assertEquals("警报开启中", ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(RingServices.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(waitForTorch(manager, true));
        assertTrue(waitForTorch(manager, false));

        shadowOf(Looper.getMainLooper()).idle();
        alarm.performClick();
        assertEquals(RingServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        Thread.sleep(300);
        assertFalse(shadowOf(manager).getTorchMode("0"));

        shadowOf(Looper.getMainLooper()).idle();
        alarm.performClick();
        assertTrue(waitForTorch(manager, true));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Thread.sleep(300);
        assertFalse(shadowOf(manager).getTorchMode("0"));
    }
}
