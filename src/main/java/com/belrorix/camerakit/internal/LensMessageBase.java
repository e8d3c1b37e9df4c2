package com.belrorix.camerakit.internal;

/**
 * Base for lens message types. It adds no members of its own to GeneratedMessageLite.
 */
public abstract class LensMessageBase extends GeneratedMessageLite {
}
