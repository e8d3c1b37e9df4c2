package com.belrorix.camerakit.internal;

/**
 * Base class for lite messages.
 */
public abstract class ProtoBaseLite extends GeneratedMessageLite {
}
