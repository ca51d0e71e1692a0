/*
 * Checks PowerLED's torch control on Robolectric's shadow CameraManager. addCameras is static so
 * FlashLightTest can reuse it; it registers a back and a front camera through the shadow and
 * records each torch as off before any test reads it. The test then calls turnOn, turnOff and
 * Destroy in that order and reads the torch state by camera id.
 */
package com.lanrevo.antipeep;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.lanrevo.antipeep.util.PowerLED;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class PowerLEDTest extends ToolsTestEnv {

    private CameraManager manager;

    /** A back camera "0" and a front camera "1", both with a flash unit, torches off. */
    static CameraManager addCameras() {
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        for (int i = 0; i < 2; i++) {
            CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
            // Both cameras report a flash, so the torch landing on "0" but not "1" shows that
            // PowerLED picks the back-facing camera.
            shadowOf(c).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
            shadowOf(c).set(CameraCharacteristics.LENS_FACING, i == 0 ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT);
            shadowOf(manager).addCamera(String.valueOf(i), c);
            try {
                // Records an off state for each id so getTorchMode has a value before any
                // assertion reads it.
                manager.setTorchMode(String.valueOf(i), false);
            } catch (Exception e) {
                // setTorchMode declares the checked CameraAccessException; wrapping it lets setUp
                // call this helper without a throws clause.
                throw new IllegalStateException(e);
            }
        }
        return manager;
    }

    @Before
    public void setUp() {
        manager = addCameras();
    }

    @Test
    public void torchOnAndOffOnTheBackCameraAndStaysOffAfterDestroy() {
        PowerLED led = new PowerLED(RuntimeEnvironment.getApplication());
        led.turnOn();
        assertTrue(shadowOf(manager).getTorchMode("0"));
        assertFalse(shadowOf(manager).getTorchMode("1"));
        led.turnOff();
        assertFalse(shadowOf(manager).getTorchMode("0"));
        led.turnOn();
        // After Destroy the torch must be off, and a later turnOn must leave it off, so the LED
        // stays unusable once destroyed.
        led.Destroy();
        assertFalse(shadowOf(manager).getTorchMode("0"));
        led.turnOn();
        assertFalse(shadowOf(manager).getTorchMode("0"));
    }
}
