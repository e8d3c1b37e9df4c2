/*
 * Buffers each value from an upstream source in its own queue and, after every value, error or
 * completion, calls the parent Drainer's drain so the parent decides when to consume. The upstream
 * handle is kept in an AtomicReference passed to DisposableHelper.g on subscription.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An observer that queues incoming values and asks the parent to drain on every event.
 */
public final class BufferedInnerSubscriber implements StreamObserver {

  public final Drainer parent;
  public final UnboundedQueue queue;
  public final AtomicReference<Cancellable3> upstream = new AtomicReference<Cancellable3>();

  public volatile boolean done;
  public Throwable error;

  public BufferedInnerSubscriber(Drainer parent, int bufferSize) {
    this.parent = parent;
    this.queue = new UnboundedQueue(bufferSize);
  }

  @Override
  public void onSubscribe(Cancellable3 upstream) {
    DisposableHelper.g(this.upstream, upstream);
  }

  @Override
  public void onNext(Object t) {
    queue.offer(t);
    parent.drain();
  }

  @Override
  public void onError(Throwable t) {
    // error is written before the volatile done, so a drain that reads done as true also sees the
    // error; an error still null at that point means normal completion.
    this.error = t;
    done = true;
    parent.drain();
  }

  @Override
  public void onComplete() {
    done = true;
    parent.drain();
  }
}
