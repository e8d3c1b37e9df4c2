package com.belrorix.camerakit.internal;

/**
 * Base of the SDK's compact protocol messages: unknown fields, size and writing come from
 * NanoMessage.
 */
public abstract class ProtoMessage extends NanoMessage {
}
