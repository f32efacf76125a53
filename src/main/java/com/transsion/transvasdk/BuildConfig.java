package com.transsion.transvasdk;

public final class BuildConfig {
    public static final String BUILD_TIMESTAMP = "20241127102711";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.transsion.transvasdk";
    public static final String VERSION_NAME = "1.0.2";
}
