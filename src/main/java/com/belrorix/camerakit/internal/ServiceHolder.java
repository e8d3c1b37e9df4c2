/*
 * Stores two Observable3 values and wraps a TaskDispatcher2, built with this holder and the value
 * 3, in a Lazy held as first.
 */
package com.belrorix.camerakit.internal;

public final class ServiceHolder implements QueryBase {
  public final Observable3 flow;
  public final Observable3 second;
  public final Lazy first;

  public ServiceHolder(Observable3 flow, Observable3 second) {
    this.flow = flow;
    this.second = second;
    // The dispatcher receives this holder while the constructor is still running, so first is not
    // yet assigned at that point.
    TaskDispatcher2 initializer = new TaskDispatcher2(
        this, 3);
    this.first = new Lazy(initializer);
  }

  @Override
  public final Observable3 observable() {
    throw null;
  }
}
