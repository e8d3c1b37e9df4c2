package com.belrorix.camerakit.internal;

/**
 * Defines an empty {@link EmitterFactory} that always returns {@link EmptyObservable#INSTANCE}.
 */
public final class EmptyEmitterProvider implements EmitterFactory {

    public static final EmptyEmitterProvider INSTANCE = new EmptyEmitterProvider();

    @Override
    public final Observable3 getLogs() {
        return EmptyObservable.INSTANCE;
    }
}
