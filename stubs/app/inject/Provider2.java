/*
 * Stand-in: the dependency-injection runtime's provider interface under the minified name
 * app.inject.Provider2. The runtime's providers, under all their minified names, are
 * app.providers.Provider2, which extends this.
 */
package app.inject;

public interface Provider2 {
    Object get();
}
