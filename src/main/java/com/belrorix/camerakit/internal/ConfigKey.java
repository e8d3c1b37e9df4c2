// Stands for the camera SDK's remote configuration key: its name and its spec (the value used when the configuration has none).
package com.belrorix.camerakit.internal;

public final class ConfigKey {
    public final String name;
    public final Spec spec;

    public ConfigKey(String name, Spec spec) {
        this.name = name;
        this.spec = spec;
    }

    @Override
    public String toString() {
        return "ConfigKey(name=" + name + ")";
    }

    /** A key's spec: the default value. */
    public static final class Spec {
        public final Object defaultValue;

        public Spec(Object defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
