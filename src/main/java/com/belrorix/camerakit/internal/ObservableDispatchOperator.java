/*
 * Reactive operator that applies mapper to a wrapped source, with mode choosing the wiring each
 * time a subscriber arrives. Most modes subscribe the source with one observer built from
 * downstream and mapper. Mode 1 and the default mode instead call mapper once per subscription on
 * a fresh relay or subject and connect downstream to what it returns. A mapper that throws or
 * returns null ends that subscription with an error before the source is subscribed.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class ObservableDispatchOperator extends WrappedSource {
    /**
     * Fixed at construction, so every subscription to one operator is wired the same way.
     */
    public final int mode;
    public final Function3 mapper;

    public ObservableDispatchOperator(Observable3 source, Function3 mapper, int mode) {
        super(source);
        this.mode = mode;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        // Modes 0 and 2 differ only in the last FlatMapObserver argument (0 vs 1); mode 4 puts an
        // ErrorSink between the switch observer and downstream.
        switch (mode) {
            case 0:
                source.subscribe(new FlatMapObserver(observer, mapper, 0));
                break;
            case 1:
                // A fresh relay per subscription, so separate subscribers never share the handler
                // chain that mapper builds.
                PublishRelay observerResourceWrapper = new PublishRelay();
                ObservableSource observableSource = null;

                try {
                    observableSource = (ObservableSource) Objects.requireNonNull((this.mapper).apply(observerResourceWrapper), "The handler returned a null ObservableSource");
                } catch (Throwable ex) {
                    // Downstream gets onSubscribe with the empty disposable before onError, so the
                    // signal order holds even though nothing was subscribed.
                    Assertions.throwIfFatal(ex);
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onError(ex);
                    return;
                }

                FlatMapObserver expandMergeDisposable = new FlatMapObserver(observer, observerResourceWrapper, source);
                // Downstream holds the disposable before any subscription starts, so it can cancel
                // during the first upstream pass.
                observer.onSubscribe(expandMergeDisposable);

                // The handler's output feeds the observer's mapper slot, cast to OtherObserver.
                observableSource.subscribe((OtherObserver) expandMergeDisposable.mapper);
                // getAndIncrement returning 0 lets only one caller run the loop; calls arriving
                // meanwhile only raise the count, and the loop repeats until it drops back to 0.
                if (expandMergeDisposable.pendingCount.getAndIncrement() == 0) {
                    do {
                        // Stops at once if the stored disposable is already disposed.
                        if (DisposableHelper.isDisposed((Cancellable3) expandMergeDisposable.queue.get())) {
                            break;
                        }

                        // cancelled is set before subscribing, so a pass that re-enters during
                        // that subscribe finds it true and does not subscribe upstream a second
                        // time.
                        if (!(expandMergeDisposable.cancelled)) {
                            (expandMergeDisposable).cancelled = true;
                            ((ObservableSource) (expandMergeDisposable).upstream).subscribe(expandMergeDisposable);
                        }

                    } while (expandMergeDisposable.pendingCount.decrementAndGet() != 0);
                }
                break;
            case 2:
                source.subscribe(new FlatMapObserver(observer, mapper, 1));
                break;
            case 3:
                source.subscribe(new MapperObserver(observer, mapper, 0));
                break;
            case 4:
                source.subscribe(new SwitchMapObserver(new ErrorSink(observer), mapper));
                break;
            case 5:
                source.subscribe(new MultiModeObserver(3, observer, mapper));
                break;
            default:
                // Default mode: mapper receives a subject that the source's items will be pushed
                // into.
                PublishSubject subject = new PublishSubject();
                ObservableSource mappedObservableSource;

                try {
                    mappedObservableSource = (ObservableSource) Objects.requireNonNull((this.mapper).apply(subject), "The selector returned a null ObservableSource");
                } catch (Throwable ex) {
                    Assertions.throwIfFatal(ex);
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onError(ex);
                    return;
                }

                // Downstream is attached to the mapped output before the source is subscribed, so
                // the selector's chain is connected when the first item is pushed.
                SwitchingObserver wire = new SwitchingObserver(observer, 1);
                mappedObservableSource.subscribe(wire);
                source.subscribe(new DelegatingObserver(subject, wire));

        }

    }

}
