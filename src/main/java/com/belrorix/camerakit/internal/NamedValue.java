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

    /** Its text as a type projection shows it (the flag, boxing primitives, changes nothing for a plain name). */
    public String asString(boolean convertPrimitiveToWrapper) {
        return this.name;
    }
}
