/*
 * Caches the result of a Provider3 factory so that every get returns the same value, and releases
 * the factory after its first use.
 */
package com.belrorix.camerakit.internal;

public final class ScopedProvider implements ValueProvider2, Provider3 {
    /**
     * A sentinel distinct from any factory result, so even a null result can be cached as a real
     * value.
     */
    public static final Object UNINITIALIZED;
    public volatile Provider3 factory;
    public volatile Object value;

    static {
        UNINITIALIZED = new Object();
    }

    public ScopedProvider(final Provider3 factory) {
        this.value = ScopedProvider.UNINITIALIZED;
        this.factory = factory;
    }

    // Double-checked locking: the factory runs at most once and is released afterwards.
    @Override
    public final Object get() {
        Object cachedValue = this.value;
        Object uninitialized = ScopedProvider.UNINITIALIZED;
        if (cachedValue == uninitialized) {
            // The value is checked again under the lock because another thread may have stored it
            // in between.
            synchronized (this) {
                cachedValue = this.value;
                if (cachedValue == uninitialized) {
                    cachedValue = this.factory.get();
                    // The factory may call get on this same provider recursively, since the lock
                    // is reentrant. If that inner call stored a different result, the outer call
                    // throws. Example: the inner call stores A and the outer factory returns B.
                    final Object currentValue = this.value;
                    if (currentValue != uninitialized && currentValue != cachedValue) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + currentValue + " & " + cachedValue
                                + ". This is likely due to a circular dependency.");
                    }
                    this.value = cachedValue;
                    // Dropping the factory frees it for garbage collection; get never reads it
                    // again once value is set.
                    this.factory = null;
                }
            }
            return cachedValue;
        }
        // Fast path: once value is set, it is read without taking the lock.
        return cachedValue;
    }
}
