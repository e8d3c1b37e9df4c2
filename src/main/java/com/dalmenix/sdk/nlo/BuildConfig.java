package com.dalmenix.sdk.nlo;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.dalmenix.sdk.nlo";
    public static final int LENSCORE_VERSION = 330;
    public static final String LIB_CAMPLAT_NAME = "camplat+.camkit.production.37d59b983ef54ed4b24feefe6dcf5fe1257903e9";
    public static final String LIB_CAMPLAT_EARLY_CONFIG_NAME = "cpec.camkit.production.37d59b983ef54ed4b24feefe6dcf5fe1257903e9";
    public static final String LIB_GWP_ASAN_NAME = "GWP-ASan";
    public static final String LIB_MIMALLOC_NAME = "mimalloc";
    public static final String LIB_CAMPLAT_CUSTOM_MEMORY_ALLOCATION_PROFILE_OPTION = "disabled";
}
