package com.brivono.facelib.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends log lines to a file in the app's files directory. Off unless enabled is set; FaceLibUtils
 * checks the flag before each write and flush.
 */
public class FileLogger {
    public static boolean enabled = false;

    private final File file;
    private Writer writer;

    public FileLogger(String fileName) {
        Context context = FaceLibUtils.getContext();
        File dir = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        file = new File(dir, fileName);
    }

    public synchronized void write(int level, String tag, String log) {
        try {
            if (writer == null) {
                writer = new FileWriter(file, true);
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            writer.write(time + " " + level + "/" + tag + ": " + log + "\n");
        } catch (IOException e) {
            Log.w("FileLogger", "cannot write " + file, e);
        }
    }

    public synchronized void flush() {
        if (writer == null) {
            return;
        }
        try {
            writer.flush();
        } catch (IOException e) {
            Log.w("FileLogger", "cannot flush " + file, e);
        }
    }
}
