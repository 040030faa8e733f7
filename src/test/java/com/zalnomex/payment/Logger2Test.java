package com.zalnomex.payment;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Logger2 with the config that the app's start gives it: logcat from xlog's debug level up. */
@RunWith(RobolectricTestRunner.class)
public class Logger2Test {

    @Test
    public void linesReachLogcatFromTheConfiguredLevelUp() {
        ShadowLog.clear();
        Logger2.verbose("below the level");
        Logger2.w("fuel %d", 3);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("YJX");
        assertEquals(1, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("fuel 3", logs.get(0).msg);
    }
}
