/*
 * Shared cache settings. defaultSdcardPath is mutable and is overwritten by
 * CacheCleaner.cleanCache, so its initial value holds only until that runs.
 */
package com.zalnomex.payment;

/**
 * 缓存常量类
 */
public class CacheConstants {

    /**
     * Equals 1024 times 1024 and turns byte counts into megabytes.
     */
    public static final int BYTES_PER_MB = 1048576;

    public static String defaultSdcardPath = "/mnt/sdcard/";


    /**
     * 缓存文件名称
     */
    public static final String CACHE_DIR_NAME = "umeng_cache";


    /**
     * 缓存文件路径
     */
    public static final String CACHE_DIR_PATH = "/" + CACHE_DIR_NAME + "/";



    public static float CACHE_LIMIT = 3072.0f;



    public static final int MIN_FREE_MB = 40;


    public static final int ZERO = 0;




}
