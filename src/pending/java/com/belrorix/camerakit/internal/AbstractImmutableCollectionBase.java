package com.belrorix.camerakit.internal;

/**
 * Declares no members; everything comes from MessageBase.
 */
public abstract class AbstractImmutableCollectionBase extends MessageBase {
}
