/*
 * Opens RedDotTestActivity from HomeFragment before each test, with one back-facing legacy Camera
 * registered in ShadowCamera. The trial test grants camera permission and accepts the trial by
 * declining the VIP offer. It then feeds one prepared NV21 preview frame through the shadow Camera
 * to get the red-spot message, and after stopping, a second start goes to the VIP centre. Without
 * permission, the explanation dialog leads to the utilcode library's permission activity and no
 * preview view is added.
 */
package com.lanrevo.antipeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.lanrevo.antipeep.ScreenSteps.click;
import static com.lanrevo.antipeep.ScreenSteps.idle;
import static com.lanrevo.antipeep.ScreenSteps.next;
import static com.lanrevo.antipeep.ScreenSteps.openGroup;
import static com.lanrevo.antipeep.ScreenSteps.start;
import static com.lanrevo.antipeep.ScreenSteps.text;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.lanrevo.antipeep.ui.activity.RedDotTestActivity;
import com.lanrevo.antipeep.view.scanview.CustomScannerView;
import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.mvp.ui.fragment.HomeFragment;
import com.peltenia.basicdemo.mvp.ui.fragment.VIPCentreFragment;
import com.selnovel.common.base.MGroupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** The red-dot test from Home: camera permission, the one trial, the preview and a red spot. */
@RunWith(RobolectricTestRunner.class)
public class RedDotTest extends ToolsTestEnv {

    /**
     * Assigned again by openFromHome before every test.
     */
    private Activity redDot;

    @Before
    public void openFromHome() {
        ScreenSteps.pauseFrames();
        // Registers a single back-facing camera at index 0 in ShadowCamera.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Activity home = openGroup(HomeFragment.class);
        click(home, R.id.menu_red_dot);
        redDot = start(next(home));
        assertTrue(redDot instanceof RedDotTestActivity);
    }

    @Test
    public void withCameraPermissionTheTrialShowsThePreviewAndFindsARedSpot() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CheckBox box = redDot.findViewById(R.id.cb_red_dot);
        FrameLayout preview = redDot.findViewById(R.id.red_dot_fl);
        // The first tap only offers VIP; the box stays unchecked until the offer is declined,
        // which starts the trial.
        click(redDot, R.id.cb_red_dot);
        assertFalse(box.isChecked());
        click(redDot, R.id.btn_cancel);
        assertTrue(box.isChecked());
        assertEquals("停止检测", box.getText().toString());
        CustomScannerView scanner = (CustomScannerView) preview.getChildAt(0);
        // Reads the scanner view's private camera field by reflection to reach the shadow's
        // preview callback.
        Camera camera = ReflectionHelpers.getField(scanner, "camera");

        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 size: one luma byte per pixel plus half as many interleaved chroma bytes, so a 4×2
        // preview needs 8 + 4 = 12 bytes.
        byte[] red = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(red, 0, size.width * size.height, (byte) 81);
        // Steps two bytes at a time through the chroma area, writing 240 and then 90 into each
        // pair.
        for (int i = size.width * size.height; i < red.length; i += 2) {
            red[i] = (byte) 240;
            red[i + 1] = (byte) 90;
        }
        shadowOf(camera).invokePreviewCallback(red);
        // Lets anything the preview callback posted to the main looper run before the dialog text
        // is read.
        idle();
        assertEquals("检测出红点，提醒您开灯查看是否红点存在异常情况！", text(redDot, R.id.tv_content));

        // Stopping removes the scanner view from the preview frame; with the trial spent, starting
        // again goes to the VIP centre.
        click(redDot, R.id.cb_red_dot);
        assertEquals("开始检测", box.getText().toString());
        assertEquals(0, preview.getChildCount());
        click(redDot, R.id.cb_red_dot);
        assertEquals(VIPCentreFragment.class, next(redDot).getSerializableExtra(MGroupActivity.FRAGMENT_CLASS));
    }

    @Test
    public void leavingEndsTheBobbingHeader() {
        ScreenSteps.leaveAndSeeTheImageStill(Robolectric.buildActivity(RedDotTestActivity.class).setup(), R.id.img_red_dot_header);
    }

    @Test
    public void withoutCameraPermissionItExplainsAndAsks() {
        click(redDot, R.id.cb_red_dot);
        assertEquals("为保证红点排查功能正常使用,需要开启您的相机权限，", text(redDot, R.id.tv_content));
        click(redDot, R.id.bt_confirm);
        // The permission request is launched through the utilcode library's transparent activity,
        // and that is the activity next() reports.
        assertEquals("com.blankj.utilcode.util.UtilsTransActivity", next(redDot).getComponent().getClassName());
        assertEquals(0, ((FrameLayout) redDot.findViewById(R.id.red_dot_fl)).getChildCount());
    }
}
