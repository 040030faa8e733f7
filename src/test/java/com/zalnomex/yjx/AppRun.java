package com.zalnomex.yjx;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;

import stub.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the backend stand-in on this machine, and time running on for the app. */
public final class AppRun {
    private AppRun() {
    }

    /** Starts the backend stand-in once for the test JVM and points the app's clients at it. */
    public static void backend() {
        if (System.getProperty("yjx.backend") == null) {
            try {
                System.setProperty("yjx.backend", BackendServer.start().url().replaceAll("/$", ""));
            } catch (IOException e) {
                throw new IllegalStateException(e);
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

    /** The next activity that the app started, waiting up to ms for it. */
    public static Intent nextStarted(long ms) {
        Intent[] next = new Intent[1];
        runUntil(ms, () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
