package com.belrorix.camerakit.internal;

/**
 * Abstract base for generated protobuf messages.
 */
public abstract class AbstractElement extends GeneratedMessageLite {
}
