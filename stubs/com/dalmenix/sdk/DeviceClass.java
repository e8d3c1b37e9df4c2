// Stand-in for the lens engine's device class (part of the native core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk;

public enum DeviceClass {
    LOW_END,
    HIGH_END
}
