// Stands for the camera SDK's default lens query (the one its component registry hands out when no other is bound): values given to it are dropped.
package com.belrorix.camerakit.internal;

public final class NoOpSink implements LensQuery {
    public static final NoOpSink INSTANCE = new NoOpSink();

    private NoOpSink() {
    }

    @Override
    public ValueConsumer consumer() {
        return NoOp.INSTANCE;
    }
}
