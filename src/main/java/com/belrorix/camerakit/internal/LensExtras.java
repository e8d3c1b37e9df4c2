/*
 * Value holder for five lens collections, compared, hashed and printed over all five fields in the
 * same order.
 */
package com.belrorix.camerakit.internal;

import java.util.Map;
import java.util.Set;

public final class LensExtras {

  public final Map vendorData;
  public final Set icons;
  public final Set previews;
  /**
   * Typed Object, though the constructor only accepts a Map.
   */
  public final Object featuresMetadata;
  public final Set snapcodes;

  public LensExtras(Map vendorData, Set icons, Set previews, Map featuresMetadata, Set snapcodes) {
    this.vendorData = vendorData;
    this.icons = icons;
    this.previews = previews;
    this.featuresMetadata = featuresMetadata;
    this.snapcodes = snapcodes;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof LensExtras) {
        LensExtras that = (LensExtras) other;
        // Fields are compared with Intrinsics.areEqual in declaration order, and the first
        // mismatch returns false.
        if (Intrinsics.areEqual(this.vendorData, that.vendorData) &&
            Intrinsics.areEqual(this.icons, that.icons) &&
            Intrinsics.areEqual(this.previews, that.previews) &&
            Intrinsics.areEqual(this.featuresMetadata, that.featuresMetadata) &&
            Intrinsics.areEqual(this.snapcodes, that.snapcodes)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Expands to vendorData*31^4 + icons*31^3 + previews*31^2 + featuresMetadata*31 + snapcodes.
    // Every field's hashCode is called, so a null field throws NullPointerException here.
    int result = this.vendorData.hashCode();
    result = (result * 31 + this.icons.hashCode()) * 31;
    result = (result + this.previews.hashCode()) * 31;
    result = (result + this.featuresMetadata.hashCode()) * 31;
    result += this.snapcodes.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // The printed name is CameraKitLensExtras, not the class name.
    return "CameraKitLensExtras(vendorData=" + this.vendorData +
        ", icons=" + this.icons +
        ", previews=" + this.previews +
        ", featuresMetadata=" + this.featuresMetadata +
        ", snapcodes=" + this.snapcodes + ")";
  }
}
