package com.belrorix.camerakit.internal;

/**
 * Adds nothing to MessageBase; serves only as a distinct type.
 */
public abstract class ContextualEvent extends MessageBase {
}
