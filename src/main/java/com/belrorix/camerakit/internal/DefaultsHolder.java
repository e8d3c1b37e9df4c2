/*
 * Holds one shared kl0 instance, created once when the class initializes.
 */
package com.belrorix.camerakit.internal;

public abstract class DefaultsHolder {
    public static final kl0 EMPTY = new kl0();
}
