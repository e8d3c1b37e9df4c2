package com.belrorix.camerakit.internal;

/**
 * The shared default value that Defaults3 holds; it has no state.
 */
public final class SharedDefault {
}
