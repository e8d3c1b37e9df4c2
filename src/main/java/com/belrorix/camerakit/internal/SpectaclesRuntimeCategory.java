/*
 * Enum-like type with one predefined shared instance; the constructor passes its string value to
 * EnumLikeType.
 */
package com.belrorix.camerakit.internal;

public final class SpectaclesRuntimeCategory extends EnumLikeType {

  public static final SpectaclesRuntimeCategory SPECTACLES_RUNTIME =
      new SpectaclesRuntimeCategory("SPECTACLES_RT");

    public SpectaclesRuntimeCategory(String value) {
        super(value);
    }
}
