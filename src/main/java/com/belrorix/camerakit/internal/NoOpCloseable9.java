/*
 * Shared singleton resource that holds nothing: close does nothing, so it can be closed any number
 * of times, and getCurrentState always returns EmptyLensesComponent.INSTANCE.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;

import lens.model.EmptyLensesComponent;
import lens.model.LensesSession;

public final class NoOpCloseable9 implements resource.CloseableResource, Closeable {
   public static final NoOpCloseable9 INSTANCE = new NoOpCloseable9();
   
   @Override
   public final void close() {
   }
   
   @Override
   public final LensesSession getCurrentState() {
      return EmptyLensesComponent.INSTANCE;
   }
}
