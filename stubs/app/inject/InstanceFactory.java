/*
 * Stand-in: the dependency-injection runtime's instance factory under the minified name
 * app.inject.InstanceFactory: get returns the instance that it was made with.
 */
package app.inject;

public final class InstanceFactory implements Factory {
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    public static InstanceFactory create(Object instance) {
        return new InstanceFactory(instance);
    }

    @Override
    public Object get() {
        return instance;
    }
}
