/*
 * Records a clip into a file named by the caller and returns it as the activity result. onCreate
 * sets up the recorder from the caller's duration limit and EXTRA_OUTPUT uri, then asks for camera
 * and microphone permissions, and the activity closes if they are denied. A finished video is
 * first shown in VideoPlayActivity: an OK there returns it, and any other result deletes the file
 * and leaves the recorder open. Other media types are returned at once. Results carry "media_type"
 * and the file's absolute path under EXTRA_OUTPUT.
 */
package com.zalnomex.yjx.forum.video;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.DefaultPresenter;
import com.zalnomex.yjx.R;

import java.io.File;
import java.util.List;

import me.iwf.photopicker.widget.MovieRecorderView;

import pub.devrel.easypermissions.EasyPermissions;

public class RecorderActivity extends BaseActivity<MvpView, MvpPresenter<MvpView>> {

    /**
     * The request codes are kept distinct so that onPermissionsDenied and onActivityResult each
     * react only to their own request.
     */
    private static final int REQUEST_PERMISSIONS = 1001;
    /**
     * Assigned when recording finishes and read again in onActivityResult, after the preview
     * returns.
     */
    private String recordedPath;
    private static final int REQUEST_VIDEO_PLAY = 1003;
    private static final String STATE_RECORDED_PATH = "recorded_path";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_RECORDED_PATH, recordedPath);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            recordedPath = savedInstanceState.getString(STATE_RECORDED_PATH);
        }
        setContentView(R.layout.activity_recorder);
        initRecorder();
        requestPermissions();
    }

    /**
     * When both permissions are already granted, nothing is requested.
     */
    private void requestPermissions(){
        String[] perms = new String[] {Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO};
        if(!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.camera_and_microphone_rationale), REQUEST_PERMISSIONS, perms);
        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return DefaultPresenter.instance;
    }

    private void initRecorder(){
        MovieRecorderView movieRecorderView = (MovieRecorderView) findViewById(R.id.recorder_view);
        movieRecorderView.setOnRecordFinishListener(recordListener);
        movieRecorderView.setRecordMaxTime(getIntent().getIntExtra(MediaStore.EXTRA_DURATION_LIMIT,0));
        Uri outputUri = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Without an output uri there is no file to record into, so the user sees an error and the
        // activity closes without setting a result, which leaves it as RESULT_CANCELED.
        if(null != outputUri) {
            movieRecorderView.setRecordFile(new File(outputUri.getPath()));
        } else {
            Toast.makeText(this, R.string.error_params_empty, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    MovieRecorderView.OnRecordFinishListener recordListener = new MovieRecorderView.OnRecordFinishListener() {
        @Override
        public void onRecordFinish(File recordFile, int mediaType) {
            recordedPath = recordFile.getAbsolutePath();
            if(mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                startActivityForResult(VideoPlayActivity.createIntent(RecorderActivity.this,
                        recordFile.getPath(), recordFile.getPath(), true, true), REQUEST_VIDEO_PLAY);
            } else {
                setResult(RESULT_OK,new Intent().putExtra("media_type",mediaType).putExtra(MediaStore.EXTRA_OUTPUT, recordedPath));
                finish();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_VIDEO_PLAY) {
            // Results for other request codes are ignored. On a non-OK preview result the activity
            // is not finished, so it stays on the recorder.
            if(resultCode == RESULT_OK) {
                setResult(RESULT_OK,new Intent().putExtra("media_type",MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO).putExtra(MediaStore.EXTRA_OUTPUT, recordedPath));
                finish();
            } else { //删除已录制完视频
                try {
                    new File(recordedPath).delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // Only a denial of the camera and microphone request shows the error and closes the
        // activity; other codes get the base handling alone.
        if(requestCode == REQUEST_PERMISSIONS) {
            showErrorResId(R.string.permission_error);
            finish();
        }
    }
}
