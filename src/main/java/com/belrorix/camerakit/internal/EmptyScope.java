package com.belrorix.camerakit.internal;

public final class EmptyScope extends Lifecycle2 {
    /**
     * Single shared instance; it declares nothing beyond Lifecycle2.
     */
    public static final EmptyScope INSTANCE = new EmptyScope();
}
