/*
 * Feature state that carries the signal used to load the next page of media. Equality and hashing
 * depend only on that signal. The page size shown by toString is a fixed value, not state.
 */
package com.belrorix.camerakit.internal;

public final class MultipleMediaState extends AbstractFeatureBase {
   public final ObservableDispatchOperator loadNextPageSignal;

   public MultipleMediaState(ObservableDispatchOperator loadNextPageSignal) {
      this.loadNextPageSignal = loadNextPageSignal;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof MultipleMediaState)) {
         return false;
      } else {
         MultipleMediaState other = (MultipleMediaState)obj;
         // Calls equals directly, so a null signal, which the constructor does not reject, would
         // throw NullPointerException here and in hashCode.
         if (!this.loadNextPageSignal.equals(other.loadNextPageSignal)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int signalHash = this.loadNextPageSignal.hashCode();
      // Offsets the signal's hash by the constant 465, so equal signals still give equal hashes.
      return signalHash + 465;
   }

   @Override
   public final String toString() {
      // Fixed at 15 here rather than stored, so it appears in the string but plays no part in
      // equals.
      int mediasPerPage = 15;
      ObservableDispatchOperator signal = this.loadNextPageSignal;
      StringBuilder builder = new StringBuilder("Multiple(mediasPerPage=");
      builder.append(mediasPerPage);
      builder.append(", loadNextPageSignal=");
      builder.append(signal);
      builder.append(")");
      return builder.toString();
   }
}
