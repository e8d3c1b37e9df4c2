// Stand-in for the lens engine's LSCoreManagerOutputType (part of the native core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.domain;

public enum LSCoreManagerOutputType {
    PREVIEW, CAPTURE
}
