package com.belrorix.camerakit.internal;

/**
 * Shared abstract supertype of lens features; declares no members.
 */
public abstract class FeatureBase {
}
