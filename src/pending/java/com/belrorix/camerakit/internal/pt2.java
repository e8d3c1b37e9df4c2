/*
 * Turns MotionEvents, passed through the g32 method a, into new events whose down time is the
 * event time of the latest ACTION_DOWN this instance has seen. On API 34 and above, if the lazily
 * provided Method is non-null, the event is copied and the method is invoked on the copy with that
 * time. Otherwise the event is rebuilt pointer by pointer. Events must arrive in order so the DOWN
 * is recorded before the events that follow it.
 */
package com.belrorix.camerakit.internal;

import android.os.Build;
import android.view.MotionEvent;

import java.lang.reflect.Method;

public final class pt2 implements g32 {
   /**
    * Stays 0 until the first ACTION_DOWN, so earlier events get down time 0.
    */
   public long a;
   public final Lazy b;

   public pt2() {
      fk_2 providerKind = fk_2.M0;
      this.b = new Lazy(providerKind);
   }

   @Override
   public final Object a(Object event) {
      return b((MotionEvent) event);
   }

   // Returns a copy of the event whose down time is the time of the last ACTION_DOWN
   public final MotionEvent b(MotionEvent event) {
      try {
         va2.G(event, "event");
         // A masked action of 0 is ACTION_DOWN, and masking drops the pointer-index bits.
         if (event.getActionMasked() == 0) {
            this.a = event.getEventTime();
         }
         int sdkInt = Build.VERSION.SDK_INT;
         int index = 0;
         if (sdkInt >= 34) {
            Lazy methodProvider = this.b;
            if ((Method) methodProvider.getValue() != null) {
               MotionEvent copy = MotionEvent.obtain(event);
               Method method = (Method) methodProvider.getValue();
               if (method != null) {
                  method.invoke(copy, this.a);
               }
               va2.E(copy, "copy");
               return copy;
            }
         }
         // One properties entry and one coords entry per pointer, filled by index below.
         MotionEvent.PointerProperties[] pointerProperties = new MotionEvent.PointerProperties[event.getPointerCount()];
         MotionEvent.PointerCoords[] pointerCoords = new MotionEvent.PointerCoords[event.getPointerCount()];
         int pointerCount = event.getPointerCount();
         for (; index < pointerCount; index++) {
            MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
            event.getPointerProperties(index, properties);
            pointerProperties[index] = properties;
            MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
            event.getPointerCoords(index, coords);
            pointerCoords[index] = coords;
         }
         // Only the down time is replaced. For example, a DOWN at 1000 followed by a MOVE at 1050
         // yields a MOVE with down time 1000 and event time 1050.
         MotionEvent rebuilt = MotionEvent.obtain(this.a, event.getEventTime(), event.getAction(), event.getPointerCount(),
               pointerProperties, pointerCoords, event.getMetaState(), event.getButtonState(), event.getXPrecision(),
               event.getYPrecision(), event.getDeviceId(), event.getEdgeFlags(), event.getSource(),
               event.getFlags());
         va2.E(rebuilt, "obtain(\n                \u2026event.flags\n            )");
         // The result is a new event owned by the caller, and the input event is not recycled
         // here.
         return rebuilt;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   // Rethrows checked exceptions from the reflective call without declaring them
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
