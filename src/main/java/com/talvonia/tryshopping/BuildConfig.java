package com.talvonia.tryshopping;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.talvonia.tryshopping";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "res";
  public static final int VERSION_CODE = 2021062912;
  public static final String VERSION_NAME = "2106.29.12";
  public static final String CASHBOX_APIKEY = "YOUR_CASHBOX_APIKEY";
  public static final String CASHBOX_APPCODE = "YOUR_CASHBOX_APPCODE";
}
