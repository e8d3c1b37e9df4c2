/*
 * Stand-in: the dependency-injection runtime's delegate factory under the minified name app.providers.DelegateProvider.
 */
package app.providers;

/**
 * Stands in a provider graph before its target exists; get hands on to the delegate set later.
 */
public final class DelegateProvider implements Provider2 {
    public Provider2 delegate;

    @Override
    public Object get() {
        return delegate.get();
    }
}
