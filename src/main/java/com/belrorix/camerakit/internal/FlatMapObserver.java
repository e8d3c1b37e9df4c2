/*
 * Implements three stream operators in one class, picked by kind, sharing fields whose roles
 * change with it. Kinds 0 and 1 map every upstream item to an inner source (a MaybeSource or an
 * Observable4) and subscribe a tracker to it inside a CompositeDisposable. They emit results by
 * draining the UnboundedQueue held in queue. pendingCount counts live sources plus the upstream,
 * and the object's own integer value counts drain requests so only one thread drains at a time.
 * Kind 2 forwards items only when no other emission is running, and on completion releases its
 * subscription and pushes 0 into a PublishRelay. Errors from every kind collect in errors.
 */
package com.belrorix.camerakit.internal;

import j$.util.Objects;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapObserver extends AtomicInteger implements Observer2, Cancellable3 {
    public final StreamObserver downstream;
    public final Object mapper;
    public Object upstream;
    public final AtomicInteger pendingCount;
    public final AtomicReference queue;
    public final Object disposables;
    public final ErrorCollector errors;
    public volatile boolean cancelled;
    public final int kind;

    /**
     * Kind 2 setup: disposables holds the PublishRelay, upstream the source, mapper an
     * OtherObserver bound to this, and queue the current upstream subscription.
     */
    public FlatMapObserver(StreamObserver observer2, PublishRelay signaller, EventCallback sourceObservable) {
        this.kind = 2;
        this.downstream = observer2;
        this.disposables = signaller;
        this.upstream = sourceObservable;
        this.pendingCount = new AtomicInteger();
        this.errors = new ErrorCollector();
        this.mapper = new OtherObserver(this, 0);
        this.queue = new AtomicReference();
    }

    /**
     * Any kind other than 1 takes the default branch, which builds the same state as kind 1.
     */
    public FlatMapObserver(StreamObserver observer2, Function3 function3, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.downstream = observer2;
                this.mapper = function3;
                this.disposables = new CompositeDisposable();
                this.errors = new ErrorCollector();
                // Starts at 1 for the upstream itself, so with two live inner sources the count is
                // 3. It falls to 0 only once upstream and both inners have finished.
                this.pendingCount = new AtomicInteger(1);
                this.queue = new AtomicReference();
                return;
            default:
                this.downstream = observer2;
                this.mapper = function3;
                this.disposables = new CompositeDisposable();
                this.errors = new ErrorCollector();
                this.pendingCount = new AtomicInteger(1);
                this.queue = new AtomicReference();
                return;
        }
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            case 0:
                // The flag is set before cancelling so drain and onNext stop at once; inner
                // trackers are then disposed and the error collector is closed.
                this.cancelled = true;
                ((Cancellable3) this.upstream).cancel();
                ((CompositeDisposable) this.disposables).dispose();
                this.errors.terminateAndReport();
                return;
            case 1:
                this.cancelled = true;
                ((Cancellable3) this.upstream).cancel();
                ((CompositeDisposable) this.disposables).dispose();
                this.errors.terminateAndReport();
                return;
            default:
                // Kind 2 disposes its upstream subscription and its OtherObserver.
                DisposableHelper.dispose(this.queue);
                DisposableHelper.dispose((OtherObserver) this.mapper);
                return;
        }
    }

    @Override
    public final boolean isCancelled() {
        switch (this.kind) {
            case 0:
                return this.cancelled;
            case 1:
                return this.cancelled;
            default:
                // Kind 2 counts as cancelled once the subscription held in queue is disposed.
                return DisposableHelper.isDisposed((Cancellable3) this.queue.get());
        }
    }

    public void drain() {
        switch (this.kind) {
            case 0: {
                StreamObserver observer2 = this.downstream;
                AtomicInteger pending = this.pendingCount;
                AtomicReference reference = this.queue;
                // missed is this thread's share of drain requests. Each onError or onComplete that
                // finds the counter nonzero adds one instead of draining itself.
                int missed = 1;
                while (!this.cancelled) {
                    // A recorded error wins over buffered items: the queue is cleared and the
                    // error is delivered at once.
                    if ((Throwable) this.errors.get() != null) {
                        UnboundedQueue autoDisposeFlowable = (UnboundedQueue) this.queue.get();
                        if (autoDisposeFlowable != null) {
                            autoDisposeFlowable.clear();
                        }
                        this.errors.terminate(observer2);
                        return;
                    }
                    // The count is read before polling, so a zero count followed by an empty poll
                    // means no source can still add an item, and the stream ends.
                    boolean z = pending.get() == 0;
                    UnboundedQueue autoDisposeFlowable = (UnboundedQueue) reference.get();
                    Object poll = autoDisposeFlowable != null ? autoDisposeFlowable.poll() : null;
                    boolean empty = poll == null;
                    if (z && empty) {
                        this.errors.terminate(observer2);
                        return;
                    }
                    if (!empty) {
                        observer2.onNext(poll);
                        continue;
                    }
                    // Gives back the requests handled. If onComplete arrived meanwhile, the
                    // counter was 2; this leaves 1, and the loop runs again to see the new state.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                }
                // After cancellation, buffered items are dropped.
                UnboundedQueue autoDisposeFlowable = (UnboundedQueue) this.queue.get();
                if (autoDisposeFlowable != null) {
                    autoDisposeFlowable.clear();
                }
                return;
            }
            // Same loop as kind 0, used for every other kind.
            default: {
                StreamObserver observer2 = this.downstream;
                AtomicInteger pending = this.pendingCount;
                AtomicReference reference = this.queue;
                int missed = 1;
                while (!this.cancelled) {
                    if ((Throwable) this.errors.get() != null) {
                        UnboundedQueue autoDisposeFlowable = (UnboundedQueue) this.queue.get();
                        if (autoDisposeFlowable != null) {
                            autoDisposeFlowable.clear();
                        }
                        this.errors.terminate(observer2);
                        return;
                    }
                    boolean z = pending.get() == 0;
                    UnboundedQueue autoDisposeFlowable = (UnboundedQueue) reference.get();
                    Object poll = autoDisposeFlowable != null ? autoDisposeFlowable.poll() : null;
                    boolean empty = poll == null;
                    if (z && empty) {
                        this.errors.terminate(this.downstream);
                        return;
                    }
                    if (!empty) {
                        observer2.onNext(poll);
                        continue;
                    }
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                }
                UnboundedQueue autoDisposeFlowable = (UnboundedQueue) this.queue.get();
                if (autoDisposeFlowable != null) {
                    autoDisposeFlowable.clear();
                }
                return;
            }
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0: {
                MaybeSource maybeSource;
                try {
                    // A throw from the mapper cancels upstream and goes to onError; throwIfFatal
                    // rethrows fatal errors first.
                    Object apply = ((Function3) this.mapper).apply(obj);
                    Objects.requireNonNull(apply, "The mapper returned a null MaybeSource");
                    maybeSource = (MaybeSource) apply;
                } catch (Throwable th) {
                    Checks.throwIfFatal(th);
                    ((Cancellable3) this.upstream).cancel();
                    onError(th);
                    return;
                }
                // Counted before subscribing, so the inner source cannot finish and bring
                // pendingCount to zero ahead of its own increment.
                this.pendingCount.getAndIncrement();
                InnerSubscriber4 innerSubscriber4 = new InnerSubscriber4(this, 1);
                // After cancellation, or when the composite refuses the tracker, the inner source
                // is never subscribed.
                if (!this.cancelled && ((CompositeDisposable) this.disposables).add(innerSubscriber4)) {
                    maybeSource.subscribe(innerSubscriber4);
                }
                return;
            }
            case 1: {
                Observable4 observable4;
                try {
                    Object apply2 = ((Function3) this.mapper).apply(obj);
                    Objects.requireNonNull(apply2, "The mapper returned a null SingleSource");
                    observable4 = (Observable4) apply2;
                } catch (Throwable th2) {
                    Checks.throwIfFatal(th2);
                    ((Cancellable3) this.upstream).cancel();
                    onError(th2);
                    return;
                }
                this.pendingCount.getAndIncrement();
                SingleInnerObserver singleInnerObserver = new SingleInnerObserver(this, 1);
                if (!this.cancelled && ((CompositeDisposable) this.disposables).add(singleInnerObserver)) {
                    observable4.subscribe(singleInnerObserver);
                }
                return;
            }
            default:
                StreamObserver observer2 = this.downstream;
                ErrorCollector errorCollector = this.errors;
                // Emits only when the counter moves from 0 to 1; an item arriving while another
                // emission runs is dropped, not queued.
                if (get() == 0 && compareAndSet(0, 1)) {
                    observer2.onNext(obj);
                    // A nonzero result means a terminal signal raised the counter during onNext,
                    // so the collected outcome is delivered here.
                    if (decrementAndGet() != 0) {
                        errorCollector.terminate(observer2);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                // Releases the upstream's own share of pendingCount. Only an error that errors
                // accepts disposes the inners and asks for a drain, and the caller that moves the
                // counter from 0 runs it.
                this.pendingCount.decrementAndGet();
                if (this.errors.addError(th)) {
                    ((CompositeDisposable) this.disposables).dispose();
                    if (getAndIncrement() == 0) {
                        drain();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                this.pendingCount.decrementAndGet();
                if (this.errors.addError(th)) {
                    ((CompositeDisposable) this.disposables).dispose();
                    if (getAndIncrement() == 0) {
                        drain();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Kind 2 disposes its OtherObserver, then lets EnumValue.onError deliver the error
                // using this as the emission counter.
                DisposableHelper.dispose((OtherObserver) this.mapper);
                EnumValue.onError(this.downstream, th, this, this.errors);
                return;
        }
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                // Releases the upstream's share; drain completes downstream once inner sources are
                // done and the queue is empty.
                this.pendingCount.decrementAndGet();
                if (getAndIncrement() == 0) {
                    drain();
                    return;
                }
                return;
            case 1:
                this.pendingCount.decrementAndGet();
                if (getAndIncrement() == 0) {
                    drain();
                    return;
                }
                return;
            default:
                // Clears the stored subscription so the next onSubscribe can set a new one, then
                // pushes 0 into the relay.
                DisposableHelper.replace(this.queue, null);
                this.cancelled = false;
                ((PublishRelay) this.disposables).onNext(Integer.valueOf(0));
                return;
        }
    }

    @Override
    public final void onSubscribe(Cancellable3 cancellable3) {
        switch (this.kind) {
            case 0:
                // Only a subscription that validate accepts is kept, and downstream then receives
                // this as its handle for cancel.
                if (DisposableHelper.validate((Cancellable3) this.upstream, cancellable3)) {
                    this.upstream = cancellable3;
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
            case 1:
                if (DisposableHelper.validate((Cancellable3) this.upstream, cancellable3)) {
                    this.upstream = cancellable3;
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
            default:
                // setOnce keeps the first subscription stored in queue.
                DisposableHelper.setOnce(this.queue, cancellable3);
                return;
        }
    }
}
