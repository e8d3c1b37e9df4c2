// The SDK's native-log source: hands out the stream of log lines that the lens engine writes.
package com.belrorix.camerakit.internal;

public interface EmitterFactory {
    Observable3 getLogs();
}
