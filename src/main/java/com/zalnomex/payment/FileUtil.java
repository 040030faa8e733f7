/*
 * Static helpers for the logger's files. They build the log directory and the per-day log file
 * path from Logger2's config and check free space. They also delete files: all of them, those
 * whose names contain a pattern, or those whose name parses to a date older than a limit. The
 * daily file name is the date in DATE_PATTERN plus the suffix, and isExpired parses that same
 * pattern back.
 */
package com.zalnomex.payment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FileUtil {

    public static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String TAG = "FileUtil";

    private FileUtil() {
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static File getLogFile() {
        LogConfig config = Logger2.getConfig();
        // The name is today's date as yyyy-MM-dd followed by the configured suffix. It is null
        // when there is no config.
        return null == config ? null : new File(getLogDirectory(), getCurrentDate() + config.getFileSuffix());
    }

    private static String getCurrentDate() {
        // A new formatter is built on each call, so no SimpleDateFormat, which is not thread-safe,
        // is shared. The fixed locale keeps the output the same on any device.
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN, Locale.CHINA);
        return dateFormat.format(new Date());
    }

    /**
     * An empty configured directory falls back to the external storage root. namePrefix is always
     * added as a subfolder.
     */
    public static File getLogDirectory() {
        LogConfig config = Logger2.getConfig();
        if (null == config) return null;
        String path = config.getLogDirectory();

        if (null == path || path.length() == 0) {
            path = getExternalStoragePath();
        }
        return new File(path, config.getNamePrefix());
    }

    @SuppressLint("NewApi")
    public static boolean hasEnoughSpace(File path, long needSpace) {
        boolean result = true;
        try {
            StatFs statFs = new StatFs(path.getPath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                long avaliableSpace = statFs.getAvailableBytes();
                result = avaliableSpace >= needSpace;
            } else {
                // Casting before the multiply makes blocks times block size use long math, so
                // large volumes do not overflow int.
                long avaliableSpace = (long) statFs.getAvailableBlocks() * statFs.getBlockSize();
                result = avaliableSpace >= needSpace;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            result = false;
        }

        return result;
    }

    /**
     * Deletes direct children only. A non-empty subdirectory fails to delete without any error.
     */
    public static void clearDirectory(File directory) {
        if (directory == null || !directory.isDirectory()) return;
        File[] files = directory.listFiles();
        if (files == null || files.length == 0) return;
        for (File f : files) {
            f.delete();
        }
    }

    /**
     * maxDays of zero or less turns off age-based deletion.
     */
    public static void deleteOldFiles(File directory, int maxDays) {
        if (directory == null || !directory.isDirectory() || maxDays <= 0) {
            return;
        }
        File[] files = directory.listFiles();
        if (files == null || files.length == 0) return;

        for (File f : files) {
            String name = f.getName();
            if (isExpired(name, maxDays)) f.delete();
        }
    }

    /**
     * A null or empty pattern deletes every entry. It returns true whenever the directory had
     * entries, even if some deletes failed.
     */
    public static boolean deleteMatching(File directory, String pattern) {
        boolean result = false;
        if (directory != null && directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null && files.length != 0) {
                for (File f : files) {
                    String name = f.getName();
                    if (TextUtils.isEmpty(pattern) || name.contains(pattern)) {
                        f.delete();
                    }
                }
                result = true;
            }
        }
        return result;
    }

    /**
     * The cutoff is the current moment minus maxDays days. Example: with maxDays 7, a file whose
     * name parses to a date eight days ago is before the cutoff and is deleted.
     */
    private static boolean isExpired(String fileName, int maxDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1 * maxDays);
        Date expired = calendar.getTime();
        Date fileDate = new Date(DateUtils.parseTime(fileName, DATE_PATTERN, false));
        return fileDate.before(expired);
    }
}
