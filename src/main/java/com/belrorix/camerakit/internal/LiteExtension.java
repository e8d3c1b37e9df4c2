package com.belrorix.camerakit.internal;

/**
 * Adds no members. It behaves exactly as GeneratedMessageLite does.
 */
public abstract class LiteExtension extends GeneratedMessageLite {
}
