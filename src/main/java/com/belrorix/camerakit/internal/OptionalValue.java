package com.belrorix.camerakit.internal;

/** A value that may be missing: Present holds one, Absent.INSTANCE none. */
public abstract class OptionalValue<T> {
    public abstract boolean isPresent();

    /** The value, or null when absent. */
    public abstract T orNull();

    public final T getOrNull() {
        return orNull();
    }

    public final T orElse(T other) {
        return isPresent() ? orNull() : other;
    }

    /** The mapped value when present and the mapper gives one; otherwise Absent. */
    public final OptionalValue<Object> map(GroupRepositoryProvider mapper) {
        if (!isPresent()) {
            return Absent.INSTANCE;
        }
        Object mapped = mapper.get(orNull());
        return mapped == null ? Absent.INSTANCE : new Present<>(mapped);
    }
}
