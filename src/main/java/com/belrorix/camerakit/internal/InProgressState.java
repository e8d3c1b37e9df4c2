/*
 * Loading status that holds a progress Observer, checked for null at construction. Equality and
 * hash delegate to that observer, so two states are equal exactly when their observers are equal.
 */
package com.belrorix.camerakit.internal;

public final class InProgressState extends LoadingStatus {
   public final Observer progress;

   public InProgressState(Observer progress) {
      super();
      Intrinsics.checkNotNullParameter(progress, "progress");
      this.progress = progress;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof InProgressState)) {
         return false;
      } else {
         InProgressState other = (InProgressState)obj;
         if (!Intrinsics.areEqual(this.progress, other.progress)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.progress.hashCode();
   }

   @Override
   public final String toString() {
      // Renders as InProgress(progress=...), using the observer's own toString.
      return "InProgress(progress=" + this.progress + ")";
   }
}
