package com.belrorix.camerakit.internal;

/**
 * Adds no members. It behaves exactly as GeneratedMessageLite does.
 */
public abstract class ExtendableLiteMessage extends GeneratedMessageLite {
}
