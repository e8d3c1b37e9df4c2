/*
 * Stand-in: the dependency-injection runtime's instance factory under the minified name
 * inject.InstanceHolder: get returns the instance that it was made with.
 */
package inject;

public final class InstanceHolder implements app.providers.Provider2 {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
