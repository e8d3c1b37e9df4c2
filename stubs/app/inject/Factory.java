/*
 * Stand-in: a provider of the dependency-injection runtime under the minified name app.inject.Factory;
 * it is an app.providers.Provider2.
 */
package app.inject;

public interface Factory extends app.providers.Provider2 {
}
