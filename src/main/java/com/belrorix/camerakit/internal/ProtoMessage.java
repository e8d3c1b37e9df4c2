package com.belrorix.camerakit.internal;

/**
 * Base of the SDK's compact protocol messages: unknown fields, size and writing come from
 * AbstractMessage2.
 */
public abstract class ProtoMessage extends AbstractMessage2 {
}
