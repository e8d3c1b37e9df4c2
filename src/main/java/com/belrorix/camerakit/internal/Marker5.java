package com.belrorix.camerakit.internal;

/**
 * Empty marker interface.
 */
public interface Marker5 {

    // intentionally empty

}
