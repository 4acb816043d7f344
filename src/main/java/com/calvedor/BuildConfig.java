package com.calvedor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public final static boolean DEBUG = false;
  public final static String APPLICATION_ID = "com.sharpnode";
  public final static String BUILD_TYPE = "camerafamilyRelease_buildType";
  public final static String FLAVOR = "sharpnode";
  public final static int VERSION_CODE = 4;
  public final static String VERSION_NAME = "V1.0.3";
}
