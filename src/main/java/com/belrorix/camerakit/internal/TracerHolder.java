// The SDK's holder of the shared callsite tracer.
package com.belrorix.camerakit.internal;

public final class TracerHolder {
    public static final Tracer tracer = Tracer.INSTANCE;

    private TracerHolder() {
    }
}
