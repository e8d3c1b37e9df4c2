/*
 * Stand-in: the dependency-injection runtime's double-checked caching provider under the minified
 * name app.inject.DoubleCheck: the wrapped provider's value is built once, on the first get.
 */
package app.inject;

public final class DoubleCheck implements app.providers.Provider2 {
    private static final Object UNSET = new Object();

    private volatile app.providers.Provider2 provider;
    private volatile Object value = UNSET;

    private DoubleCheck(app.providers.Provider2 provider) {
        this.provider = provider;
    }

    /** A provider that caches already is returned as it is. */
    public static app.providers.Provider2 provider(app.providers.Provider2 provider) {
        return provider instanceof DoubleCheck ? (DoubleCheck) provider : new DoubleCheck(provider);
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
