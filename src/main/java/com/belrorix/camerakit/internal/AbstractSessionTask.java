package com.belrorix.camerakit.internal;

/**
 * Adds nothing to GeneratedMessageLite; it only groups its subclasses under one type.
 */
public abstract class AbstractSessionTask extends GeneratedMessageLite {
}
