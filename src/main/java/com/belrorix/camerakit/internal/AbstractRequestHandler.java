package com.belrorix.camerakit.internal;

/**
 * Declares no members of its own; everything comes from GeneratedMessageLite.
 */
public abstract class AbstractRequestHandler extends GeneratedMessageLite {
}
