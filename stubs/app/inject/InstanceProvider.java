/*
 * Stand-in: the dependency-injection runtime's instance factory under the minified name
 * app.inject.InstanceProvider: get returns the instance that it was made with, NULL_INSTANCE null.
 */
package app.inject;

public final class InstanceProvider implements Factory {
    public static final InstanceProvider NULL_INSTANCE = new InstanceProvider(null);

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
