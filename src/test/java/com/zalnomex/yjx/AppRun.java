package com.zalnomex.yjx;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import stub.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the backend stand-in on this machine, and time running on for the app. */
public final class AppRun {
    private AppRun() {
    }

    /** Starts the backend stand-in once for the test JVM and points the app's clients at it. */
    public static void backend() {
        try {
            // ButterKnife's click debouncer turns itself on again through a post that a finished test's looper
            // drops: each test starts with clicks enabled.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (System.getProperty("yjx.backend") == null) {
            try {
                System.setProperty("yjx.backend", BackendServer.start().url().replaceAll("/$", ""));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Android's part for media: any source plays as one minute of media, and each service of the manifest
     * that binds is created and handed to bindService.
     */
    @SuppressWarnings("unchecked")
    public static void mediaHost() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (android.content.pm.ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_SERVICES).services) {
            Class<? extends android.app.Service> type = (Class<? extends android.app.Service>) Class.forName(info.name);
            Intent intent = new Intent(app, type);
            android.app.Service service = org.robolectric.Robolectric.buildService(type, intent).create().get();
            android.os.IBinder binder = service.onBind(intent);
            if (binder != null) {
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
            }
        }
    }

    /** Runs the main looper and background work on for ms milliseconds, or until done holds. */
    public static boolean runUntil(long ms, java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return done.getAsBoolean();
    }

    /**
     * Runs on until the pop-up ad that home and the shop screens ask the server for as they open has been
     * started, in this test or an earlier one (it starts once): from then on none starts. False if none did.
     */
    public static boolean popAdOpened(long ms) {
        return runUntil(ms, () -> com.zalnomex.payment.BannerAdCache.getInstance().load() != null);
    }

    /** The activities that the app started, in the order started, waiting up to ms for the first. */
    public static List<Intent> started(long ms) {
        LinkedList<Intent> started = new LinkedList<>();
        runUntil(ms, () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                started.addFirst(next);
            }
            return !started.isEmpty();
        });
        return started;
    }

    /** The class names of the activities that the app started, in order, waiting up to ms for the first. */
    public static List<String> startedNames(long ms) {
        List<String> names = new ArrayList<>();
        for (Intent intent : started(ms)) {
            names.add(intent.getComponent() == null ? String.valueOf(intent) : intent.getComponent().getClassName());
        }
        return names;
    }

    /** A finger's tap at the middle of the view, as the window delivers it, then the main looper idles. */
    public static void fingerTap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
