package com.belrorix.camerakit.internal;

/**
 * Stateless shared instance. getEvents always returns EmptyHolder2.INSTANCE.
 */
public final class DefaultRequestSource implements LensEventListener2 {

  public static final DefaultRequestSource INSTANCE = new DefaultRequestSource();

  @Override
  public final ValueConsumer getConsumer() {
    throw null;
  }

  @Override
  public final Observable3 getEvents() {
    return EmptyHolder2.INSTANCE;
  }
}
