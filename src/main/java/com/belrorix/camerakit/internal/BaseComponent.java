package com.belrorix.camerakit.internal;

/**
 * Shared abstract supertype of SDK components; declares no members.
 */
public abstract class BaseComponent {
}
