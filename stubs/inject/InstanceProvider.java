/*
 * Stand-in: a provider of the dependency-injection runtime under the minified name inject.InstanceProvider.
 */
package inject;

public interface InstanceProvider extends app.providers.Provider2 {
}
