/*
 * Stand-in: a provider of the dependency-injection runtime under the minified name app.inject.LazyProvider;
 * it is an app.providers.Provider2.
 */
package app.inject;

public interface LazyProvider extends app.providers.Provider2 {
}
