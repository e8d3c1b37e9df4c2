/*
 * Flat-maps each upstream item to a MaybeSource and subscribes an inner subscriber to it, then
 * delivers queued results downstream according to requested demand. The inherited AtomicInteger is
 * the work-in-progress counter, so only the thread that raises it from zero runs drain.
 * activeCount tracks live sources, errors collects failures, and disposables holds the inners so
 * cancel or error can dispose them together.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class MaybeFlatMapSubscriber
  extends AtomicInteger
  implements Subscriber, Subscription
  {
  /**
   * Starts at 1 for the upstream itself. It rises with each mapped inner and falls on each
   * completion or error. Zero together with an empty queue means the stream is done.
   */
  public final AtomicInteger activeCount;
  public final Combiner mapper;
  /**
   * Holds the queue polled by drain. A null reference is treated as empty.
   */
  public final AtomicReference queue;
  public final Subscriber downstream;
  public final CompositeDisposable disposables;
  public final ErrorCollector errors;
  /**
   * Outstanding downstream demand. request adds to it and drain subtracts what it emits.
   */
  public final AtomicLong requested;
  public final int prefetch;
  
  public volatile boolean cancelled;
  public Subscription upstream;
  
  public MaybeFlatMapSubscriber( Subscriber downstream,
                     Combiner mapper,
                         int prefetch) {
    this.downstream = downstream;
    this.mapper = mapper;
    this.prefetch = prefetch;
    this.requested = new AtomicLong();
    this.disposables = new CompositeDisposable();
    this.errors = new ErrorCollector();
    this.activeCount = new AtomicInteger(1);
    queue = new AtomicReference();
  }
  
  @Override
  public void onSubscribe(Subscription s) {
    if (ObjectHelper.validate(upstream, s)) {
      upstream = s;
      downstream.onSubscribe(this);
      int localPrefetch = prefetch;
      // A prefetch of Integer.MAX_VALUE means unbounded: upstream is asked for Long.MAX_VALUE
      // once, and drain then never replenishes it.
      if(localPrefetch == Integer.MAX_VALUE) {
        s.request(Long.MAX_VALUE);
      } else {
        s.request(localPrefetch);
      }
    }
  }
  
  // maps each item to a MaybeSource and subscribes an inner observer to it
  @Override
  public void onNext(Object t) {
    MaybeSource ms;
    try {
      Object element = mapper.apply(t);
      Objects.requireNonNull(element, "The mapper returned a null MaybeSource");
      ms = (MaybeSource)element;
    } catch (Throwable ex) {
      // A mapper failure cancels upstream before routing through onError, which also releases the
      // upstream's slot in activeCount.
      Checks.throwIfFatal(ex);
      upstream.cancel();
      onError(ex);
      return;
    }
    activeCount.getAndIncrement();
    InnerSubscriber inner = new InnerSubscriber(this, 2);
    
    // The inner is subscribed only when not cancelled and disposables accepts it, so no new inner
    // starts after cancel or after an error has disposed the group.
    if (!cancelled) {
      if(disposables.add(inner)) {
        ms.subscribe(inner);
      }
    }
  }
  
  @Override
  public void cancel() {
    // The flag is set first, so a drain running on another thread stops emitting and clears the
    // queue.
    cancelled = true;
    upstream.cancel();
    disposables.dispose();
    errors.terminate();
  }
  
  // emits queued values while there is demand; the caller has already claimed the work-in-progress counter
  public void drain() {
    // missed starts at 1 for the caller's own claim. Example: if two other threads signal during a
    // pass, the counter is 3, addAndGet(-1) gives 2 and the loop repeats, then addAndGet(-2) gives
    // 0 and it exits.
    int missed = 1;
    Subscriber downstream = this.downstream;
    AtomicInteger active = this.activeCount;
    AtomicReference queue = this.queue;
    
    do {
      long requestAmount = requested.get();
      long items = 0;
      
      while (items != requestAmount) {
        if (cancelled) {
          UnboundedQueue q = (UnboundedQueue) queue.get();
          if (q != null) {
            q.clear();
          }
          return;
        }
        
        Throwable ex = (Throwable) errors.get();
        if (ex != null) {
          UnboundedQueue q = (UnboundedQueue) queue.get();
          if (q != null) {
            q.clear();
          }
          errors.tryTerminateConsumer(downstream);
          return;
        }
        
        // active is read before polling, so a zero count together with a null poll proves no more
        // values can arrive.
        boolean empty = active.get() == 0;
        
        UnboundedQueue q = (UnboundedQueue) queue.get();
        Object v = null;
        
        if (q != null) {
          v = q.poll();
        }
        
        boolean vHasNull = v == null;
        if (empty && vHasNull) {
          errors.tryTerminateConsumer(downstream);
          return;
        }
        // Nothing is queued yet, but sources are still active, so the pass waits for more values.
        if (vHasNull) {
          break;
        }
        
        downstream.onNext(v);
        
        items++;
      }
      
      // When demand is fully used, or zero from the start, termination is still checked without
      // emitting. This lets a finished or failed stream end even with no demand.
      if (items == requestAmount) {
        if (cancelled) {
          UnboundedQueue q = (UnboundedQueue) queue.get();
          if (q != null) {
            q.clear();
          }
          return;
        }
        
        Throwable ex = (Throwable) errors.get();
        if (ex != null) {
          UnboundedQueue q = (UnboundedQueue) queue.get();
          if (q != null) {
            q.clear();
          }
          errors.tryTerminateConsumer(downstream);
          return;
        }
        
        boolean empty = active.get() == 0;
        
        UnboundedQueue q = (UnboundedQueue) queue.get();
        boolean qEmpty = q == null || q.isEmpty();
        
        if (empty && qEmpty) {
          errors.tryTerminateConsumer(downstream);
          return;
        }
      }
      
      // Example: 3 emitted lowers requested by 3 and, with bounded prefetch, asks upstream for 3
      // replacement items.
      if (items != 0) {
        RuntimeChecks.produced(requested, items);
        if (prefetch != Integer.MAX_VALUE) {
          upstream.request(items);
        }
      }
      
      missed = addAndGet(-missed);
    } while (missed != 0);
  }
  
  @Override
  public void onComplete() {
    activeCount.decrementAndGet();
    // Only the thread that moves the counter from 0 drains. Any other increment makes the running
    // drain loop again.
    if (getAndIncrement() == 0) {
      drain();
    }
  }
  
  @Override
  public void onError(Throwable ex) {
    activeCount.decrementAndGet();
    // activeCount drops whether or not the error is accepted. Only an accepted error disposes the
    // inners and schedules a drain.
    if (errors.addThrowable(ex)) {
      disposables.dispose();
      if (getAndIncrement() == 0) {
        drain();
      }
    }
  }
  
  @Override
  public void request(long requests) {
    if (ObjectHelper.validate(requests)) {
      // Demand is added to requested before the drain attempt, so drain sees it.
      RuntimeChecks.addRequested(requested, requests);
      if (getAndIncrement() == 0) {
        drain();
      }
    }
  }
}
