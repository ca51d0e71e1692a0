/*
 * Shows a camera preview on its own SurfaceView, averages the centre of each NV21 preview frame
 * into one RGB colour, and hands that colour to the listener. Preview starts once the camera is
 * open (startCamera) and the surface exists (surfaceCreated), so those two calls may come in
 * either order. startCamera calls stopCamera first, and stopCamera detaches the frame callback
 * before it releases the camera.
 */
package com.lanrevo.antipeep.view.scanview;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * Camera preview for the red-dot test. For each preview frame it averages a small square (or,
 * without the square finder, rectangle) in the centre of the NV21 frame and hands that colour to
 * the listener on the main thread.
 */
public class CustomScannerView extends FrameLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {

    public interface OnColorListener {
        void onColor(int color);
    }

    private final OnColorListener listener;
    private final SurfaceView surfaceView;
    private Camera camera;
    private boolean surfaceReady;
    private boolean squareViewFinder;

    public CustomScannerView(Context context, OnColorListener listener) {
        super(context);
        this.listener = listener;
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSquareViewFinder(boolean square) {
        squareViewFinder = square;
    }

    public void startCamera(int cameraId) {
        stopCamera();
        camera = Camera.open(cameraId);
        camera.setPreviewCallback(this);
        if (surfaceReady) {
            startPreview();
        }
    }

    public void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * On failure the stack trace is printed, and neither a preview nor any frames follow.
     */
    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (data == null || cam == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        // An NV21 frame holds width*height luma bytes plus half as many chroma bytes; for example,
        // 640x480 needs 460800 bytes. Any shorter buffer is skipped.
        if (size == null || data.length < size.width * size.height * 3 / 2) {
            return;
        }
        final int color = centreColor(data, size.width, size.height);
        // post runs the listener on this view's UI thread, with the colour captured in a final
        // local.
        post(() -> listener.onColor(color));
    }

    /**
     * Average colour of the centre region of an NV21 frame (Y plane, then interleaved V/U).
     */
    private int centreColor(byte[] nv21, int width, int height) {
        // For 640x480 with the square finder, w = h = 480/8 = 60, so the box covers x 290..349 and
        // y 210..269. Without the square finder, w = 80 and h = 60. Each side is at least 2
        // pixels.
        int w = Math.max(2, (squareViewFinder ? Math.min(width, height) : width) / 8);
        int h = Math.max(2, (squareViewFinder ? Math.min(width, height) : height) / 8);
        int left = (width - w) / 2, top = (height - h) / 2;
        long r = 0, g = 0, b = 0;
        int frame = width * height;
        for (int y = top; y < top + h; y++) {
            for (int x = left; x < left + w; x++) {
                // Luma is shifted down from its 16-based video range before the BT.601
                // coefficients below are applied; each channel is then clamped to 0..255.
                int lum = Math.max(0, (nv21[y * width + x] & 0xFF) - 16);
                // Each V/U pair covers a 2x2 block of pixels: it sits in chroma row y>>1 at even
                // column x & ~1, with V first and U after it.
                int uv = frame + (y >> 1) * width + (x & ~1);
                int v = (nv21[uv] & 0xFF) - 128;
                int u = (nv21[uv + 1] & 0xFF) - 128;
                r += clamp((int) (1.164f * lum + 1.596f * v));
                g += clamp((int) (1.164f * lum - 0.813f * v - 0.391f * u));
                b += clamp((int) (1.164f * lum + 2.018f * u));
            }
        }
        int n = w * h;
        return Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(255, value);
    }
}
