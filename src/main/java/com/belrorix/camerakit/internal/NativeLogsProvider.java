/*
 * Builds the logs stream once, at construction, by mapping the given native log subscriber through
 * a NativeLogMapper, and returns that same stream from every getLogs call.
 */
package com.belrorix.camerakit.internal;

public final class NativeLogsProvider implements EmitterFactory {

    public final ObservableDispatchOperator logs;

    public NativeLogsProvider(OperatorSubscriber nativeLogs) {
        Intrinsics.G(nativeLogs, "nativeLogs");
        NativeLogMapper mapper = new NativeLogMapper();
        this.logs = nativeLogs.map(mapper);
    }

    @Override  // com.belrorix.camerakit.internal.EmitterFactory
    public final Observable3 getLogs() {
        return this.logs;
    }
}
