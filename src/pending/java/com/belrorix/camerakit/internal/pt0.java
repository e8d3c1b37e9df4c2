/*
 * Wraps a bitmap and a callback as an image-processor input frame, stamped with the
 * elapsed-realtime clock when it is built. The two float fields are fixed to NaN and are returned
 * by f() and e(), while d() returns the shared array at nu0.a.b for every frame. Two frames are
 * equal only when bitmap, callback, both floats and timestamp all match, and hashCode mixes the
 * same five fields.
 */
package com.belrorix.camerakit.internal;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.belrorix.camerakit.ImageProcessor$Input$Frame;
import com.belrorix.camerakit.common.Consumer;

public final class pt0 implements ImageProcessor$Input$Frame {
   public final Bitmap a;
   public final Consumer b;
   public final float c;
   public final float d;
   public final long e;

   public pt0(Bitmap bitmap, Consumer callback) {
      // The timestamp is read before the callback check, so it marks the moment construction
      // began.
      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      va2.G(callback, "callback");
      this.a = bitmap;
      this.b = callback;
      // Both floats are always NaN for frames built by this constructor.
      this.c = Float.NaN;
      this.d = Float.NaN;
      this.e = elapsedRealtimeNanos;
   }

   @Override
   public final long b() {
      return this.e;
   }

   @Override
   public final void c() {
   }

   @Override
   public final float[] d() {
      return nu0.a.b;
   }

   @Override
   public final float e() {
      return this.d;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof pt0)) {
         return false;
      }
      pt0 frame = (pt0) other;
      if (!va2.v(this.a, frame.a)) {
         return false;
      }
      if (!va2.v(this.b, frame.b)) {
         return false;
      }
      // Float.compare treats NaN as equal to NaN, unlike ==, so two frames built here are not made
      // unequal by their NaN fields.
      if (Float.compare(this.c, frame.c) != 0) {
         return false;
      }
      if (Float.compare(this.d, frame.d) != 0) {
         return false;
      }
      return this.e == frame.e;
   }

   @Override
   public final float f() {
      return this.c;
   }

   @Override
   public final int hashCode() {
      int bitmapHash = this.a.hashCode() * 31;
      // Each step multiplies by 31 and adds the next field's hash, in the same field order that
      // equals checks.
      int hash = ht0.a(ht0.a((this.b.hashCode() + bitmapHash) * 31, this.c), this.d);
      long timestamp = this.e;
      // The 64-bit timestamp is folded to 32 bits by xoring its high and low halves, the same way
      // Long.hashCode does.
      return (int) (timestamp ^ timestamp >>> 32) + hash;
   }

   @Override
   public final String toString() {
      Bitmap bitmap = this.a;
      return "BitmapFrameWithCallback(width=" + bitmap.getWidth() + ", height=" + bitmap.getHeight() + "})";
   }
}
