package com.zalnomex.payment;

import java.io.Closeable;

import io.realm.Realm;

/**
 * Closes streams and Realm instances, ignoring nulls and failures.
 */
public final class IoUtils {

    private IoUtils() {
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    /**
     * A write transaction still open (a copy or delete failed inside it) is cancelled first.
     */
    public static void close(Realm realm) {
        if (realm != null && realm.isInTransaction()) {
            realm.cancelTransaction();
        }
        closeQuietly(realm);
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
