/*
 * Buffers formatted log lines in memory and appends them to the current day's log file. log
 * formats a line through LogUtils and adds it to the cache under a lock. Once the cache holds 20
 * lines, a flush is queued on a single-thread executor; with justFlush the flush runs at once on
 * the caller's thread. A flush writes the whole cache and clears it under the same lock. The
 * constructor queues old-file cleanup on the executor, so it runs before any queued flush. After
 * close, log returns at once.
 */
package com.zalnomex.payment;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

public class FileLogHelper {

    private static final String TAG = "FileLogHelper";
    /**
     * Flush threshold.
     */
    private static final int MAX_CACHE_SIZE = 20;

    private static FileLogHelper instance = null;

    private List<String> logCache = null;
    /**
     * single thread
     */
    private ExecutorService executor;

    private boolean closed = false;

    private ReentrantLock lock;

    /**
     * Lazy singleton. The constructor is public, so other instances with their own executor and
     * cache can also exist.
     */
    public static FileLogHelper getInstance() {
        if (instance == null) {
            synchronized (FileLogHelper.class) {
                if (instance == null) {
                    instance = new FileLogHelper();
                }
            }
        }
        return instance;
    }

    public FileLogHelper() {
        this.logCache = new ArrayList<>(MAX_CACHE_SIZE);
        this.executor = Executors.newSingleThreadExecutor();
        this.lock = new ReentrantLock();
        // Must come after the executor is created, because the cleanup is submitted to it.
        cleanOldLogs();
    }

    public void log(String tag, Throwable t, String msg, int logLevel) {
        log(tag, t, msg, logLevel, false);
    }

    /**
     * justFlush writes at once on the calling thread, whatever the cache size, and includes the
     * line just added.
     */
    public void log(String tag, Throwable t, String msg, int logLevel, boolean justFlush) {
        if (closed) return;

        String log = LogUtils.formatLog(msg, tag, t, logLevel);
        addToCache(log);

        Runnable flushAction = new Runnable() {
            @Override
            public void run() {
                flushToFile();
            }
        };

        if (justFlush) {
            flushAction.run();
        } else {
            int cacheSize = getCacheSize();
            // Example: 19 lines are cached and a 20th arrives, so size is 20 and a flush is
            // queued. Lines logged before the task runs are written too, because the flush takes
            // the whole cache.
            if (cacheSize >= MAX_CACHE_SIZE) {
                executor.execute(flushAction);
            }
        }
    }

    /**
     * With no usable path the cached lines are dropped, not kept for a later try.
     */
    private void flushToFile() {
        String logPath = getLogFilePath();
        if (logPath == null || logPath.trim().length() <= 0) {
            clearCache();
            return;
        }
        // clearCache in finally takes this lock again. ReentrantLock allows that on the owning
        // thread.
        lock.lock();
        BufferedWriter fileWriter = null;
        try {
            // Opens in append mode, so each flush adds to the same day's file.
            fileWriter = new BufferedWriter(new FileWriter(logPath, true), 1024);
            for (String log : logCache) {
                fileWriter.write(log);
                fileWriter.newLine();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        } finally {
            // Runs before the lock is released, so no line can be added between the write and the
            // clear.
            clearCache();
            lock.unlock();
            // Closing the writer flushes its 1024-char buffer, so some bytes reach disk after the
            // lock is released.
            LogUtils.closeQuietly(fileWriter);
        }
    }

    /**
     * Creates the directory and file if they are missing. Any exception is logged and null is
     * returned, which makes flushToFile drop the cache.
     */
    private String getLogFilePath() {
        String res = null;
        try {
            File f = FileUtil.getLogDirectory();
            if (!f.exists()) {
                f.mkdirs();
            }

            f = FileUtil.getLogFile();
            if (!f.exists()) {
                f.createNewFile();
            }
            res = f.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return res;
    }

    /**
     * closed is set first so that later log calls return before touching the executor or cache.
     */
    public void close() {
        closed = true;

        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }

        executor = null;
        // With closed true, clearCache also sets logCache to null. addToCache and getCacheSize
        // then do nothing.
        clearCache();

        // unlock only succeeds on the thread holding the lock, so it is released only from that
        // thread.
        if (lock.isHeldByCurrentThread()) {
            lock.unlock();
        }
    }

    private void addToCache(String log) {
        if (logCache == null || log == null) return;

        lock.lock();
        try {
            logCache.add(log);
        } finally {
            lock.unlock();
        }
    }

    private void clearCache() {
        lock.lock();
        try {
            if (logCache != null) logCache.clear();
            if (closed) logCache = null;
        } finally {
            lock.unlock();
        }
    }

    private int getCacheSize() {
        if (logCache == null) return 0;
        lock.lock();
        try {
            return logCache.size();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Deletes files older than maxDays, then empties the whole directory when hasEnoughSpace
     * returns false.
     */
    private void cleanOldLogs() {
        // Runs on the executor thread. It does nothing when Logger2 has no config.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                LogConfig config = Logger2.getConfig();
                if (null == config) return;
                File f = FileUtil.getLogDirectory();
                FileUtil.deleteOldFiles(f, config.getMaxDays());
                // maxFileSize is used as the free space, in bytes, required on the filesystem that
                // holds the directory.
                boolean hasSpace = FileUtil.hasEnoughSpace(f, config.getMaxFileSize());
                if (!hasSpace) FileUtil.clearDirectory(f);
            }
        });
    }

}
