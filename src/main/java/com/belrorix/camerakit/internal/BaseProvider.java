package com.belrorix.camerakit.internal;

/**
 * Shared supertype of providers; declares no members.
 */
public interface BaseProvider {
}
