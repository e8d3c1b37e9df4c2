// The camera SDK's component-graph helpers: the default provider of a resource holder's reporting disposables,
// and the check that a component method returned a value.
package com.belrorix.camerakit.internal;

public final class ComponentChecks {
    public static final InstanceProvider DEFAULT_PROVIDER = new InstanceProvider(new CompositeDisposable());

    private ComponentChecks() {
    }

    public static <T> T checkNotNullFromComponent(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return value;
    }
}
