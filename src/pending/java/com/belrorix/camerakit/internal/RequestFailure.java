/*
 * Holds a request outcome as a status code, an error object and elapsed milliseconds.
 */
package com.belrorix.camerakit.internal;

import android.os.SystemClock;

import camerastate.CameraStateException;
import errors.RetryableFailure;
import errors.WrapperException;

import java.net.URL;

public final class RequestFailure {
   /**
    * Stores the URL in error, so error is not always a Throwable.
    */
   public RequestFailure(int status, URL url, long elapsedMillis) {
      this.status = status;
      this.error = url;
      this.elapsedMillis = elapsedMillis;
   }

   public RequestFailure(long requestTime, Exception elapsedMillis) {
      this.status = 0;
      this.error = null;
      // requestTime must come from SystemClock.elapsedRealtime; for example, 1000 with a current
      // reading of 1250 gives 250.
      this.elapsedMillis = SystemClock.elapsedRealtime() - requestTime;
      // Status 2 is set for a CameraStateException or a wrapped RetryableFailure, and 1 for a
      // wrapped IllegalArgumentException; everything else stays 0. A wrapper without a cause is
      // stored itself.
      if (elapsedMillis instanceof CameraStateException) {
         this.status = 2;
         this.error = elapsedMillis;
      } else if (elapsedMillis instanceof WrapperException) {
         Throwable cause = elapsedMillis.getCause();
         if (cause == null) {
            cause = (Throwable)elapsedMillis;
         }

         this.error = cause;
         if (cause instanceof RetryableFailure) {
            this.status = 2;
         } else if (cause instanceof IllegalArgumentException) {
            this.status = 1;
         }
      } else {
         this.error = elapsedMillis;
      }
   }

   public RequestFailure() {
   }

   public int status;
   public Object error;
   public long elapsedMillis;
}
