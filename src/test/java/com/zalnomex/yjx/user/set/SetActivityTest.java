package com.zalnomex.yjx.user.set;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.zalnomex.payment.AccountStore;
import com.zalnomex.payment.FileUtil;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.home.MainActivity;
import com.zalnomex.yjx.user.UserRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void clearsTheCacheOpensAboutAndTheMarketAndLogsOut() {
        UserRun.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigator_my).performClick();
        assertTrue(AppRun.runUntil(3000, () -> !text(main, R.id.tv_nickname).equals("登录/注册")));
        AppRun.popAdOpened(3000);
        AppRun.started(300);

        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.layout_cache_clear).performClick();
        assertTrue(AppRun.runUntil(5000, () -> text(set, R.id.tv_cache_size).equals("0B")));
        set.findViewById(R.id.layout_above).performClick();
        AppRun.runUntil(100, () -> false);
        set.findViewById(R.id.layout_praise).performClick();
        List<Intent> started = AppRun.started(500);
        assertEquals(AboutActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(Uri.parse("market://details?id=com.zalnomex.yjx"), started.get(1).getData());

        assertEquals("退出登录", text(set, R.id.btn_login));
        set.findViewById(R.id.btn_login).performClick();
        assertTrue(AppRun.runUntil(5000, () -> text(set, R.id.btn_login).equals("登录")));
        assertNull(AccountStore.getInstance().getAccount());
        assertEquals("登录/注册", text(main, R.id.tv_nickname));
    }

    @Test
    public void aboutShowsTheVersionDialsAndSendsTheLog() throws Exception {
        File log = FileUtil.getLogFile();
        log.getParentFile().mkdirs();
        log.createNewFile();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(text(about, R.id.app_version).matches("\\S+ \\d+\\.\\d+\\.\\d+"));
        about.findViewById(R.id.service_no).performClick();
        AppRun.runUntil(100, () -> false);
        about.findViewById(R.id.send_log).performClick();
        List<Intent> started = AppRun.started(300);
        assertEquals(Uri.parse("tel:" + about.getString(R.string.service_no)), started.get(0).getData());
        Intent send = started.get(1).getParcelableExtra(Intent.EXTRA_INTENT);
        Uri sent = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.zalnomex.yjx.fileprovider", sent.getAuthority());
        assertTrue(sent.getPath().endsWith(log.getName()));
    }
}
