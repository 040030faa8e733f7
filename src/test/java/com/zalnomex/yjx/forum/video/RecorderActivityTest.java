package com.zalnomex.yjx.forum.video;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecorderActivityTest {

    private File clip;

    @Before
    public void setUp() {
        AppRun.backend();
        clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "video/clip.mp4");
    }

    private RecorderActivity recorder(boolean granted) {
        return recorderController(granted).get();
    }

    private ActivityController<RecorderActivity> recorderController(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecorderActivity.class)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(clip))
                .putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        return Robolectric.buildActivity(RecorderActivity.class, intent).setup();
    }

    /** Tap to start, tap to stop: the clip opens in the preview. */
    private ShadowActivity.IntentForResult record(RecorderActivity activity) {
        activity.findViewById(R.id.recorder_view).performClick();
        activity.findViewById(R.id.recorder_view).performClick();
        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(VideoPlayActivity.class.getName(), preview.intent.getComponent().getClassName());
        return preview;
    }

    @Test
    public void recordedClipKeptInThePreviewIsHandedBack() {
        RecorderActivity activity = recorder(true);
        ShadowActivity.IntentForResult preview = record(activity);

        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, preview.intent).setup().get();
        TextView use = play.findViewById(R.id.delete);
        assertEquals("使用视频", use.getText().toString());
        use.performClick();
        shadowOf(activity).receiveResult(preview.intent, shadowOf(play).getResultCode(), null);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(clip.getAbsolutePath(), result.getStringExtra(MediaStore.EXTRA_OUTPUT));
        assertEquals(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, result.getIntExtra("media_type", 0));
    }

    @Test
    public void clipKeptInThePreviewIsHandedBackAfterTheRecorderWasRecreated() {
        ActivityController<RecorderActivity> controller = recorderController(true);
        record(controller.get());
        RecorderActivity activity = controller.recreate().get();

        activity.onActivityResult(1003, Activity.RESULT_OK, null);

        assertTrue(activity.isFinishing());
        assertEquals(clip.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra(MediaStore.EXTRA_OUTPUT));
    }

    @Test
    public void clipLeftInThePreviewIsDeletedAndTheRecorderStaysOpen() throws Exception {
        RecorderActivity activity = recorder(true);
        ShadowActivity.IntentForResult preview = record(activity);
        Files.write(clip.toPath(), new byte[]{1, 2, 3});

        shadowOf(activity).receiveResult(preview.intent, Activity.RESULT_CANCELED, null);

        assertFalse(clip.exists());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deniedCameraClosesTheRecorder() {
        RecorderActivity activity = recorder(false);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);

        activity.onRequestPermissionsResult(1001, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertEquals("没有获得所需的权限", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAnOutputFileTheRecorderClosesUnanswered() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecorderActivity.class);
        RecorderActivity activity = Robolectric.buildActivity(RecorderActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
