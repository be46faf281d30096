package com.zenvira.bakingshop;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zenvira.bakingshop";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomi";
  public static final int VERSION_CODE = 108;
  public static final String VERSION_NAME = "1.0.8";
  public static final String CHANNEL_NAME = "xiaomi";
  public static final boolean LOG_DEBUG = false;
}
