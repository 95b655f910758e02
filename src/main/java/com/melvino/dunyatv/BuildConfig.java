package com.melvino.dunyatv;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melvino.dunyatv";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 152;
  public static final String VERSION_NAME = "2.3.32";
}
