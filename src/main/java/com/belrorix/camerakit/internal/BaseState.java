package com.belrorix.camerakit.internal;

/**
 * Shared abstract supertype of session and frame states; declares no members.
 */
public abstract class BaseState {
}
