package com.belrorix.camerakit.internal;

/**
 * Shared abstract supertype of holders; declares no members.
 */
public abstract class HolderBase {
}
