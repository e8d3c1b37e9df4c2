/*
 * Holds the filled case of OptionalValue: isPresent answers true, and orNull returns the stored
 * value unchecked, so a null passed in comes back out.
 */
package com.belrorix.camerakit.internal;

/** An OptionalValue that holds value. */
public final class Present<T> extends OptionalValue<T> {
    public final T value;

    public Present(T value) {
        this.value = value;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public T orNull() {
        return value;
    }

    @Override
    public String toString() {
        return "Present(" + value + ")";
    }
}
