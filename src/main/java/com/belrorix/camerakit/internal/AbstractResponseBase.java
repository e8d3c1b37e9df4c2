package com.belrorix.camerakit.internal;

/**
 * Declares no members; subclasses get everything from GeneratedMessageLite.
 */
public abstract class AbstractResponseBase extends GeneratedMessageLite {
}
