package com.belrorix.camerakit.internal;

/**
 * The empty defaults that DefaultsHolder shares; it has no state.
 */
public final class kl0 {
}
