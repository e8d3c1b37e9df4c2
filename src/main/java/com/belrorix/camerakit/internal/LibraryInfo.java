/*
 * Has no fields, so equals treats every two LibraryInfo instances as equal, hashCode always gives
 * the same sum, and toString returns a constant string.
 */
package com.belrorix.camerakit.internal;

/** Version information of the library. */
public final class LibraryInfo {

  @Override
  public final boolean equals(Object other) {
      if (this == other) {
          return true;
      }

      if (!(other instanceof LibraryInfo)) {
          return false;
      }

      return true;
  }

  @Override
  public final int hashCode() {
      return (int) 330L + Checks.hashLong(1904566273, 210144000L, 31);
  }
  
  @Override
  public final String toString() {
      return "LibraryInfo(versionName=1.44.0, versionCode=210144000, lensCoreVersionCode=330)";
  }

}
