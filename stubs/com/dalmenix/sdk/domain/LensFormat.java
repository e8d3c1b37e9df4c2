// Stand-in for the lens engine's LensFormat (part of the native core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.domain;

public enum LensFormat {
    ARCHIVE, DIRECTORY
}
