/*
 * Holds a single DefaultValues object, created when the class initializes.
 */
package com.belrorix.camerakit.internal;

public abstract class SharedDefaults {
    public static final DefaultValues defaults = new DefaultValues();
}
