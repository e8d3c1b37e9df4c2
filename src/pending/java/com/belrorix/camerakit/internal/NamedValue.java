package com.belrorix.camerakit.internal;

public abstract class NamedValue
extends EnumValue {
    public final String name;

    public NamedValue(String string) {
        this.name = string;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
