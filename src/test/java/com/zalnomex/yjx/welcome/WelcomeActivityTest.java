package com.zalnomex.yjx.welcome;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_life.WebStoreActivity;
import com.zalnomex.yjx.home.MainActivity;
import com.zalnomex.yjx.user.message.MessageActivity;
import com.zalnomex.yjx.util.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() {
        AppRun.backend();
    }

    private static void firstRun(boolean consented, boolean guideSeen) {
        PreferenceStore.getInstance().putBoolean("isShowPrivacyProtocol", consented);
        PreferenceStore.getInstance().putBoolean("isShowGuide", !guideSeen);
    }

    @Test
    public void firstRunAsksConsentThenCountsDownIntoTheGuide() {
        firstRun(false, false);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.dialog_positive).performClick();
        TextView skip = activity.findViewById(R.id.skip_tv);
        assertTrue(AppRun.runUntil(2000, () -> skip.getText().toString().contains("3")));
        assertEquals(Collections.singletonList(GuideActivity.class.getName()), AppRun.startedNames(6000));
        assertTrue(PreferenceStore.getInstance().getBoolean("isShowPrivacyProtocol", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyLinkOpensTheProtocol() {
        firstRun(false, false);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message);
        Spanned text = (Spanned) message.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(message);
        assertEquals(Collections.singletonList(PrivacyProtocolActivity.class.getName()), AppRun.startedNames(500));
    }

    @Test
    public void skipOpensHomeOnceTheGuideWasSeen() {
        firstRun(true, true);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        activity.findViewById(R.id.skip_tv).performClick();
        List<Intent> started = AppRun.started(500);
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(1, started.get(0).getIntExtra("index", 0));
        activity.findViewById(R.id.skip_tv).performClick();
        assertTrue(AppRun.started(200).isEmpty());
    }

    @Test
    public void splashAdFromTheServerOpensItsLink() {
        firstRun(true, true);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(AppRun.runUntil(3000, () -> activity.findViewById(R.id.ad_img).hasOnClickListeners()));
        activity.findViewById(R.id.ad_img).performClick();
        List<Intent> started = AppRun.started(500);
        assertEquals(Arrays.asList(MainActivity.class.getName(), WebStoreActivity.class.getName()),
                Arrays.asList(started.get(0).getComponent().getClassName(), started.get(1).getComponent().getClassName()));
        assertTrue(started.get(1).getStringExtra("url").endsWith("/page/splash"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchCommandOpensItsIntents() {
        firstRun(true, true);
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "yjx://android-app://component=com.zalnomex.yjx%2f.user.message.MessageActivity;end"));
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        activity.findViewById(R.id.skip_tv).performClick();
        assertEquals(Collections.singletonList(MessageActivity.class.getName()), AppRun.startedNames(500));
    }

    @Test
    public void pushNotificationCommandOpensHomeThenMessages() {
        firstRun(true, true);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class,
                WelcomeActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        activity.findViewById(R.id.skip_tv).performClick();
        assertEquals(Arrays.asList(MainActivity.class.getName(), MessageActivity.class.getName()), AppRun.startedNames(500));
    }

    @Test
    public void commandNamingAnotherPackageOpensHomeInstead() {
        firstRun(true, true);
        Intent launch = new Intent().putExtra("external_command",
                "android-app://component=com.example.other%2f.StealActivity;end");
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        activity.findViewById(R.id.skip_tv).performClick();
        assertEquals(Collections.singletonList(MainActivity.class.getName()), AppRun.startedNames(300));
        assertTrue(activity.isFinishing());
    }
}
