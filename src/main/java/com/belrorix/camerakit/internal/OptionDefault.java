package com.belrorix.camerakit.internal;

/**
 * A configuration option's value type and the default it takes when nothing is stored under its
 * key.
 */
public final class OptionDefault {

    public final Class<?> type;
    public final Object defaultValue;
    public String key;

    public OptionDefault(Class<?> type, Object defaultValue) {
        this.type = type;
        this.defaultValue = defaultValue;
    }
}
