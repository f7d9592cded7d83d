package com.lannoren.appmakerstorenative;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lannoren.fritidsfiske";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "fritidsfiske";
  public static final int VERSION_CODE = 53;
  public static final String VERSION_NAME = "4.1";

  public static final String API_DOMAIN = "http://api.example";
  public static final String AUTHORITY = "com.lannoren.fritidsfiske.provider.data";
}
