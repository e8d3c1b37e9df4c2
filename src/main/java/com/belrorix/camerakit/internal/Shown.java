/*
 * Result for a shown lens listing medias, with an optional selected media id and a flag for
 * whether all medias were fetched. It has field-by-field equality, a matching hash and a readable
 * text form.
 */
package com.belrorix.camerakit.internal;

import java.util.List;

public final class Shown extends Result {

  public final NonEmptyString lensId;

  public final AbstractPayload selectedMediaId;

  public final List medias;

  public final boolean allMediasFetched;

  public Shown(

      NonEmptyString lensId,

      AbstractPayload selectedMediaId,

      List medias,

      boolean allMediasFetched
  ) {


    super();

    // lensId and medias must be non-null; selectedMediaId may be null.
    Preconditions.checkNotNullParameter(lensId,"lensId");

    Preconditions.checkNotNullParameter(medias,"medias");

    this.lensId = lensId;

    this.selectedMediaId = selectedMediaId;

    this.medias = medias;

    this.allMediasFetched = allMediasFetched;

  }

  @Override
  public final boolean equals(Object other) {


    if (this == other) {

      return true;

    } else if (!(other instanceof Shown)) {

      return false;

    } else {


      Shown shown = (Shown)other;


      // Compared in field order, stopping at the first mismatch; selectedMediaId is compared
      // null-aware.
      if (!Preconditions.areEqual(this.lensId, shown.lensId)) {

        return false;

      } else if (!Preconditions.areEqual(this.selectedMediaId, shown.selectedMediaId)) {

        return false;

      } else if (!Preconditions.areEqual(this.medias, shown.medias)) {

        return false;

      } else {

        return this.allMediasFetched == shown.allMediasFetched;

      }

    }

  }

  @Override
  public final int hashCode() {


    // Hashes lensId by its text and maps a null selectedMediaId to 0. Each step multiplies by 31
    // before adding the next field; for hashes 1, 0 and 0 and a true flag, the result is ((1*31 +
    // 0)*31 + 0)*31 + 1 = 29792.
    int lensHash = this.lensId.text.hashCode();

    int result = lensHash * 31;


    int selectedHash = this.selectedMediaId == null ? 0 : this.selectedMediaId.hashCode();

    result = (result + selectedHash) * 31;


    int mediasHash = this.medias.hashCode();

    result = (result + mediasHash) * 31;

    int fetched = this.allMediasFetched ? 1 : 0;

    return result + fetched;

  }

  @Override
  public final String toString() {

    return "Shown(lensId=" + this.lensId + ", selectedMediaId=" + this.selectedMediaId + ", medias=" + this.medias + ", allMediasFetched=" + this.allMediasFetched + ')';

  }
}
