package com.belnovik.libcore;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.belnovik.libcore";
  public static final String BUILD_TYPE = "debug";
}
