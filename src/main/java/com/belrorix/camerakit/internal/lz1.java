package com.belrorix.camerakit.internal;

/**
 * Shared abstract supertype of lens events; declares no members.
 */
public abstract class lz1 {
}
