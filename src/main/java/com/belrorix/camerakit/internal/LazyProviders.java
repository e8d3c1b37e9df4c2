/*
 * Holds one static Lazy for the NEW_SECURE_RANDOM_PROVIDER kind, built when the class loads.
 */
package com.belrorix.camerakit.internal;

public abstract class LazyProviders {
    public static final Lazy lazyProvider;

    static {
        final ProviderKind kind = ProviderKind.NEW_SECURE_RANDOM_PROVIDER;
        lazyProvider = new Lazy(kind);

    }
}
