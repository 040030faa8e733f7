/*
 * Defines six log priorities as byte constants, ordered from verbose at 0 to wtf at 5, and maps
 * each one to the short label used in output.
 */
package com.almevio.xlog.print;

/**
 * 日志等级
 */

public class LogLevel {

    /** 日志等级：verbose(0) */
    public static final byte LEVEL_VERBOSE = 0;
    /** 日志等级：debug(1) */
    public static final byte LEVEL_DEBUG   = 1;
    /** 日志等级：info(2) */
    public static final byte LEVEL_INFO    = 2;
    public static final byte LEVEL_WARN    = 3;
    public static final byte LEVEL_ERROR   = 4;
    public static final byte LEVEL_WTF     = 5;

    /**
     * Any unknown value, such as 6 or -1, falls back to "D" and so prints like debug. Only level 5
     * gets a label longer than one letter.
     */
    public static String levelName(int level) {
        switch (level) {
            case LEVEL_VERBOSE:
                return "V";
            case LEVEL_DEBUG:
                return "D";
            case LEVEL_INFO:
                return "I";
            case LEVEL_WARN:
                return "W";
            case LEVEL_ERROR:
                return "E";
            case LEVEL_WTF:
                return "WTF";
            default:
                return "D";
        }
    }

    private LogLevel() {
    }
}
