package com.belrorix.camerakit.internal;

/**
 * Marker subclass of GeneratedMessageLite that declares no members.
 */
public abstract class AbstractSession extends GeneratedMessageLite {
}
