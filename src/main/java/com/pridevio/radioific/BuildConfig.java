package com.pridevio.radioific;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.pridevio.opera";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "OperaRadio";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.4";
  public static final String CATEGORY_ID = "313";
}
