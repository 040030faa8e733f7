/*
 * Picks a cache directory under external storage, or under the data directory when no external
 * root is reported, and records it in CacheConstants.defaultSdcardPath. It then creates that
 * directory if it is missing and deletes files in it. Callers reach this through initCache, which
 * only runs cleanCache.
 */
package com.zalnomex.payment;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class CacheCleaner {

    /**
     * Orders files by modification time, oldest first; for example, times 500 and 900 give -1, so
     * the 500 file sorts ahead.
     */
    private static class LastModifiedComparator implements Comparator {
        @Override
        public int compare(Object first, Object second) {
            return compareLastModified((File) first, (File) second);
        }

        public int compareLastModified(File first, File second) {
            if (first.lastModified() > second.lastModified()) {
                return 1;
            }
            return first.lastModified() == second.lastModified() ? 0 : -1;
        }
    }

    public static void initCache() {
        cleanCache();
    }

    /**
     * The path must be stored in defaultSdcardPath before deleteOldFiles runs, because that field
     * is the directory it is handed. mkdir creates only the final level, so the storage root has
     * to exist already.
     */
    public static void cleanCache() {
        boolean hasExternalStorage = false;
        if (Environment.getExternalStorageDirectory() != null && !TextUtils.isEmpty(Environment.getExternalStorageDirectory().getPath())) {
            hasExternalStorage = true;
        }
        if (hasExternalStorage) {
            CacheConstants.defaultSdcardPath = Environment.getExternalStorageDirectory().getPath() + File.separator + CacheConstants.CACHE_DIR_NAME + File.separator;
        } else {
            CacheConstants.defaultSdcardPath = Environment.getDataDirectory().getPath() + File.separator + CacheConstants.CACHE_DIR_NAME + File.separator;
        }
        File file = new File(CacheConstants.defaultSdcardPath);
        if (!file.exists()) {
            file.mkdir();
        }
        // Any exception from listing or deleting is logged and swallowed, so a failed clean never
        // stops the caller.
        try {
            deleteOldFiles(CacheConstants.defaultSdcardPath);
        } catch (Exception e) {
            SdkLog.error(e.toString());
        }
    }

    private static void deleteOldFiles(String dirPath) {
        File[] listFiles = new File(dirPath).listFiles();
        // listFiles returns null for a missing or unreadable directory, and an empty array needs
        // no work; both cases leave the directory untouched.
        if (listFiles != null && listFiles.length != 0) {
            // Total size is summed in a long, so large directories do not overflow.
            long totalSize = 0;
            for (int i = 0; i < listFiles.length; i++) {
                totalSize = totalSize + listFiles[i].length();
            }
            if (totalSize > 0 || CacheConstants.MIN_FREE_MB > getFreeSpaceMb()) {
                int length = listFiles.length;
                Arrays.sort(listFiles, new LastModifiedComparator());
                for (int i = 0; i < length; i++) {
                    listFiles[i].delete();
                }
            }
        }
    }

    /**
     * Multiplies block size by available blocks in double arithmetic, then truncates to whole
     * megabytes; for example, 4096-byte blocks with 25600 free give 104857600 bytes, which is 100.
     */
    private static int getFreeSpaceMb() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        double availableBlocks = statFs.getAvailableBlocks();
        return (int) ((statFs.getBlockSize() * availableBlocks) / CacheConstants.BYTES_PER_MB);
    }
}
