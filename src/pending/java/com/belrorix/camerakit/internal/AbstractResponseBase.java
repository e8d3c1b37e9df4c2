package com.belrorix.camerakit.internal;

/**
 * Declares no members; subclasses get everything from MessageBase.
 */
public abstract class AbstractResponseBase extends MessageBase {
}
