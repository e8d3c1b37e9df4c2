// The SDK's mapper of the lens engine's log lines: each NativeLog becomes a LogEntry with its level and message, stamped when it is mapped.
package com.belrorix.camerakit.internal;

public final class NativeLogMapper implements Function3 {
    @Override
    public final Object apply(Object value) {
        NativeLog log = (NativeLog) value;
        return new LogEntry(log.level, System.currentTimeMillis(), null, log.message);
    }
}
