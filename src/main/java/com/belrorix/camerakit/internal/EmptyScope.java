package com.belrorix.camerakit.internal;

public final class EmptyScope extends MediaEvent {
    /**
     * Single shared instance; it declares nothing beyond MediaEvent.
     */
    public static final EmptyScope INSTANCE = new EmptyScope();
}
