/*
 * Lets the user open PhotoActivity for a result only after three permission checks (camera, write
 * storage, read storage) and an SD card check pass, then decodes the file path it returns and
 * shows the image, rotated 180 degrees when CameraInterface.cameraPosition is 0. takePhoto runs
 * the checks in a fixed order and stops at the first failure with a toast.
 * onRequestPermissionsResult picks the chain up again from the permission whose request code came
 * back. Both paths open PhotoActivity with request code 1, the only code onActivityResult acts on.
 */
package com.dradalix.jsbrigetest.framcamera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradalix.jsbrigetest.BaseActivity;
import com.dradalix.jsbrigetest.SDCardReceiver;
import com.dradalix.jsbrigetest.Utils.CheckPermission;
import com.dradalix.jsbrigetest.Utils.CommonUtils;
import com.zalnomex.payment.R;

public class FrameCameraActivity extends BaseActivity {

    /**
     * Path from the "filePath" extra of the most recent successful PhotoActivity result.
     */
    private String filePath;

    private final int CAMERA_REQUEST_CODE = 100;
    @BindView(R.id.imageView)
    public ImageView photo;
    /**
     * Request codes passed to CheckPermission; onRequestPermissionsResult switches on these same
     * values, so they must stay distinct from each other.
     */
    private final int REQUEST_CAMERA_PERM = 101;
    private final int REQUEST_WRITE_PERM = 102;
    private final int REQUEST_READ_PERM = 103;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dradalix.jsbrigetest.R.layout.activity_frame_camera);
        // Binds photo and wires the button to takePhoto; it has to follow setContentView so the
        // views already exist.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.button)
    public void takePhoto() {
        // Checks run camera, then write, then read storage; a false result at any step shows a
        // toast and opens nothing, and further progress for that request code comes through
        // onRequestPermissionsResult.
        if (CheckPermission.checkPermission(this, Manifest.permission.CAMERA, REQUEST_CAMERA_PERM)) {
            if(CheckPermission.checkPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE,REQUEST_WRITE_PERM)){
                if(CheckPermission.checkPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE,REQUEST_READ_PERM)){
                    if (SDCardReceiver.hasSdcard()) {
                        Intent intent = new Intent(this, PhotoActivity.class);
                        // Request code 1 must match the case in onActivityResult, or the returned
                        // path is ignored.
                        startActivityForResult(intent, 1);
                    } else {
                        CommonUtils.toast(this,getString(com.dradalix.jsbrigetest.R.string.not_find_sdcard));
                    }
                }else {
                    CommonUtils.toast(this,getString(com.dradalix.jsbrigetest.R.string.external_storage));
                }

            }else {
                CommonUtils.toast(this,getString(com.dradalix.jsbrigetest.R.string.external_storage));
            }
        }else {
            CommonUtils.toast(FrameCameraActivity.this,getString(com.dradalix.jsbrigetest.R.string.camera_permissions));
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the image already shown stays.
        if(resultCode == Activity.RESULT_OK) {
            switch ( requestCode ) {
                case 1:
                    // A missing extra gives null, and then nothing is shown.
                    filePath = data.getStringExtra("filePath");
                    if(filePath != null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        // cameraPosition 1 shows the bitmap as decoded, 0 rotates it 180 degrees,
                        // and any other value also shows it unrotated.
                        if (CameraInterface.cameraPosition == 1) {
                            photo.setImageBitmap(bitmap);
                        } else {
                            Matrix matrix = new Matrix();
                            matrix.reset();
                            if (CameraInterface.cameraPosition == 0) {
                                matrix.setRotate(180f);
                                Bitmap bp;
                                // A 180 degree turn keeps the size, so a 640x480 bitmap stays
                                // 640x480 but upside down; passing true turns on filtering while
                                // the pixels are resampled.
                                bp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                photo.setImageBitmap(bp);
                            } else {
                                photo.setImageBitmap(bitmap);
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each case carries the chain on after the permission whose request code returned; an
        // empty or denied result stops it.
        switch (requestCode) {
            case REQUEST_CAMERA_PERM:
                // grantResults can be empty when the request is interrupted, so its length is
                // checked before index 0 is read.
                if (grantResults != null && grantResults.length > 0
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    if (CheckPermission.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_READ_PERM)) {
                        if (SDCardReceiver.hasSdcard()) {
                            Intent intent = new Intent(this, PhotoActivity.class);

                            startActivityForResult(intent, 1);
                        } else {
                            CommonUtils.toast(this, getString(com.dradalix.jsbrigetest.R.string.not_find_sdcard));
                        }
                    } else {
                        CommonUtils.toast(this, getString(com.dradalix.jsbrigetest.R.string.sdPermissons));
                    }

                } else {
                    CommonUtils.toast(this, getString(com.dradalix.jsbrigetest.R.string.camera_permissions));
                }
                break;
            // If write access is denied, this case ends silently, with no toast.
            case REQUEST_WRITE_PERM:
                if (grantResults != null && grantResults.length > 0
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    if (CheckPermission.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_READ_PERM)) {
                        if (SDCardReceiver.hasSdcard()) {
                            Intent intent = new Intent(this, PhotoActivity.class);

                            startActivityForResult(intent, 1);
                        } else {
                            CommonUtils.toast(this, getString(com.dradalix.jsbrigetest.R.string.not_find_sdcard));
                        }
                    } else {
                        CommonUtils.toast(this, getString(com.dradalix.jsbrigetest.R.string.external_storage));
                    }
                }
                break;
            // Last step of the chain: only the SD card check remains before PhotoActivity is
            // opened.
            case REQUEST_READ_PERM:
                if(grantResults != null && grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                        if (SDCardReceiver.hasSdcard()) {
                            Intent intent = new Intent(this, PhotoActivity.class);

                            startActivityForResult(intent, 1);
                        } else {
                            CommonUtils.toast(this, getString(com.dradalix.jsbrigetest.R.string.not_find_sdcard));
                        }
                } else {
                    CommonUtils.toast(this, getString(com.dradalix.jsbrigetest.R.string.sdPermissons));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Overrides the parent's click handler with no action; the button reaches takePhoto through
     * the ButterKnife binding instead.
     */
    @Override
    public void onClick(View view) {

    }
}
