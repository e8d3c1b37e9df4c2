/*
 * Pairs an Observable3 source with a LensStateHolder target in two final fields set by the
 * constructor.
 */
package com.belrorix.camerakit.internal;

public final class LensBundle {
   public final Observable3 source;
   public final LensStateHolder target;

   public LensBundle(Observable3 source, LensStateHolder target) {
      this.source = source;
      this.target = target;
   }
}
