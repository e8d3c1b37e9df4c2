/*
 * Stand-in: a provider of the dependency-injection runtime under the minified name inject.Factory.
 */
package inject;

public interface Factory extends app.providers.Provider2 {
}
