package com.misarel.everisk.loaderUtils;

import com.misarel.andJni.JniLib1512723589;

public class Logger2 {
    public static final String DEFAULT_TAG = "EveriskLog-Loader";
    /**
     * The default level is 6 and is visible to subclasses.
     */
    protected static int level = 6;

    /**
     * Logs under DEFAULT_TAG at the given priority.
     */
    public static int log(int priority, String msg) {
        return logWithTag(priority, DEFAULT_TAG, msg);
    }

    public static int logWithTag(int priority, String tag, String msg) {
        return JniLib1512723589.cI(new Object[]{priority, tag, msg, 54});
    }

    public static int info(String msg) {
        return JniLib1512723589.cI(new Object[]{msg, 52});
    }

    public static int infoWithTag(String tag, String msg) {
        return JniLib1512723589.cI(new Object[]{tag, msg, 53});
    }

    public static int infoThrowable(Throwable tr) {
        return JniLib1512723589.cI(new Object[]{tr, 59});
    }

    private static String getTag() {
        return (String) JniLib1512723589.cL(new Object[]{51});
    }

    public static int verbose(String msg) {
        return JniLib1512723589.cI(new Object[]{msg, 46});
    }

    public static int verboseWithTag(String tag, String msg) {
        return JniLib1512723589.cI(new Object[]{tag, msg, 47});
    }

    public static int verboseThrowable(Throwable tr) {
        return JniLib1512723589.cI(new Object[]{tr, 50});
    }

    public static int warn(String msg) {
        return JniLib1512723589.cI(new Object[]{msg, 55});
    }

    public static int warnWithTag(String tag, String msg) {
        return JniLib1512723589.cI(new Object[]{tag, msg, 56});
    }

    public static int error(String msg) {
        return JniLib1512723589.cI(new Object[]{msg, 57});
    }

    public static int errorWithTag(String tag, String msg) {
        return JniLib1512723589.cI(new Object[]{tag, msg, 58});
    }

    public static int debug(String msg) {
        return JniLib1512723589.cI(new Object[]{msg, 48});
    }

    public static int debugWithTag(String tag, String msg) {
        return JniLib1512723589.cI(new Object[]{tag, msg, 49});
    }

    /**
     * Builds one tab-indented "at" line per frame, each ending in CRLF. It includes only the
     * throwable's own frames, not the cause chain. A trace with no frames returns an empty string.
     */
    public static String getStackTraceString(Throwable tr) {
        String ret = "";
        StackTraceElement[] strace = tr.getStackTrace();
        for(StackTraceElement s : strace) {
            ret += "\tat " + s + "\r\n";
        }
        return ret;
    }
}
