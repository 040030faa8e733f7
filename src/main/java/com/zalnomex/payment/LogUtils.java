package com.zalnomex.payment;

import com.almevio.xlog.print.LogLevel;

import java.io.Closeable;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log line formatting and stream closing for the file logger.
 */
public final class LogUtils {

    private LogUtils() {
    }

    /**
     * "yyyy-MM-dd HH:mm:ss.SSS LEVEL/tag: msg", followed by the stack trace when t is given.
     */
    public static String formatLog(String msg, String tag, Throwable t, int logLevel) {
        StringBuilder sb = new StringBuilder();
        sb.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date()))
                .append(' ').append(LogLevel.levelName(logLevel))
                .append('/').append(tag).append(": ").append(msg);
        if (t != null) {
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            sb.append('\n').append(sw);
        }
        return sb.toString();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
