/*
 * Stand-in: a provider of the dependency-injection runtime under the minified name inject.ValueFactory.
 */
package inject;

public interface ValueFactory extends app.providers.Provider2 {
}
