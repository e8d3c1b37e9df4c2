/*
 * Singleton empty OptionalValue: isPresent always answers false and orNull null, and the private
 * constructor leaves INSTANCE as the only instance.
 */
package com.belrorix.camerakit.internal;

/** The OptionalValue that holds nothing. */
public final class Absent extends OptionalValue<Object> {
    public static final Absent INSTANCE = new Absent();

    private Absent() {
    }

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public Object orNull() {
        return null;
    }

    @Override
    public String toString() {
        return "Absent";
    }
}
