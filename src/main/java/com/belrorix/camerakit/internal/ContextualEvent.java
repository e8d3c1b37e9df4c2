package com.belrorix.camerakit.internal;

/**
 * Adds nothing to GeneratedMessageLite; serves only as a distinct type.
 */
public abstract class ContextualEvent extends GeneratedMessageLite {
}
