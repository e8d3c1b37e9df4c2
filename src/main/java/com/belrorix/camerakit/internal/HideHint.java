/*
 * Value object wrapping a filter id, with equality decided only by that id.
 */
package com.belrorix.camerakit.internal;

public final class HideHint extends Preconditions {

  public final NonEmptyString filterId;

  public HideHint(NonEmptyString filterId) {
    this.filterId = filterId;
  }

  @Override
  public final boolean equals(Object other) {


    if (this == other) {

      return true;

    } else if (!(other instanceof HideHint)) {

      return false;

    } else {


      HideHint hint = (HideHint)other;

      return Preconditions.areEqual(this.filterId, hint.filterId) ? true : false;

    }

  }

  @Override
  public final int hashCode() {


    // Hashes the text of filterId directly, so a null filterId makes this throw
    // NullPointerException.
    return this.filterId.text.hashCode();

  }

  @Override
  public final String toString() {

    return "HideHint(filterId=" + this.filterId + ')';

  }
}
