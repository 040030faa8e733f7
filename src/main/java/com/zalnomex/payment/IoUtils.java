package com.zalnomex.payment;

import java.io.Closeable;

/**
 * Closes streams and Realm instances, ignoring nulls and failures.
 */
public final class IoUtils {

    private IoUtils() {
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                Logger2.log(e);
            }
        }
    }
}
