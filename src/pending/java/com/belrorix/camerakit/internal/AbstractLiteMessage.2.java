package com.belrorix.camerakit.internal;

/**
 * Declares nothing of its own; all behaviour comes from LiteMessage.
 */
public abstract class AbstractLiteMessage extends LiteMessage {
}
