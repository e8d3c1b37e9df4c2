/*
 * Stand-in: the dependency-injection runtime's provider interface (javax.inject.Provider's role)
 * under the minified name inject.Provider2. The runtime's providers, under all their minified
 * names, are app.providers.Provider2, which extends this.
 */
package inject;

public interface Provider2<T> {
    T get();
}
