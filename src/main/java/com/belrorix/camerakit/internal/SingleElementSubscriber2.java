/*
 * Requests every upstream item at subscribe time, keeps the first in queuedValue and decides at
 * onComplete. A stored value goes out through offerInternal; with none stored, downstream gets an
 * empty completion or a NoSuchElementException depending on failOnEmpty. The done flag stops later
 * onNext and onComplete calls and sends a later onError to Plugins.onError, and cancel clears the
 * stored value before cancelling upstream.
 */
package com.belrorix.camerakit.internal;

import java.util.NoSuchElementException;

/**
 * Emits the single element of a sequence. Fails when there is more than one element
 * and, if requested, when there is none.
 */
public final class SingleElementSubscriber2 extends QueueSubscription implements Subscriber {

  public final boolean failOnEmpty;

  public Subscription upstream;

  public boolean done;

  public SingleElementSubscriber2(Subscriber downstream, boolean failOnEmpty) {
    super(downstream);
    this.failOnEmpty = failOnEmpty;
  }

  @Override
  public final void onSubscribe(Subscription d) {
    if (ObjectHelper.validate(this.upstream, d)) {
      this.upstream = d;
      subscriber.onSubscribe(this);
      d.request(Long.MAX_VALUE);
    }
  }

  @Override
  public final void onNext(Object value) {
    if (done) {
      return;
    }
    // A second item cancels upstream and fails downstream at once, without waiting for completion.
    if (queuedValue != null) {
      done = true;
      upstream.cancel();
      subscriber.onError(
          new IllegalArgumentException("Sequence contains more than one element!"));
      return;
    }
    queuedValue = value;
  }

  @Override
  public final void onError(Throwable t) {
    if (done) {
      Plugins.onError(t);
      return;
    }
    done = true;
    subscriber.onError(t);
  }

  @Override
  public final void onComplete() {
    if (done) {
      return;
    }
    done = true;

    Object v = queuedValue;
    queuedValue = null;
    if (v == null) {
      if (failOnEmpty) {
        subscriber.onError(new NoSuchElementException());
      } else {
        subscriber.onComplete();
      }
    } else {
      offerInternal(v);
    }
  }

  @Override
  public final void cancel() {
    set(4);
    queuedValue = null;
    upstream.cancel();
  }
}
