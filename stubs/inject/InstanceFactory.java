/*
 * Stand-in: a provider of the dependency-injection runtime under the minified name inject.InstanceFactory.
 */
package inject;

public interface InstanceFactory extends app.providers.Provider2 {
}
