package com.telsanix.seller;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.telsanix.seller";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "api22Remote";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.3";
  public static final Boolean IS_REMOTE = true;
  // Field from flavor: remote
  public static final String FLAVOR_variant = "remote";
  // Field from flavor: api22
  public static final String FLAVOR_version = "api22";
}
