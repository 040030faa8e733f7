package com.brivono.ocrlib.util;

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
 * Appends log lines to a file in the app's files directory; close() ends the file, later log calls
 * are dropped.
 */
public class FileLogger {
    private final File file;
    private Writer writer;
    private boolean closed;

    public FileLogger(String fileName) {
        Context context = OcrUtils.getContext();
        File dir = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        file = new File(dir, fileName);
    }

    public synchronized void log(int level, String tag, String log) {
        if (closed) {
            return;
        }
        try {
            if (writer == null) {
                writer = new FileWriter(file, true);
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            writer.write(time + " " + level + "/" + tag + ": " + log + "\n");
            writer.flush();
        } catch (IOException e) {
            Log.w("FileLogger", "cannot write " + file, e);
        }
    }

    public synchronized void close() {
        closed = true;
        if (writer == null) {
            return;
        }
        try {
            writer.close();
        } catch (IOException e) {
            Log.w("FileLogger", "cannot close " + file, e);
        }
        writer = null;
    }
}
