package com.belrorix.camerakit.internal;

public interface GroupRepositoryProvider extends Marker6 {
    /**
     * In the implementation shown, takes a String group id and may return null.
     */
    Object get(Object obj);
}
