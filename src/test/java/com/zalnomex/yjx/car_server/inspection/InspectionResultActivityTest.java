package com.zalnomex.yjx.car_server.inspection;

import android.app.Activity;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.data.car_server.InspectionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InspectionResultActivityTest {

    @Test
    public void confirmRunsTheCallersActionAfterTheResultPageIsRecreated() {
        AtomicBoolean confirmed = new AtomicBoolean();
        InspectionResultActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), new InspectionResult("预约结果",
                R.mipmap.left, "预约成功", "请按时到站", "确定"), v -> confirmed.set(true));
        ActivityController<InspectionResultActivity> page = Robolectric.buildActivity(InspectionResultActivity.class,
                AppRun.started(5000).get(0)).setup();
        page.recreate();
        page.get().findViewById(R.id.confirm).performClick();
        assertTrue(confirmed.get());
        assertTrue(page.get().isFinishing());
    }
}
