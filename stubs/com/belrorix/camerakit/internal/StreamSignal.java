// Stands for the camera SDK's stream signals emitted as values; TERMINAL marks the end of a signalled stream.
package com.belrorix.camerakit.internal;

public enum StreamSignal {
    TERMINAL
}
