package hyl.xsdk.x_tencent;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "hyl.xsdk.x_tencent";
  public static final String BUILD_TYPE = "debug";
}
