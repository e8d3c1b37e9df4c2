package com.belrorix.camerakit.internal;

/**
 * Declares no members of its own and serves only as a shared abstract supertype.
 */
public abstract class LensEventBase extends lz1 {
}
