/*
 * Shows the camera preview full screen and tries to decode a code from each preview frame. The
 * camera is opened in surfaceCreated and released in surfaceDestroyed. The first code read is
 * handed to DeepLinkRouter, and then the activity finishes. launch asks for the camera permission
 * before the activity starts.
 */
package com.teldanex.icy.ui.page.codescanner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.teldanex.icy.BaseActivity;
import com.yxp.permission.util.lib.PermissionUtil;
import com.yxp.permission.util.lib.callback.PermissionResultAdapter;

import app.media.DeepLinkRouter;

/**
 * Code scanner opened by a web page: shows the camera, decodes QR and bar codes from its preview
 * frames, and opens the first code read as a link.
 */
public class CodeScannerActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * One reader for every frame, reset after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;

    /** Asks for the camera first; the scanner opens once it is granted. */
    public static void launch(Activity activity) {
        // The request runs on the UI thread, so launch can be called from any thread.
        activity.runOnUiThread(() -> PermissionUtil
                .getInstance()
                .request(activity, new String[]{Manifest.permission.CAMERA}, new PermissionResultAdapter() {
                    @Override
                    public void onPermissionGranted() {
                        activity.startActivity(new Intent(activity, CodeScannerActivity.class));
                    }
                }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView preview = new SurfaceView(this);
        setContentView(preview);
        preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() opens the first back-facing camera; a failure to open or start it ends
            // up in the catch, which closes the screen.
            camera = Camera.open();
            // The rotation affects only what is displayed; the preview frames still arrive in the
            // sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The callback is cleared before stopping, so no frame reaches onPreviewFrame while
            // the camera is being released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The luminance source reads the first width × height bytes of the frame (the Y plane of
        // the default NV21 format) and uses the whole frame with no crop or mirroring.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            // Later frames could decode the same code again before finish takes effect, so they
            // are stopped first.
            camera.setPreviewCallback(null);
            DeepLinkRouter.openUri(result.getText(), this);
            finish();
        } catch (NotFoundException e) {
            // No code in this frame: the next one is tried.
        } finally {
            // Runs after every frame, whether or not a code was found.
            reader.reset();
        }
    }
}
