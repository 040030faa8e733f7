/*
 * Makes this object the thread default uncaught-exception handler. On a crash it calls an optional
 * listener, then an optional custom handler, then the handler that was the default before install.
 * Setting or clearing the custom handler goes through install, so the object stays installed.
 */
package com.zalnomex.payment;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler customHandler;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private CrashListener crashListener;

    public void setCrashListener(CrashListener crashListener) {
        this.crashListener = crashListener;
    }

    public CrashHandler() {
    }

    /**
     * Only the listener and the captured earlier default run after this.
     */
    public void clearCustomHandler() {
        this.install((Thread.UncaughtExceptionHandler) null);
    }

    /**
     * Each call captures the current default, unless the current default is this object itself, in
     * which case the previously captured default is kept.
     */
    public void install(Thread.UncaughtExceptionHandler handler) {
        this.customHandler = handler;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Stops the captured default from pointing at this object, which would make
        // uncaughtException call itself without end.
        if (current != this) {
            defaultHandler = current;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (crashListener != null) {
            crashListener.onCrash(t, e);
        }
        if (customHandler != null) {
            customHandler.uncaughtException(t, e);
        }
        // Runs last, so the crash handling that was in place before install still happens after
        // the listener and custom handler.
        defaultHandler.uncaughtException(t, e);
    }

    public interface CrashListener {
        void onCrash(Thread t, Throwable e);
    }
}
