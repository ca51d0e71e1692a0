package com.lanrevo.antipeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanrevo.antipeep.ui.activity.RedDotTestActivity;
import com.lanrevo.antipeep.view.scanview.CustomScannerView;
import com.peltenia.basicdemo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

/**
 * Red-dot test: without the camera permission it explains and asks; with it (and the one-time
 * trial) the back camera's preview runs, a red frame is reported, and leaving stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class RedDotTest extends ToolsTestEnv {

    private static void click(Activity activity, int id) {
        activity.getWindow().getDecorView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.getWindow().getDecorView().findViewById(id)).getText().toString();
    }

    /** Frames only with the clock: the screen's endless animator chain must not spin in one idle(). */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void resumeFrames() {
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void withoutCameraPermissionItExplainsAndAsks() {
        RedDotTestActivity activity = Robolectric.buildActivity(RedDotTestActivity.class).setup().get();
        click(activity, R.id.cb_red_dot);
        assertEquals("相机权限使用说明", text(activity, R.id.tv_title));
        assertFalse(((CheckBox) activity.findViewById(R.id.cb_red_dot)).isChecked());
    }

    @Test
    public void previewReportsARedDotAndStopsWhenLeaving() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ActivityController<RedDotTestActivity> controller = Robolectric.buildActivity(RedDotTestActivity.class).setup();
        RedDotTestActivity activity = controller.get();
        CheckBox box = activity.findViewById(R.id.cb_red_dot);

        click(activity, R.id.cb_red_dot);
        click(activity, R.id.btn_cancel);
        assertTrue(box.isChecked());
        assertEquals("停止检测", box.getText().toString());
        FrameLayout preview = activity.findViewById(R.id.red_dot_fl);
        CustomScannerView scanner = (CustomScannerView) preview.getChildAt(0);
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // An NV21 frame of pure red: Y 81, V 240, U 90.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, 0, size.width * size.height, (byte) 81);
        for (int i = size.width * size.height; i < frame.length; i += 2) {
            frame[i] = (byte) 240;
            frame[i + 1] = (byte) 90;
        }
        shadowOf(camera).invokePreviewCallback(frame);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("检测出红点，提醒您开灯查看是否红点存在异常情况！", text(activity, R.id.tv_content));

        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
        assertFalse(box.isChecked());
        assertEquals("开始检测", box.getText().toString());
        assertEquals(0, preview.getChildCount());
    }
}
