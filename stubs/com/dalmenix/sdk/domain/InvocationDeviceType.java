// Stand-in for the lens engine's kind of calling device (part of the native core's stand-in, see
// LSCoreManagerWrapper).
package com.dalmenix.sdk.domain;

public enum InvocationDeviceType {
    ANDROID
}
