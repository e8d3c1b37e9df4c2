// Stands for the SDK's dependency-injection provider of a value that exists already: get() returns the instance it was made with.
package com.belrorix.camerakit.internal;

public final class InstanceProvider implements ValueProvider2 {
    public final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
