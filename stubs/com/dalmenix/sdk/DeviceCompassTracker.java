// Stand-in for the lens engine's device compass tracker (part of the native core's stand-in, see
// LSCoreManagerWrapper): the core is handed one; the device's heading is not rebuilt.
package com.dalmenix.sdk;

public interface DeviceCompassTracker {
}
