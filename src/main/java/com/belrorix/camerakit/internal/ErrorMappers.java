// Stands for the SDK's error recoveries of a remote asset download: LOGGING logs the failure and recovers with an
// empty result, so the download's failure fallback takes over.
package com.belrorix.camerakit.internal;

public final class ErrorMappers implements Function3 {
    public static final ErrorMappers LOGGING = new ErrorMappers();

    private ErrorMappers() {
    }

    @Override
    public Object apply(Object value) {
        Throwable error = (Throwable) value;
        Logger2.logWarn("DefaultRemoteAssetsProcessor", "Failed to download remote asset", error);
        return EmptyAsyncResult.INSTANCE;
    }
}
