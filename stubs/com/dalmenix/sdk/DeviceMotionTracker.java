// Stand-in for the lens engine's device motion tracker (part of the native core's stand-in, see
// LSCoreManagerWrapper): the core is handed one and closes it when done.
package com.dalmenix.sdk;

import java.io.Closeable;

public interface DeviceMotionTracker extends Closeable {
}
