/*
 * Provides one shared LensEventListener2 through INSTANCE, so call sites reuse a single object
 * rather than building their own.
 */
package com.belrorix.camerakit.internal;

/**
 * Stateless shared instance. observable always returns EmptyObservable.INSTANCE.
 */
public final class DefaultRequestSource implements LensEventListener2 {

  public static final DefaultRequestSource INSTANCE = new DefaultRequestSource();

  @Override
  public final ValueConsumer consumer() {
    throw null;
  }

  @Override
  public final Observable3 observable() {
    return EmptyObservable.INSTANCE;
  }
}
