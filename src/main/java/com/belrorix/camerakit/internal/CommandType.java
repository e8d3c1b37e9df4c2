// Stands for the SDK's kinds of commands sent to the lens core and its sessions.
package com.belrorix.camerakit.internal;

public enum CommandType {
    DISPOSE,
    DEFAULT_TRACKER,
    EVENT_LISTENER_PROFILER
}
