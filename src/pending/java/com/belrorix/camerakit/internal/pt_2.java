/*
 * Layout-event source for one view, with the listener kind set by the constructor: the ViewGroup
 * overload selects mode 0 and the View overload selects mode 1. F only acts when ud0.F(observer)
 * is true. It then hands the new listener to the observer through g before attaching that listener
 * to the view.
 */
package com.belrorix.camerakit.internal;

import android.view.View;
import android.view.ViewGroup;

public final class pt_2 extends em0 {
   /**
    * Overloads resolve by static type, so a ViewGroup passed as a View selects mode 1.
    */
   public final int a;
   public final View b;

   public pt_2(ViewGroup view) {
      super();
      this.a = 0;
      va2.H(view, "view");
      this.b = view;
   }

   public pt_2(View view) {
      super();
      this.a = 1;
      va2.H(view, "view");
      this.b = view;
   }

   @Override
   public final void F(StreamObserver observer) {
      // 0 observes global layouts of the view tree, otherwise layout changes of the view
      switch (this.a) {
         case 0:
            va2.H(observer, "observer");
            if (ud0.F(observer)) {
               View view = this.b;
               co_2 listener = new co_2(view, observer);
               observer.g(listener);
               view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            }
            return;
         default:
            va2.H(observer, "observer");
            if (ud0.F(observer)) {
               View view = this.b;
               h61 listener = new h61(view, observer);
               observer.g(listener);
               view.addOnLayoutChangeListener(listener);
            }
            return;
      }
   }
}
