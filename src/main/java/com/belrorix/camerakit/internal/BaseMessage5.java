package com.belrorix.camerakit.internal;

/**
 * Base class for lite messages.
 */
public abstract class BaseMessage5 extends GeneratedMessageLite {
}
