package com.belrorix.camerakit.internal;

/**
 * Declares no members. All behaviour is inherited from GeneratedMessageLite.
 */
public abstract class AbstractSingle extends GeneratedMessageLite {
}
