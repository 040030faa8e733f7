package com.zalnomex.payment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Size and clearing of the app's cache directories, and reading a stream to text.
 */
public final class CacheUtils {

    private CacheUtils() {
    }

    /**
     * The total size of the directories (null ones are skipped), formatted like "1.5MB".
     */
    public static Observable<String> getCacheSize(final File... dirs) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                long size = 0;
                for (File dir : dirs) {
                    size += sizeOf(dir);
                }
                return formatSize(size);
            }
        });
    }

    /**
     * Deletes the contents of the directories; emits true when everything was deleted.
     */
    public static Observable<Boolean> deleteCache(final File... dirs) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                boolean deleted = true;
                for (File dir : dirs) {
                    File[] children = dir == null ? null : dir.listFiles();
                    if (children != null) {
                        for (File child : children) {
                            deleted &= delete(child);
                        }
                    }
                }
                return deleted;
            }
        });
    }

    /**
     * Reads the stream to its end as UTF-8 and closes it.
     */
    public static String readToString(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024f);
        } else if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", bytes / (1024f * 1024));
        }
        return String.format(Locale.US, "%.1fGB", bytes / (1024f * 1024 * 1024));
    }
}
