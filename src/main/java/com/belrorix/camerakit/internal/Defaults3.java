/*
 * Holds a single SharedDefault created once when the class initializes.
 */
package com.belrorix.camerakit.internal;

public abstract class Defaults3 {
    public static final SharedDefault defaultInstance = new SharedDefault();
}
