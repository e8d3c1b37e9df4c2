package com.belrorix.camerakit.internal;

/**
 * Declares no members; subclasses get everything from GeneratedMessageLite.
 */
public abstract class AbstractRequestBase4 extends GeneratedMessageLite {
}
