/*
 * Builds AlarmActivity on the cameras added by PowerLEDTest.addCameras and toggles the alarm check
 * box. It checks that RingServices starts and stops on the application shadow and watches the
 * torch mode of camera 0. The flashing runs on the activity's mMyThread rather than the main
 * looper, so torch changes are awaited by polling or short sleeps. The second test also joins that
 * thread to show that leaving the screen ends it.
 */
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The flash-and-sound alarm: the box starts the ring service and the flashing, unchecking or back
 * stops both and leaves the torch off.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest extends ToolsTestEnv {

    /**
     * Polls camera 0's torch mode every 20 ms for up to 2 seconds and returns false on timeout, so
     * the caller's assertTrue fails when the state is never reached.
     */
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
        ActivityController<AlarmActivity> controller = Robolectric.buildActivity(AlarmActivity.class).setup();
        AlarmActivity activity = controller.get();
        CheckBox alarm = activity.findViewById(R.id.cb_alarm);

        alarm.performClick();
        assertEquals("警报开启中", ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(RingServices.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Seeing the torch on and then off shows that it blinks instead of staying lit.
        assertTrue(waitForTorch(manager, true));
        assertTrue(waitForTorch(manager, false));

        // Idles the looper before the second click so work posted after the first click has run.
        shadowOf(Looper.getMainLooper()).idle();
        alarm.performClick();
        assertEquals(RingServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // A fixed 300 ms pause gives the flashing thread time to notice the stop and switch the
        // torch off.
        Thread.sleep(300);
        assertFalse(shadowOf(manager).getTorchMode("0"));

        shadowOf(Looper.getMainLooper()).idle();
        alarm.performClick();
        assertTrue(waitForTorch(manager, true));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The back key only marks the activity as finishing; the controller then runs pause, stop
        // and destroy, after which the torch must be off.
        controller.pause().stop().destroy();
        Thread.sleep(300);
        assertFalse(shadowOf(manager).getTorchMode("0"));
    }

    @Test
    public void leavingByAnyMeansStopsTheAlarmAndEndsItsThread() throws Exception {
        CameraManager manager = PowerLEDTest.addCameras();
        Application app = RuntimeEnvironment.getApplication();
        // Closed while the alarm runs, without the back key.
        ActivityController<AlarmActivity> controller = Robolectric.buildActivity(AlarmActivity.class).setup();
        ((CheckBox) controller.get().findViewById(R.id.cb_alarm)).performClick();
        assertTrue(waitForTorch(manager, true));
        // The thread is read by reflection from the activity field before destroy, so it can still
        // be joined after the activity is gone.
        Thread flashing = ReflectionHelpers.getField(controller.get(), "mMyThread");
        controller.pause().stop().destroy();
        // Destroy alone, without the back key, must stop RingServices.
        assertEquals(RingServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Joining with a 2-second limit and then checking isAlive shows the thread has actually
        // ended, not merely that the join timed out.
        flashing.join(2000);
        assertFalse(flashing.isAlive());
        assertFalse(shadowOf(manager).getTorchMode("0"));

        // Turned off, so the flashing thread waits, then left by the back key.
        controller = Robolectric.buildActivity(AlarmActivity.class).setup();
        CheckBox alarm = controller.get().findViewById(R.id.cb_alarm);
        alarm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second click unchecks the alarm before leaving, so the back press below must end a
        // thread that is no longer flashing.
        alarm.performClick();
        flashing = ReflectionHelpers.getField(controller.get(), "mMyThread");
        Thread.sleep(300);
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        flashing.join(2000);
        assertFalse(flashing.isAlive());
        assertFalse(shadowOf(manager).getTorchMode("0"));
    }
}
