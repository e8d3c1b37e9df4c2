package com.belrorix.camerakit.internal;

/**
 * Declares no members. All behaviour is inherited from MessageBase.
 */
public abstract class AbstractSingle extends MessageBase {
}
