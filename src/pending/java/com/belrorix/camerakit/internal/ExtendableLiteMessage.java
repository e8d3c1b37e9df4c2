package com.belrorix.camerakit.internal;

/**
 * Adds no members. It behaves exactly as LiteMessageBase does.
 */
public abstract class ExtendableLiteMessage extends LiteMessageBase {
}
