/*
 * Wraps a Subscriber so that onNext, onError and onComplete reach it one at a time, even when
 * upstream calls come from several threads. The emitting flag, guarded by the instance lock, marks
 * that a thread is delivering; calls arriving meanwhile go to the queue object instead of
 * downstream. The delivering thread then loops in drainQueue. request and cancel use upstream, so
 * onSubscribe must have stored it first.
 */
package com.belrorix.camerakit.internal;

/**
 * Serializes access to the Subscriber.onNext/onError/onComplete methods and a Subscription.
 */
public final class SerializedSubscriber2 implements Subscriber, Subscription {

  public final Subscriber downstream;

  public Subscription upstream;

  public boolean emitting;

  public com.google.android.gms.common.api.internal.d0_2 queue;

  public volatile boolean done;

  /**
   * Construct a SerializedSubscriber by wrapping the given actual/downstream subscriber as callback.
   *
   * @param downstream the downstream callback
   */
  public SerializedSubscriber2(Subscriber downstream) {
    this.downstream = downstream;
  }

  @Override
  public final void onSubscribe(Subscription subscription) {
    // Only an accepted subscription is stored, and downstream receives this wrapper, so its
    // request and cancel calls pass through here.
    if (ObjectHelper.validate(this.upstream, subscription)) {
      this.upstream = subscription;
      downstream.onSubscribe(this);
    }
  }

  @Override
  public final void onNext(Object t) {
    if (done) {
      return;
    }
    // A null value cancels upstream and becomes an error, so downstream never receives a null
    // item.
    if (t == null) {
      upstream.cancel();
      onError(ExceptionHelper.create("onNext called with a null value."));
      return;
    }
    synchronized (this) {
      if (done) {
        return;
      }
      if (emitting) {
        com.google.android.gms.common.api.internal.d0_2 q = queue;
        if (q == null) {
          q = new com.google.android.gms.common.api.internal.d0_2(3, (byte) 0);
          queue = q;
        }
        q.e(t);
        return;
      }
      emitting = true;
    }

    downstream.onNext(t);

    drainQueue();
  }

  @Override
  public final void onError(Throwable t) {
    if (done) {
      Plugins.onError(t);
      return;
    }
    boolean callOnError;
    synchronized (this) {
      if (done) {
        callOnError = true;
      } else {
        // While another call is emitting, done is set at once so later signals are dropped, and
        // the error is written into the queue instead of being delivered here.
        if (emitting) {
          done = true;
          com.google.android.gms.common.api.internal.d0_2 q = queue;
          if (q == null) {
            q = new com.google.android.gms.common.api.internal.d0_2(3, (byte) 0);
            queue = q;
          }
          ErrorNotification o = new ErrorNotification(t);
          // the error replaces the first queued slot
          ((Object[]) q.c)[0] = o;
          return;
        }
        done = true;
        emitting = true;
        callOnError = false;
      }
    }
    if (callOnError) {
      Plugins.onError(t);
    } else {
      downstream.onError(t);
    }
  }

  @Override
  public final void onComplete() {
    if (done) {
      return;
    }
    synchronized (this) {
      if (done) {
        return;
      }
      // Completion is queued without setting done, so an onNext arriving before the queue is
      // processed is still accepted and queued after it.
      if (emitting) {
        com.google.android.gms.common.api.internal.d0_2 q = queue;
        if (q == null) {
          q = new com.google.android.gms.common.api.internal.d0_2(3, (byte) 0);
          queue = q;
        }
        q.e(NotificationComplete.COMPLETE);
        return;
      }
      done = true;
      emitting = true;
    }

    downstream.onComplete();
  }

  @Override
  public final void request(long n) {
    upstream.request(n);
  }

  @Override
  public final void cancel() {
    upstream.cancel();
  }

  /**
   * Emits any queued notifications.
   */
  public final void drainQueue() {
    for (; ; ) {
      com.google.android.gms.common.api.internal.d0_2 q;
      synchronized (this) {
        q = queue;
        // emitting is cleared only when no queue is left, under the same lock that onNext and
        // onComplete check.
        if (q == null) {
          emitting = false;
          return;
        }
        queue = null;
      }
      // A true result from f ends draining without resetting emitting, so later calls keep going
      // to the queue.
      if (q.f(downstream)) {
        return;
      }
    }
  }
}
