/*
 * Failure tied to one lens; the id is built into the message and also kept in lensId for direct
 * reading.
 */
package lens.model;

import app.viewmodels.LayoutUtilsKt;

public final class LensFailureException extends com.bumptech.glide.k {

  public final String lensId;

  public LensFailureException(String lensId, Throwable cause) {
    super(LayoutUtilsKt.concatWithChar(']', "Failure while processing lens with id: [", lensId), cause);
    this.lensId = lensId;
  }

}
