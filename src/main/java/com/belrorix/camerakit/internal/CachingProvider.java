// Stands for the SDK's lazy provider (minified): the behaviour is read from the call shape; the first get()
// resolves the wrapped provider and every later call returns that same value.
package com.belrorix.camerakit.internal;

public final class CachingProvider implements ValueProvider2 {
    private static final Object UNSET = new Object();
    public final ValueProvider2 provider;
    private volatile Object value = UNSET;

    public CachingProvider(ValueProvider2 provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Object result = this.value;
        if (result == UNSET) {
            synchronized (this) {
                result = this.value;
                if (result == UNSET) {
                    result = this.provider.get();
                    this.value = result;
                }
            }
        }
        return result;
    }
}
