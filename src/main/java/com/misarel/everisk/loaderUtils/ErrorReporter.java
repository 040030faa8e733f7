package com.misarel.everisk.loaderUtils;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the loader's errors (code and message) and logs each one under Logger2's tag.
 */
public final class ErrorReporter {
    private static final List<ErrorInfo> errors = new ArrayList<ErrorInfo>();

    public static synchronized void report(int code, String message) {
        errors.add(new ErrorInfo(code, message));
        Log.e(Logger2.DEFAULT_TAG, "error " + code + ": " + message);
    }

    /** The errors reported so far, oldest first. */
    public static synchronized List<ErrorInfo> getErrors() {
        return new ArrayList<ErrorInfo>(errors);
    }
}
