package com.zalnomex.payment;

import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.lce.view.ErrorView;
import com.zalnomex.yjx.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RnHomeActivityTest {

    @Test
    public void showsTheErrorOfTheUnloadedBundleAndItsButtonClosesTheScreen() {
        AppRun.backend();
        ActivityController<RnHomeActivity> controller = Robolectric.buildActivity(RnHomeActivity.class,
                RnHomeActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        RnHomeActivity activity = controller.get();
        ErrorView errorView = (ErrorView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.report_error), ((TextView) errorView.getChildAt(1)).getText().toString());

        errorView.getChildAt(2).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
