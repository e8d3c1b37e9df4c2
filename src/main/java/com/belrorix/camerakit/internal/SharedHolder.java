/*
 * Holds one SharedState, created when the class loads, in a static field.
 */
package com.belrorix.camerakit.internal;

public abstract class SharedHolder {
    public static final SharedState shared = new SharedState();
}
