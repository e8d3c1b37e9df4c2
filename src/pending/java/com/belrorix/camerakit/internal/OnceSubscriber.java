/*
 * Relays one subscriber of a shared connection to its downstream observer. The inherited
 * AtomicBoolean is the done flag: whichever of onError, onComplete or cancel sets it first either
 * releases the token or counts this subscriber out. Later terminal calls reach nothing downstream.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceSubscriber extends AtomicBoolean implements ValueObserver, Cancellable3 {
  public final ValueObserver downstream;
  public final Observable2 owner;
  public final ResourceTask token;
  public Cancellable3 upstream;

  public OnceSubscriber(ValueObserver observer, Observable2 owner, ResourceTask token) {
    this.downstream = observer;
    this.owner = owner;
    this.token = token;
  }

  @Override
  public void onNext(Object t) {
    // Values pass straight through, without checking the done flag.
    this.downstream.onNext(t);
  }

  @Override
  public void onSubscribe(Cancellable3 d) {
    // Accepts the first valid upstream and hands this object downstream, so downstream cancels
    // come through cancel below.
    if (CancellableHelper.validate(this.upstream, d)) {
      this.upstream = d;
      this.downstream.onSubscribe(this);
    }
  }

  @Override
  public void onError(Throwable e) {
    if (this.compareAndSet(false, true)) {
      this.owner.release(this.token);
      this.downstream.onError(e);
    } else {
      // A late error goes to Plugins.onError rather than being dropped.
      Plugins.onError(e);
    }
  }

  @Override
  public void onComplete() {
    if (this.compareAndSet(false, true)) {
      this.owner.release(this.token);
      this.downstream.onComplete();
    }
  }

  @Override
  public void cancel() {
    // The upstream is cancelled on every call, before the flag is checked.
    this.upstream.cancel();
    if (this.compareAndSet(false, true)) {
      Observable2 owner = this.owner;
      ResourceTask token = this.token;
      SerialCancellable timer;
      // When the last subscriber leaves, reset now or schedule the reset after the timeout
      synchronized (owner) {
        ResourceTask connection = owner.connection;
        // A token that is no longer the owner's connection is stale and is left alone.
        if (connection == null || connection != token) {
          return;
        }
        // Only the last subscriber of a connected token goes on to reset.
        if ((token.subscriberCount -= 1L) != 0L || !token.connected) {
          return;
        }
        if (owner.timeout == 0L) {
          owner.resetConnection(token);
          return;
        }
        // The timer is stored under the lock but scheduled outside it; the scheduler runs the
        // token itself after owner.timeout in owner.unit.
        timer = new SerialCancellable(1);
        token.timer = timer;
      }
      CancellableHelper.replace(timer, owner.scheduler.schedule(token, owner.timeout, owner.unit));
    }
  }


  @Override
  public boolean isCancelled() {
    return this.upstream.isCancelled();
  }
}
