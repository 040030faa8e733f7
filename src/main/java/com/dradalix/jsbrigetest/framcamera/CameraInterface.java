package com.dradalix.jsbrigetest.framcamera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.dradalix.jsbrigetest.Utils.Logger;

import java.io.IOException;

/**
 * The one camera of the photo screen. cameraPosition is the camera in use: 1 the back camera, 0 the
 * front one (whose pictures the callers turn by 180 degrees).
 */
public class CameraInterface {
    public static int cameraPosition = 1;

    private static CameraInterface instance;
    private Camera camera;

    public static synchronized CameraInterface getInstance() {
        if (instance == null) {
            instance = new CameraInterface();
        }
        return instance;
    }

    /** Opens the camera of cameraPosition; false when there is none or it is busy. */
    public boolean doOpenCamera() {
        doStopCamera();
        int facing = cameraPosition == 0 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                try {
                    camera = Camera.open(i);
                    return true;
                } catch (RuntimeException e) {
                    Logger.e("CameraInterface", "open " + e);
                    return false;
                }
            }
        }
        return false;
    }

    public void doStartPreview(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            Logger.e("CameraInterface", "preview " + e);
        }
    }

    public boolean doTakePicture(Camera.PictureCallback callback) {
        if (camera == null) {
            return false;
        }
        camera.takePicture(null, null, callback);
        return true;
    }

    public void doStopCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Switches between back and front camera and opens the other one. */
    public boolean switchCamera(SurfaceHolder holder) {
        cameraPosition = cameraPosition == 1 ? 0 : 1;
        boolean opened = doOpenCamera();
        doStartPreview(holder);
        return opened;
    }
}
