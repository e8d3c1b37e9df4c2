/*
 * Stand-in: the dependency-injection runtime's double-checked caching provider under the minified name app.providers.SingletonCache.
 */
package app.providers;

/**
 * Wraps a provider so that its value is built once, on the first get, and shared afterwards.
 */
public final class SingletonCache implements Provider2 {
    private static final Object UNSET = new Object();

    private volatile Provider2 provider;
    private volatile Object value = UNSET;

    private SingletonCache(Provider2 provider) {
        this.provider = provider;
    }

    /** A provider that caches already is returned as it is. */
    public static Provider2 of(Provider2 provider) {
        return provider instanceof SingletonCache ? provider : new SingletonCache(provider);
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = provider.get();
                    value = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
