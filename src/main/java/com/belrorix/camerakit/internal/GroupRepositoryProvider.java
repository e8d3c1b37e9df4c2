package com.belrorix.camerakit.internal;

public interface GroupRepositoryProvider extends Marker6 {
    /**
     * In the implementation shown, takes a String group id and may return null.
     */
    Object get(Object obj);

    /** The same one-argument call under the name some callers use. */
    default Object get2(Object obj) {
        return get(obj);
    }

    /** The same one-argument call under the name some callers use. */
    default Object invoke(Object obj) {
        return get(obj);
    }

    /** The same one-argument call under the name some callers use. */
    default Object transform(Object obj) {
        return get(obj);
    }
}
