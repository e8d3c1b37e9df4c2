/*
 * Records a failed lens asset validation as a metric that holds an asset id and a time in
 * milliseconds. Equality, hashing and the text form all use both fields, and getTimeMillis returns
 * the stored time.
 */
package com.belrorix.camerakit.internal;

import app.viewmodels.LayoutUtilsKt;

public final class LensAssetValidationFailure extends BusinessMetric {
   public LensAssetValidationFailure(String assetId, long timeMillis) {
      super();
      Intrinsics.checkNotNullParameter(assetId, "assetId");
      this.assetId = assetId;
      this.timestamp = timeMillis;
   }

   @Override
   public final long getTimeMillis() {
      return this.timestamp;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LensAssetValidationFailure)) {
         return false;
      } else {
         LensAssetValidationFailure that = (LensAssetValidationFailure)other;
         return !Intrinsics.areEqual(this.assetId, that.assetId) ? false : this.timestamp == that.timestamp;
      }
   }

   @Override
   public final int hashCode() {
      // The asset id hash is multiplied by 31 and added to the timestamp folded to 32 bits by XOR
      // of its halves; for example, timestamp 0x100000002 folds to 1 ^ 2 = 3.
      int result = this.assetId.hashCode() * 31;
      long other = this.timestamp;
      return (int)(other ^ other >>> 32) + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("LensAssetValidationFailure(assetId=").append(this.assetId).append(", timestamp=");
      return LayoutUtilsKt.appendLongAndChar(builder, this.timestamp, ')');
   }

   public final String assetId;
   public final long timestamp;
}
