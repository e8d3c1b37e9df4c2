/*
 * Stand-in: a provider of the dependency-injection runtime under the minified name inject.ValueProvider.
 */
package inject;

public interface ValueProvider extends app.providers.Provider2 {
}
