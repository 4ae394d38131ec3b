package com.zaldania.marykay.skinsight.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.marykay.skinsight.android.flavorProd";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "_flavorProd_";

  public static final int VERSION_CODE = 550;

  public static final String VERSION_NAME = "1.5";
}
