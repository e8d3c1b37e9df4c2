/*
 * Immutable request value holding one load-next-page signal. Its equality, hashing and text form
 * are all based on that single signal.
 */
package com.belrorix.camerakit.internal;

public final class AllPagesRequest extends EmptyBytes {
  public final ObservableDispatchOperator loadNextPageSignal;

  /**
   * No null check is made here, but equals and hashCode call the signal's methods, so the signal
   * must not be null.
   */
  public AllPagesRequest(ObservableDispatchOperator observableDispatchOperator) {
    this.loadNextPageSignal = observableDispatchOperator;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AllPagesRequest)) {
      return false;
    }

    AllPagesRequest all = (AllPagesRequest) obj;
    if (!this.loadNextPageSignal.equals(all.loadNextPageSignal)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The hash is the signal's hash offset by 465, so equal signals give equal hashes, as equals
    // requires.
    return ((int) this.loadNextPageSignal.hashCode()) + 465;
  }

  @Override
  public final String toString() {
    // The page size 15 appears only as literal text here, and no field stores it.
    return "All(mediasPerPage=15, loadNextPageSignal=" + this.loadNextPageSignal + ')';
  }
}
