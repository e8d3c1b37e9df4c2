/*
 * Value type wrapping one tag string. Equality compares tags through va2.v, hashing uses the tag's
 * own hashCode, and toString prints FirstLens(tag=...).
 */
package com.belrorix.camerakit.internal;

public final class uk0 extends kv0 {

  public final String a;

  public uk0(String tag) {
    this.a = tag;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof uk0)) {
      return false;
    } else {
      uk0 other = (uk0) obj;
      if (!va2.v(this.a, other.a)) {
        return false;
      }
      return true;
    }
  }

  @Override
  public final int hashCode() {
    // A null tag makes this throw NullPointerException.
    return this.a.hashCode();
  }

  @Override
  public final String toString() {
    return qq1.j(new StringBuilder("FirstLens(tag="), this.a, ')');
  }
}
