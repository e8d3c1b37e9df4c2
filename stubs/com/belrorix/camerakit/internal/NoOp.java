// Stands for the camera SDK's no-op value sink (metrics when they are turned off, the default lens query's input): it drops every value it is given.
package com.belrorix.camerakit.internal;

public final class NoOp implements ValueConsumer {
    public static final NoOp INSTANCE = new NoOp();

    private NoOp() {
    }

    @Override
    public void accept(Object obj) {
    }
}
