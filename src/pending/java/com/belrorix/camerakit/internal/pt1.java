/*
 * Thread checks against the main looper, which is held lazily in a: a() throws unless the caller
 * runs on it, and b() throws when the caller does.
 */
package com.belrorix.camerakit.internal;

import android.os.Looper;

public abstract class pt1 {
   public static final Object a = d01.c(3, fk_2.E0);

   public static void a() {
      if (!va2.v(Looper.myLooper(), (Looper) ((ni) a).getValue())) {
         String message = "Expected to be called on the main thread but was " + Thread.currentThread().getName();
         throw new IllegalStateException(message.toString());
      }
   }

   public static void b() {
      Looper looper = Looper.myLooper();
      // A thread with no looper passes this check.
      if (looper != null && looper.equals((Looper) ((ni) a).getValue())) {
         throw new IllegalStateException("Expected to be called not on the main thread");
      }
   }
}
