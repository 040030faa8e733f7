package com.zalnomex.yjx.car_server.bind.car;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_server.CarLogin;
import com.zalnomex.yjx.car_server.ImageActivity;
import com.zalnomex.yjx.car_server.bind.car.model.CarModelActivity;
import com.zalnomex.yjx.car_server.illegal.CarIllegalActivity;
import com.zalnomex.yjx.data.user.UserCar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindCarActivityTest {

    @Before
    public void setUp() {
        CarLogin.demoUser();
    }

    @Test
    public void pickedModelIsBoundThenItsViolationsOpen() {
        BindCarActivity activity = Robolectric.buildActivity(BindCarActivity.class,
                BindCarActivity.newIntent(RuntimeEnvironment.getApplication(), BindCarActivity.TYPE_QUERY)).setup().get();
        activity.findViewById(R.id.car_model).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        AppRun.started(100);
        assertEquals(CarModelActivity.class.getName(), pick.getComponent().getClassName());

        CarModelActivity picker = Robolectric.buildActivity(CarModelActivity.class, pick).setup().get();
        RecyclerView series = picker.findViewById(R.id.car_model_list2).findViewById(R.id.recycler_view);
        CarLogin.clickRow(picker.findViewById(R.id.car_model_list).findViewById(R.id.recycler_view), 0);
        assertTrue(AppRun.runUntil(5000, () -> series.getAdapter().getItemCount() == 2));
        CarLogin.clickRow(picker.findViewById(R.id.car_model_list).findViewById(R.id.recycler_view), 1);
        assertTrue(AppRun.runUntil(5000, () -> series.getAdapter().getItemCount() == 1));
        CarLogin.clickRow(picker.findViewById(R.id.car_model_list2).findViewById(R.id.recycler_view), 0);
        AppRun.runUntil(3000, () -> picker.findViewById(R.id.car_model_frame).findViewById(R.id.recycler_view) != null);
        CarLogin.clickRow(picker.findViewById(R.id.car_model_frame).findViewById(R.id.recycler_view), 0);
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("230TURBO", ((TextView) activity.findViewById(R.id.car_model)).getText().toString());

        ((EditText) activity.findViewById(R.id.plate_input)).setText("a88888");
        ((EditText) activity.findViewById(R.id.engine_input)).setText("E88888");
        activity.findViewById(R.id.bind_car_bt).performClick();
        Intent illegal = AppRun.started(5000).get(0);
        assertEquals(CarIllegalActivity.class.getName(), illegal.getComponent().getClassName());
        UserCar car = illegal.getParcelableExtra("user_car");
        assertEquals("陕A88888", car.getPlateNumber());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatedPickerStillPicksAModel() {
        ActivityController<CarModelActivity> controller = Robolectric.buildActivity(CarModelActivity.class,
                CarModelActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        CarModelActivity picker = controller.recreate().get(); // a rotation
        RecyclerView series = picker.findViewById(R.id.car_model_list2).findViewById(R.id.recycler_view);
        CarLogin.clickRow(picker.findViewById(R.id.car_model_list).findViewById(R.id.recycler_view), 1);
        assertTrue(AppRun.runUntil(5000, () -> series.getAdapter().getItemCount() == 1));
        CarLogin.clickRow(series, 0);
        CarLogin.clickRow(picker.findViewById(R.id.car_model_frame).findViewById(R.id.recycler_view), 0);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void queryOnlyOpensTheViolationsOfTheCar() {
        BindCarActivity activity = Robolectric.buildActivity(BindCarActivity.class,
                BindCarActivity.newIntent(RuntimeEnvironment.getApplication(), BindCarActivity.TYPE_QUERY)).setup().get();
        ((EditText) activity.findViewById(R.id.plate_input)).setText("A12345");
        ((EditText) activity.findViewById(R.id.engine_input)).setText("E12345");
        activity.findViewById(R.id.query_car_bt).performClick();
        Intent illegal = AppRun.started(5000).get(0);
        assertEquals(CarIllegalActivity.class.getName(), illegal.getComponent().getClassName());
        assertEquals("陕A12345", ((UserCar) illegal.getParcelableExtra("user_car")).getPlateNumber());
    }

    @Test
    public void wrongInputShowsItsMessage() {
        BindCarActivity activity = Robolectric.buildActivity(BindCarActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.plate_input)).setText("A1");
        activity.findViewById(R.id.bind_car_bt).performClick();
        AppRun.runUntil(500, () -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.error_engine_number_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.started(300).isEmpty());
    }

    @Test
    public void sampleImageShowsFullScreenAndATapClosesIt() {
        BindCarActivity activity = Robolectric.buildActivity(BindCarActivity.class).setup().get();
        activity.findViewById(R.id.question).performClick();
        ImageActivity sample = Robolectric.buildActivity(ImageActivity.class, AppRun.started(1000).get(0)).setup().get();
        ImageView image = sample.findViewById(R.id.image);
        assertEquals(R.mipmap.ic_sample_engine_number, shadowOf(image.getDrawable()).getCreatedFromResId());
        image.performClick();
        assertTrue(sample.isFinishing());

        // a picture by URL, as ActivityLauncher.openImageUrl opens it (nothing in the program calls it)
        ActivityLauncher.openImageUrl(activity, System.getProperty("yjx.backend") + "/img/banner-1.png");
        ImageView loaded = Robolectric.buildActivity(ImageActivity.class, AppRun.started(1000).get(0)).setup().get().findViewById(R.id.image);
        assertTrue(AppRun.runUntil(5000, () -> loaded.getDrawable() != null));
    }
}
