/*
 * Stand-in: a provider of the dependency-injection runtime under the minified name inject.InfoProvider.
 */
package inject;

public interface InfoProvider extends app.providers.Provider2 {
}
