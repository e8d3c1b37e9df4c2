package com.belrorix.camerakit.internal;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface EventCallback {

  void onEvent(StreamObserver event);

  /** Hands the observer to this source (onEvent, as its callers name it). */
  default void subscribe(StreamObserver observer) {
    onEvent(observer);
  }
}
