/*
 * Compile-time constants for a library build: debug flag, package name, build type, flavor,
 * version code and version names.
 */
package com.zalnomex.payment;

public final class UmengBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.umeng";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String SDK_VERSION = "6.4.3";
}
