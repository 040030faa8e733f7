/*
 * Holds the logger's settings: console and file levels, retention days, a size in bytes, file-name
 * prefix and suffix, directory, enable flag, uncaught handler and file callback. A config can only
 * be made through Builder, since the constructor is package-private. build first fills defaults
 * for values left unset, then copies every field. The Builder constructor needs a Context to set
 * the default prefix and directory. Only getters are exposed, so a built config does not change.
 */
package com.zalnomex.payment;

import android.content.Context;
import android.os.Environment;

import com.almevio.xlog.print.LogLevel;

import java.io.File;

public class LogConfig {

    private static final String DEFAULT_NAME_PREFIX = "XLog";
    private static final String DEFAULT_FILE_SUFFIX = ".log";
    private static final int DEFAULT_MAX_DAYS = 7;
    /**
     * 100 * 1024 = 102400 bytes. FileLogHelper uses this as the free space it requires.
     */
    private static final long DEFAULT_MAX_FILE_SIZE = 100 * 1024;

    private static final byte BYTE_LEVEL_DEBUG = LogLevel.LEVEL_DEBUG;
    private static final byte BYTE_LEVEL_INFO = LogLevel.LEVEL_INFO;

    private static final String DOT = ".";

    /** @see #isEnable() */
    private boolean enable = true;

    private byte consoleLevel;
    private byte fileLevel;
    private long maxFileSize; // unit: byte
    private int maxDays;
    private String namePrefix;
    private String logDirectory;
    private String fileSuffix;
    private Thread.UncaughtExceptionHandler uncaughtHandler = null;
    private FileCallback fileCallback;

    /**
     * Copies each builder field, so later changes to the builder do not affect this config.
     */
    LogConfig(Builder builder) {
        consoleLevel = builder.consoleLevel;
        maxFileSize = builder.maxFileSize;
        fileLevel = builder.fileLevel;
        maxDays = builder.maxDays;
        namePrefix = builder.namePrefix;
        fileSuffix = builder.fileSuffix;
        // Builder's enable starts false, so a built config is enabled only after setEnable(true),
        // despite this field's true initializer.
        enable = builder.enable;
        uncaughtHandler = builder.uncaughtHandler;
        fileCallback = builder.fileCallback;
        logDirectory = builder.logDirectory;
    }

    /**
     * Uses only the Context-based defaults plus those from applyDefaults.
     */
    static LogConfig createDefault(Context context) {
        return new Builder(context).build();
    }

    public byte getConsoleLevel() {
        return consoleLevel;
    }

    public byte getFileLevel() {
        return fileLevel;
    }

    public int getMaxDays() {
        return maxDays;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public String getLogDirectory() {
        return logDirectory;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public boolean isEnable() {
        return enable;
    }

    public Thread.UncaughtExceptionHandler getUncaughtHandler() {
        return uncaughtHandler;
    }

    public FileCallback getFileCallback() {
        return fileCallback;
    }

    public static class Builder {

        /**
         * -1 marks "unset" so applyDefaults can spot it. An explicit -1 is also replaced by the
         * default.
         */
        private byte consoleLevel = -1;
        private byte fileLevel = -1;
        /**
         * Zero means unset for both maxDays and maxFileSize.
         */
        private int maxDays;
        private long maxFileSize;
        private String namePrefix;
        private String logDirectory;
        private String fileSuffix;
        private boolean enable;
        private Thread.UncaughtExceptionHandler uncaughtHandler = null;
        private FileCallback fileCallback = null;

        /**
         * The package name becomes the prefix, which FileUtil uses as the log subfolder name.
         */
        public Builder(Context context) {

            setNamePrefix(context.getPackageName());

            File f = context.getExternalFilesDir(Environment.DIRECTORY_ALARMS);
            // getExternalFilesDir can return null when external storage is unavailable; then the
            // internal files directory is used.
            String defaultPath = f == null ? context.getFilesDir().getAbsolutePath() : f.getAbsolutePath();

            setLogDirectory(defaultPath);
        }

        public Builder setUncaughtHandler(Thread.UncaughtExceptionHandler uncaughtHandler) {
            this.uncaughtHandler = uncaughtHandler;
            return this;
        }

        public Builder setFileCallback(FileCallback fileCallback) {
            this.fileCallback = fileCallback;
            return this;
        }

        public Builder setConsoleLevel(byte consoleLevel) {
            this.consoleLevel = consoleLevel;
            return this;
        }

        public Builder setFileLevel(byte fileLevel) {
            this.fileLevel = fileLevel;
            return this;
        }

        public Builder setMaxDays(int maxDays) {
            this.maxDays = maxDays;
            return this;
        }

        public Builder setMaxFileSize(long maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }

        public Builder setFileSuffix(String fileSuffix) {
            // The suffix is normalized here, while setNamePrefix and the other setters store their
            // value as given.
            this.fileSuffix = normalizeSuffix(fileSuffix);
            return this;
        }

        public Builder setNamePrefix(String namePrefix) {
            this.namePrefix = namePrefix;
            return this;
        }

        public Builder setEnable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public Builder setLogDirectory(String logDirectory) {
            this.logDirectory = logDirectory;
            return this;
        }

        /**
         * applyDefaults changes this builder's own fields before they are copied.
         */
        public LogConfig build() {
            applyDefaults();
            return new LogConfig(this);
        }

        private void applyDefaults() {
            if (-1 == consoleLevel) consoleLevel = BYTE_LEVEL_DEBUG;
            if (-1 == fileLevel) fileLevel = BYTE_LEVEL_INFO;
            // Negative values are kept. A negative maxDays later makes deleteOldFiles skip
            // deletion.
            if (maxDays == 0) maxDays = DEFAULT_MAX_DAYS;
            if (maxFileSize == 0) maxFileSize = DEFAULT_MAX_FILE_SIZE;
            if (namePrefix == null || namePrefix.length() == 0) namePrefix = DEFAULT_NAME_PREFIX;
            if (fileSuffix == null || fileSuffix.length() == 0) fileSuffix = DEFAULT_FILE_SUFFIX;
        }

        /**
         * Gives a suffix with one leading dot. Examples: "txt" gives ".txt", "." gives ".log",
         * "log.txt" and ".txt" give ".txt", "a.b.c" gives ".b".
         */
        private String normalizeSuffix(String suffix) {
            if (suffix == null || suffix.length() == 0 ) {
                suffix = DEFAULT_FILE_SUFFIX;
            } else if (!suffix.contains(DOT)) {
                suffix = DOT + suffix;
            } else if (suffix.indexOf(DOT) == 0 && suffix.length() == 1) {
                suffix = DEFAULT_FILE_SUFFIX;
            } else {
                // split takes a regex, so the dot is escaped
                String[] parts = suffix.split("\\.");
                // split drops trailing empty strings, so "txt." gives ["txt"] and ".." gives an
                // empty array. Both fall back to ".log".
                if (parts.length > 1) {
                    suffix = DOT + parts[1];
                } else {
                    suffix = DEFAULT_FILE_SUFFIX;
                }
            }
            return suffix;
        }

    }
}
