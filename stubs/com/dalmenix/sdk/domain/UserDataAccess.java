// Stand-in for the lens engine's UserDataAccess (part of the native core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.domain;

public enum UserDataAccess {
    UNRESTRICTED, RESTRICTED
}
