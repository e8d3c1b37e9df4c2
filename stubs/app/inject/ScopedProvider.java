/*
 * Stand-in: the dependency-injection runtime's caching provider under the minified name
 * app.inject.ScopedProvider; it hands on to DoubleCheck.
 */
package app.inject;

public final class ScopedProvider {
    private ScopedProvider() {
    }

    public static app.providers.Provider2 of(app.providers.Provider2 provider) {
        return DoubleCheck.provider(provider);
    }
}
