/*
 * Singleton that supplies cache files: createCacheFile first runs CacheCleaner, then creates an
 * empty file in the directory from getCacheDir2, named by a hash of the current time. getCacheDir2
 * prefers the external-storage root and falls back to the cache path captured in the constructor.
 * readFileBytes loads a whole file into memory and signals failure by returning null.
 */
package com.zalnomex.payment;

import android.os.Environment;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CacheFileHelper {
    private static CacheFileHelper instance = new CacheFileHelper();
    private String cachePath = "";

    /**
     * If resolving the canonical cache path fails, the error is logged and cachePath stays empty,
     * which later makes getCacheDir2 throw when no external storage exists.
     */
    private CacheFileHelper() {
        try {
            this.cachePath = com.umeng.socialize.utils.a.ʻ().getCacheDir().getCanonicalPath();
        } catch (IOException e) {
            com.umeng.socialize.utils.c.ʽ(com.umeng.socialize.utils.g.ˆ + e.getMessage());
        }
    }

    public static CacheFileHelper getInstance() {
        return instance == null ? new CacheFileHelper() : instance;
    }

    public File createCacheFile() throws IOException {
        CacheCleaner.initCache();
        File file = new File(getCacheDir2(), generateFileName());
        // Two calls within the same millisecond yield the same name, so an existing file is
        // removed and recreated empty rather than reused.
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        return file;
    }

    public File getCacheDir2() throws IOException {
        String str;
        // The fallback path is used only when external storage is missing or its canonical path is
        // empty; an empty fallback raises IOException.
        if (Environment.getExternalStorageDirectory() == null || TextUtils.isEmpty(Environment.getExternalStorageDirectory().getCanonicalPath())) {
            if (TextUtils.isEmpty(this.cachePath)) {
                throw new IOException("dirpath is unknow");
            }
            str = this.cachePath;
            com.umeng.socialize.utils.c.ʽ(com.umeng.socialize.utils.g.ʽʽ);
        } else {
            str = Environment.getExternalStorageDirectory().getCanonicalPath();
        }
        File file = new File(str + CacheConstants.CACHE_DIR_PATH);
        // mkdirs also creates missing parents. Its result is not checked, so the returned File may
        // name a directory that does not exist.
        if (file != null && !file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public byte[] readFileBytes(File file) {
        byte[] bytes = null;
        ByteArrayOutputStream outputStream = null;
        InputStream inputStream = null;

        try {
            inputStream = new FileInputStream(file);
            outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];

            // Reads in 4096-byte chunks until read returns -1, copying only the bytes read each
            // time. An empty file yields an empty array, while any exception leaves bytes null.
            while(true) {
                int read = inputStream.read(buffer);
                if(read == -1) {
                    bytes = outputStream.toByteArray();
                    break;
                }

                outputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            com.umeng.socialize.utils.c.ʽ(com.umeng.socialize.utils.g.ˈ + e.getMessage());
        } finally {
            try {
                if(inputStream != null) {
                    inputStream.close();
                }

                if(outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                com.umeng.socialize.utils.c.ʽ(com.umeng.socialize.utils.g.ˈ + e.getMessage());
            }

        }

        return bytes;
    }

    public String generateFileName() {
        return NameHasher.hash(String.valueOf(System.currentTimeMillis()));
    }
}
