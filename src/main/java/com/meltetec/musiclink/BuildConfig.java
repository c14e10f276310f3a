package com.meltetec.musiclink;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.meltetec.musiclink";
  public static final String BUILD_TYPE = "release";
  public static final boolean LOG_DEBUG = Boolean.parseBoolean("false");
  public static final int VERSION_CODE = 62;
  public static final String VERSION_NAME = "2.0.6";
}
