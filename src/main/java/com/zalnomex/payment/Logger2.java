package com.zalnomex.payment;

import android.util.Log;

import com.almevio.xlog.print.LogLevel;

/**
 * The app's logging facade. Lines go to logcat from the config's console level up and to the day's
 * log file (FileLogHelper) from its file level up; without a config nothing is written. Messages
 * with arguments are formatted with String.format. Levels are those of the xlog module (LogLevel).
 */
public final class Logger2 {

    public static final int LEVEL_VERBOSE = LogLevel.LEVEL_VERBOSE;
    public static final int LEVEL_DEBUG = LogLevel.LEVEL_DEBUG;
    public static final int LEVEL_INFO = LogLevel.LEVEL_INFO;
    public static final int LEVEL_WARN = LogLevel.LEVEL_WARN;
    public static final int LEVEL_ERROR = LogLevel.LEVEL_ERROR;

    private static final String TAG = "YJX";

    private static volatile LogConfig config;

    private Logger2() {
    }

    public static void init(LogConfig logConfig) {
        config = logConfig;
    }

    public static LogConfig getConfig() {
        return config;
    }

    // ---- debug
    public static void d(String msg, Object... args) { write(LEVEL_DEBUG, null, msg, args); }
    public static void debug(String msg, Object... args) { write(LEVEL_DEBUG, null, msg, args); }
    public static void logDebug(String msg, Object... args) { write(LEVEL_DEBUG, null, msg, args); }
    public static void logFormat(String msg, Object... args) { write(LEVEL_DEBUG, null, msg, args); }
    public static void log(String msg, Object... args) { write(LEVEL_DEBUG, null, msg, args); }
    public static void log(String msg, Throwable t, Object... args) { write(LEVEL_ERROR, t, msg, args); }
    public static void log(Throwable t) { write(LEVEL_ERROR, t, null); }
    public static void verbose(String msg, Object... args) { write(LEVEL_VERBOSE, null, msg, args); }
    public static void verboseThrowable(Throwable t) { write(LEVEL_VERBOSE, t, null); }

    // ---- info
    public static void i(String msg, Object... args) { write(LEVEL_INFO, null, msg, args); }
    public static void info(String msg, Object... args) { write(LEVEL_INFO, null, msg, args); }
    public static void logInfo(String msg, Object... args) { write(LEVEL_INFO, null, msg, args); }
    public static void logMessage(String msg, Object... args) { write(LEVEL_INFO, null, msg, args); }

    // ---- warn
    public static void w(String msg, Object... args) { write(LEVEL_WARN, null, msg, args); }
    public static void warn(String msg, Object... args) { write(LEVEL_WARN, null, msg, args); }
    public static void logWarning(String msg, Object... args) { write(LEVEL_WARN, null, msg, args); }

    // ---- error
    public static void e(String msg, Object... args) { write(LEVEL_ERROR, null, msg, args); }
    public static void e(String msg, Throwable t, Object... args) { write(LEVEL_ERROR, t, msg, args); }
    public static void e(Throwable t) { write(LEVEL_ERROR, t, null); }
    public static void error(String msg, Object... args) { write(LEVEL_ERROR, null, msg, args); }
    public static void error(String msg, Throwable t, Object... args) { write(LEVEL_ERROR, t, msg, args); }
    public static void error(Throwable t) { write(LEVEL_ERROR, t, null); }
    public static void logError(String msg, Object... args) { write(LEVEL_ERROR, null, msg, args); }
    public static void logError(Throwable t) { write(LEVEL_ERROR, t, null); }
    public static void logErrorMessage(String msg, Object... args) { write(LEVEL_ERROR, null, msg, args); }
    public static void logException(Throwable t) { write(LEVEL_ERROR, t, null); }

    private static void write(int level, Throwable t, String msg, Object... args) {
        LogConfig cfg = config;
        if (cfg == null || !cfg.isEnable()) {
            return;
        }
        String text = msg;
        if (msg != null && args != null && args.length > 0) {
            try {
                text = String.format(msg, args);
            } catch (RuntimeException e) {
                text = msg;
            }
        }
        if (text == null) {
            text = t == null ? "null" : String.valueOf(t.getMessage());
        }
        if (level >= cfg.getConsoleLevel()) {
            switch (level) {
                case LEVEL_VERBOSE: Log.v(TAG, text, t); break;
                case LEVEL_DEBUG: Log.d(TAG, text, t); break;
                case LEVEL_INFO: Log.i(TAG, text, t); break;
                case LEVEL_WARN: Log.w(TAG, text, t); break;
                default: Log.e(TAG, text, t); break;
            }
        }
        if (level >= cfg.getFileLevel()) {
            FileLogHelper.getInstance().log(TAG, t, text, level);
        }
    }
}
