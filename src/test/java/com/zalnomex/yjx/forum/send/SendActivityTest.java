package com.zalnomex.yjx.forum.send;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.zalnomex.payment.ApiProvider;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_server.CarLogin;
import com.zalnomex.yjx.data.forum.Topic;
import com.zalnomex.yjx.forum.topic.TopicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SendActivityTest {

    @Test
    public void adminSendsAPostWithAPickedImage() throws Exception {
        CarLogin.demoUser();
        TopicActivity forum = Robolectric.buildActivity(TopicActivity.class,
                TopicActivity.newIntent(RuntimeEnvironment.getApplication(), "F1")).setup().get();
        android.view.Menu menu = ((Toolbar) forum.findViewById(R.id.tool_bar)).getMenu();
        assertTrue(AppRun.runUntil(5000, () -> menu.findItem(R.id.action_send).getIcon() != null));
        menu.performIdentifierAction(R.id.action_send, 0);
        Intent sendIntent = AppRun.started(500).get(0);
        assertEquals(SendActivity.class.getName(), sendIntent.getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SendActivity send = Robolectric.buildActivity(SendActivity.class, sendIntent).setup().get();
        RecyclerView media = send.findViewById(R.id.recycler_view);
        AppRun.runUntil(2000, () -> media.findViewHolderForAdapterPosition(0) != null);
        media.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(send).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());

        // the system picker hands back one photo
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick.intent).setup().get();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        shadowOf(send).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(2, media.getAdapter().getItemCount());

        ((EditText) send.findViewById(R.id.content_edit)).setText("周末一起洗车");
        send.findViewById(R.id.title_send_tv).performClick();
        assertTrue(AppRun.runUntil(5000, send::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        Topic posted = ApiProvider.createForumRepository().getTopics("F1", 1, 10).toBlocking().first().get(0);
        assertEquals("周末一起洗车", posted.getContentJson());
        assertEquals(1, posted.getTopicImage().size());
    }
}
