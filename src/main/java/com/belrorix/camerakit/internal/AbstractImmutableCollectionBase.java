package com.belrorix.camerakit.internal;

/**
 * Declares no members; everything comes from GeneratedMessageLite.
 */
public abstract class AbstractImmutableCollectionBase extends GeneratedMessageLite {
}
