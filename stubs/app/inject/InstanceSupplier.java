/*
 * Stand-in: a provider of the dependency-injection runtime under the minified name app.inject.InstanceSupplier;
 * it is an app.providers.Provider2.
 */
package app.inject;

public interface InstanceSupplier extends app.providers.Provider2 {
}
