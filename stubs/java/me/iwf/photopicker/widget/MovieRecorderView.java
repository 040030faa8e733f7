// Stand-in for MovieRecorderView of the me.iwf.photopicker fork (not served by a registry): a camera
// preview over android.hardware.Camera that records a video with android.media.MediaRecorder into
// the file it is given. A tap starts recording, the next tap (or the time limit) stops it, and the
// finished file is handed to the OnRecordFinishListener as MEDIA_TYPE_VIDEO.
package me.iwf.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalnomex.yjx.R;

import java.io.File;

public class MovieRecorderView extends FrameLayout implements SurfaceHolder.Callback, View.OnClickListener {

    public interface OnRecordFinishListener {
        void onRecordFinish(File recordFile, int mediaType);
    }

    private final SurfaceView surfaceView;
    private final TextView stateText;
    private OnRecordFinishListener listener;
    private File recordFile;
    private int recordMaxTime;
    private Camera camera;
    private MediaRecorder mediaRecorder;

    public MovieRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stateText = new TextView(context);
        stateText.setTextColor(Color.WHITE);
        stateText.setBackgroundColor(0x99000000);
        stateText.setPadding(24, 12, 24, 12);
        stateText.setText(R.string.recorder_start);
        addView(stateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setOnClickListener(this);
    }

    public void setOnRecordFinishListener(OnRecordFinishListener listener) {
        this.listener = listener;
    }

    /** The longest clip in seconds; 0 means no limit. */
    public void setRecordMaxTime(int seconds) {
        recordMaxTime = seconds;
    }

    public void setRecordFile(File file) {
        recordFile = file;
    }

    @Override
    public void onClick(View v) {
        if (mediaRecorder == null) {
            record();
        } else {
            stop();
        }
    }

    private boolean openCamera() {
        if (camera != null) return true;
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            return true;
        } catch (Exception e) {
            // no camera, or no permission yet: the next tap tries again
            releaseCamera();
            return false;
        }
    }

    private void record() {
        if (recordFile == null || !openCamera()) return;
        File dir = recordFile.getParentFile();
        if (dir != null) dir.mkdirs();
        camera.unlock();
        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setCamera(camera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setVideoSize(640, 480);
            mediaRecorder.setOrientationHint(90);
            if (recordMaxTime > 0) mediaRecorder.setMaxDuration(recordMaxTime * 1000);
            mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) stop();
                }
            });
            mediaRecorder.setOutputFile(recordFile.getAbsolutePath());
            mediaRecorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            mediaRecorder.prepare();
            mediaRecorder.start();
            stateText.setText(R.string.recorder_stop);
        } catch (Exception e) {
            releaseRecorder();
        }
    }

    private void stop() {
        boolean recorded = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stopped before any frame was written: there is no clip
            recorded = false;
        }
        releaseRecorder();
        stateText.setText(R.string.recorder_start);
        if (recorded && listener != null) {
            listener.onRecordFinish(recordFile, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        }
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) camera.lock();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            releaseRecorder();
            stateText.setText(R.string.recorder_start);
        }
        releaseCamera();
    }
}
