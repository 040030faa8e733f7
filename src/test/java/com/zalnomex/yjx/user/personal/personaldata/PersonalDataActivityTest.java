package com.zalnomex.yjx.user.personal.personaldata;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zalnomex.payment.AccountStore;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.data.user.Account;
import com.zalnomex.yjx.user.UserRun;
import com.zalnomex.yjx.user.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalDataActivityTest {
    private ActivityController<PersonalDataActivity> controller;
    private PersonalDataActivity profile;

    @Before
    public void setUp() {
        UserRun.login();
        controller = Robolectric.buildActivity(PersonalDataActivity.class).setup();
        profile = controller.get();
    }

    private String shown(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    /** The screen that the profile started for a result, as Android would start it. */
    private <T extends Activity> T started(Class<T> type) {
        ShadowActivity.IntentForResult next = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, next.intent).setup().get();
    }

    /** Waits for the screen to finish, then hands its result back to the profile, which resumes. */
    private void returnFrom(Activity screen) {
        assertTrue(AppRun.runUntil(5000, screen::isFinishing));
        controller.pause();
        shadowOf(profile).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        controller.resume();
    }

    @Test
    public void nicknameSexAndCityAreSavedOnTheServer() {
        profile.findViewById(R.id.layout_nickname).performClick();
        NickNameActivity nickname = started(NickNameActivity.class);
        TextView field = nickname.findViewById(R.id.et_nickname);
        field.setText("老王😀!");
        assertEquals("", field.getText().toString());
        field.setText("老王");
        nickname.findViewById(R.id.iv_title_right).performClick();
        returnFrom(nickname);
        assertEquals("老王", shown(R.id.tv_nickname));

        profile.findViewById(R.id.layout_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_woman).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_finish).performClick();
        assertTrue(AppRun.runUntil(5000, () -> "女".equals(shown(R.id.tv_sex))));

        profile.findViewById(R.id.layout_area).performClick();
        UserCityActivity city = started(UserCityActivity.class);
        ExpandableListView cities = city.findViewById(R.id.rv_city);
        assertTrue(AppRun.runUntil(5000, () -> cities.getChildCount() > 2));
        assertEquals("宝鸡市", ((TextView) cities.getChildAt(2)).getText().toString());
        cities.getChildAt(2).performClick();
        returnFrom(city);
        assertEquals("宝鸡市", shown(R.id.tv_area));

        UserRun.login();
        assertEquals("老王", AccountStore.getInstance().getAccount().getNickName());
        assertEquals(0, AccountStore.getInstance().getAccount().getUser().getSex());
        assertEquals("宝鸡市", AccountStore.getInstance().getAccount().getUser().getAddress());
    }

    @Test
    public void portraitFromTheAlbumIsCroppedAndUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(profile.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        profile.findViewById(R.id.layout_headPortrait).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals("android.intent.action.PICK", pick.intent.getAction());
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new android.content.Intent().setData(Uri.fromFile(photo)));

        CropActivity crop = started(CropActivity.class);
        crop.findViewById(R.id.crop_act_save_fab).performClick();
        returnFrom(crop);
        // a square picture is cropped whole: the picture still shown was not recycled with the cut
        View shown = crop.findViewById(R.id.weixin_act_ucrop);
        shown.draw(new Canvas(Bitmap.createBitmap(Math.max(1, shown.getWidth()), Math.max(1, shown.getHeight()), Bitmap.Config.ARGB_8888)));
        String url = AccountStore.getInstance().getAccount().getHeaderImage();
        assertEquals(url, shadowOf(crop).getResultIntent().getStringExtra("PORTRAITURL"));
        try (InputStream in = new URL(url).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            assertEquals(uploaded.getWidth(), uploaded.getHeight());
        }
    }

    @Test
    public void anExpiredLoginAsksToLogInAgain() {
        Account account = AccountStore.getInstance().getAccount();
        account.setTk("expired");
        AccountStore.getInstance().save(account);
        profile.findViewById(R.id.layout_nickname).performClick();
        NickNameActivity nickname = started(NickNameActivity.class);
        nickname.findViewById(R.id.iv_title_right).performClick();
        assertTrue(AppRun.runUntil(5000, () -> nickname.getString(R.string.token_error).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppRun.startedNames(100).contains(LoginActivity.class.getName()));
        assertNull(AccountStore.getInstance().getAccount());
    }
}
