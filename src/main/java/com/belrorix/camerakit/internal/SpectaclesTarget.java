/*
 * Defines a single shared constant of an enum-like type, built from its name string.
 */
package com.belrorix.camerakit.internal;

public final class SpectaclesTarget extends EnumLikeType {

    public static final SpectaclesTarget spectacles = new SpectaclesTarget("SPECTACLES");

    public SpectaclesTarget(String name) {
        super(name);
    }
}
