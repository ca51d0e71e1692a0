package com.lanrevo.antipeep.util;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

/**
 * Torch of the back camera: CameraManager.setTorchMode from API 23, Camera FLASH_MODE_TORCH before.
 * Called from the UI thread and from the SOS sender thread, so every method is synchronized. After
 * Destroy the torch is off and stays off.
 */
public class PowerLED {

    private final Context context;
    private Camera camera;
    private boolean destroyed;

    public PowerLED(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized void turnOn() {
        if (!destroyed) {
            setTorch(true);
        }
    }

    public synchronized void turnOff() {
        setTorch(false);
    }

    public synchronized void Destroy() {
        setTorch(false);
        destroyed = true;
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    private void setTorch(boolean on) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                for (String id : manager.getCameraIdList()) {
                    CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                    Boolean flash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                    if (flash != null && flash && facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                        manager.setTorchMode(id, on);
                    }
                }
            } else {
                if (camera == null) {
                    if (!on) {
                        return;
                    }
                    camera = Camera.open();
                }
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
