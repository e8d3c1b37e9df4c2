package com.belrorix.camerakit.internal;

/**
 * Shared abstract supertype of lens components; declares no members.
 */
public abstract class AbstractComponent {
}
