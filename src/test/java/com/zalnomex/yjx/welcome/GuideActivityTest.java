package com.zalnomex.yjx.welcome;

import android.support.v4.view.ViewPager;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.home.MainActivity;
import com.zalnomex.yjx.util.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void startButtonStoresTheGuideAsSeenAndOpensHome() {
        PreferenceStore.getInstance().putBoolean("isShowGuide", true);
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_page);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        AppRun.runUntil(100, () -> false);

        activity.findViewById(R.id.start).performClick();
        assertFalse(PreferenceStore.getInstance().getBoolean("isShowGuide", true));
        assertEquals(Collections.singletonList(MainActivity.class.getName()), AppRun.startedNames(200));
        assertTrue(activity.isFinishing());
    }
}
