/*
 * Stand-in: the dependency-injection runtime's provider interface (javax.inject.Provider's role)
 * under the minified name app.providers.Provider2. The minified code names the one provider type
 * under several names; this one extends them all, and the runtime's other provider names extend it.
 */
package app.providers;

/**
 * A source of one dependency: each call of get returns the value that it stands for.
 */
public interface Provider2 extends inject.Provider2<Object>, app.inject.Provider, app.inject.Provider2 {
    @Override
    Object get();
}
