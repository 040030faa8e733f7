package com.dradalix.jsbrigetest.framcamera;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dradalix.jsbrigetest.BaseActivity;
import com.dradalix.jsbrigetest.R;
import com.dradalix.jsbrigetest.Utils.CommonUtils;
import com.dradalix.jsbrigetest.Utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera screen of the bridge demo. Extras: "direction" ("1" landscape, else portrait), "iSShowBg"
 * ("yes" shows the ID-card frame), "bgType" ("1" portrait side, "2" emblem side). Both shutter
 * buttons take a picture (full_take without the frame); it is saved as JPEG and returned as the
 * "filePath" extra with RESULT_OK.
 */
public class PhotoActivity extends BaseActivity {
    @BindView(R.id.switch_camera)
    ToggleButton switchCamera;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_idcard_bg)
    RelativeLayout ivIdcardBg;
    @BindView(R.id.full_take)
    Button fullTake;
    @BindView(R.id.activity_photo)
    RelativeLayout activityPhoto;
    @BindView(R.id.tv_idcard_side)
    TextView tvIdcardSide;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.llyt_progress)
    RelativeLayout llytProgress;
    @BindView(R.id.switch_bg)
    ToggleButton switchBg;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.sticker_select_bg)
    Button stickerSelectBg;
    @BindView(R.id.mySurfaceVIew)
    MySurfaceView mSurfaceView;

    private Unbinder unbinder;
    private boolean taking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation("1".equals(getIntent().getStringExtra("direction"))
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_photo);
        unbinder = ButterKnife.bind(this);
        tvIdcardSide.setText("2".equals(getIntent().getStringExtra("bgType"))
                ? R.string.idcard_emblem_side : R.string.idcard_portrait_side);
        showFrame("yes".equals(getIntent().getStringExtra("iSShowBg")));
        switchBg.setChecked(ivIdcardBg.getVisibility() == View.VISIBLE);
        switchBg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showFrame(isChecked);
            }
        });
        switchCamera.setChecked(CameraInterface.cameraPosition == 0);
        switchCamera.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CameraInterface.getInstance().switchCamera(mSurfaceView.getHolder());
            }
        });
        llytProgress.setVisibility(View.GONE);
    }

    private void showFrame(boolean show) {
        ivIdcardBg.setVisibility(show ? View.VISIBLE : View.GONE);
        ivBg.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.full_take)
    public void fullPhoto() {
        showFrame(false);
        takePhoto();
    }

    @OnClick(R.id.sticker_select_bg)
    public void takePhoto() {
        if (taking) {
            return;
        }
        taking = CameraInterface.getInstance().doTakePicture(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                savePicture(data);
            }
        });
        if (taking) {
            llytProgress.setVisibility(View.VISIBLE);
        } else {
            CommonUtils.toast(this, getString(R.string.camera_permissions));
        }
    }

    private void savePicture(final byte[] data) {
        final File file = new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(),
                "photo_" + System.currentTimeMillis() + ".jpg");
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    out.write(data);
                    return true;
                } catch (IOException e) {
                    Logger.e("PhotoActivity", "save " + e);
                    return false;
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }

            @Override
            protected void onPostExecute(Boolean saved) {
                taking = false;
                llytProgress.setVisibility(View.GONE);
                if (saved) {
                    setResult(RESULT_OK, new Intent().putExtra("filePath", file.getAbsolutePath()));
                    finish();
                } else {
                    CommonUtils.toast(PhotoActivity.this, getString(R.string.data_exception));
                }
            }
        }.execute();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }
}
