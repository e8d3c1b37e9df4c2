/*
 * Stand-in: the dependency-injection runtime's instance factory under the minified name app.providers.InstanceProvider.
 */
package app.providers;

/**
 * Provider of a value that exists already: get returns the same instance every time.
 */
public final class InstanceProvider implements Provider2 {
    public final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    public static InstanceProvider of(Object instance) {
        return new InstanceProvider(instance);
    }

    @Override
    public Object get() {
        return instance;
    }
}
