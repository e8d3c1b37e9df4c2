/*
 * Acts as a Maybe source whose subscribeActual picks one of seven behaviours by variant, casting
 * the shared source field to the type that branch expects. Some variants defer to another source,
 * either built by a supplier or wrapped with an adapter observer. Variant 2 emits a stored
 * Throwable, and variant 4 gathers an ArrayList of MaybeSources into an array and subscribes to
 * each. Each branch that fails before any real source is subscribed still calls onSubscribe with
 * EmptyDisposable before onError. A variant and source that do not match only fail, with a
 * ClassCastException, when subscribe is called.
 */
package com.belrorix.camerakit.internal;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class CompositeSource extends MaybeSource {
    public final int variant;
    /**
     * Holds a CallableSupplier (0), Observable3 (1), Throwable (2), Observable4 (3), ArrayList of
     * MaybeSource (4), OperatorSubscriber (5) or CompletionSource (any other variant).
     */
    public final Object source;

    public CompositeSource(Object obj, int i) {
        super();
        this.variant = i;
        this.source = obj;
    }

    @Override
    public final void subscribeActual(MaybeObserver observer) {
        switch (this.variant) {
            case 0: {
                MaybeSource a;
                try {
                    // The supplier runs on every subscribe, so each observer gets its own
                    // MaybeSource; a null result becomes a NullPointerException handled like a
                    // thrown error.
                    Object a2 = ((CallableSupplier) this.source).get();
                    Objects.requireNonNull(a2, "The maybeSupplier returned a null MaybeSource");
                    a = (MaybeSource) a2;
                } catch (Throwable th) {
                    Checks.throwIfFatal(th);
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onError(th);
                    return;
                }
                a.subscribe(observer);
                return;
            }
            case 1:
                ((Observable3) this.source).subscribe(new MultiModeObserver(observer));
                return;
            case 2: {
                EmptyDisposable empty = EmptyDisposable.INSTANCE;
                observer.onSubscribe(empty);
                // Variant 2 delivers the same stored Throwable to every observer immediately, with
                // no value.
                observer.onError((Throwable) this.source);
                return;
            }
            case 3:
                ((Observable4) this.source).subscribe(new SwitchableObserver(new MaybeObserverBridge(observer), 0));
                return;
            case 4: {
                EmptyDisposable empty = EmptyDisposable.INSTANCE;
                // Starts with room for eight sources and grows only when full.
                MaybeSource[] sources = new MaybeSource[8];
                int i2;
                int i3;
                try {
                    Iterator it = ((ArrayList) this.source).iterator();
                    i2 = 0;
                    i3 = 0;
                    while (it.hasNext()) {
                        MaybeSource next = (MaybeSource) it.next();
                        // A null element ends collection with an error, and the sources gathered
                        // before it are never subscribed.
                        if (next == null) {
                            NullPointerException nullPointerException = new NullPointerException("One of the sources is null");
                            observer.onSubscribe(empty);
                            observer.onError(nullPointerException);
                            return;
                        }
                        if (i3 == sources.length) {
                            // Grows by a quarter of the current size, so capacity goes 8, 10, 12,
                            // 15, 18 as more sources arrive.
                            sources = Arrays.copyOf(sources, (i3 >> 2) + i3);
                        }
                        int i4 = i3 + 1;
                        sources[i3] = next;
                        i3 = i4;
                    }
                } catch (Throwable th3) {
                    Checks.throwIfFatal(th3);
                    observer.onSubscribe(empty);
                    observer.onError(th3);
                    return;
                }
                // An empty list completes at once without a value.
                if (i3 == 0) {
                    observer.onSubscribe(empty);
                    observer.onComplete();
                } else if (i3 == 1) {
                    // A single source skips the composite parent and is subscribed through an
                    // IndexedObserver built with a SingletonArrayFunction of this source.
                    sources[0].subscribe(new IndexedObserver(4, observer, new SingletonArrayFunction(this)));
                } else {
                    ArrayCompositeSubscription parent = new ArrayCompositeSubscription(observer, i3);
                    // The parent reaches the observer before any inner subscribe, so the observer
                    // can dispose early and the loop stops subscribing the remaining sources.
                    observer.onSubscribe(parent);
                    for (; i2 < i3 && !parent.isDisposed(); i2++) {
                        sources[i2].subscribe(((MergeInnerObserver[]) parent.subscribers)[i2]);
                    }
                }
                return;
            }
            case 5:
                ((OperatorSubscriber) this.source).subscribe(new SingleElementMaybeObserver(observer));
                return;
            default: {
                InnerSubscriber2 inner = new InnerSubscriber2(new MaybeObserverBridge(observer));
                // The observer holds the inner wrapper before the completion source is subscribed,
                // so it can dispose even if subscribing throws.
                observer.onSubscribe(inner);
                try {
                    ((CompletionSource) this.source).subscribe(inner);
                } catch (Throwable th4) {
                    Checks.throwIfFatal(th4);
                    Object current = inner.get();
                    DisposableHelper disposed = DisposableHelper.DISPOSED;
                    if (current != disposed) {
                        // The swap to DISPOSED decides who reports the failure: only the call that
                        // replaces a non-DISPOSED value signals onError, and the finally block
                        // disposes the previous value even if onError throws.
                        Cancellable3 previous = (Cancellable3) inner.getAndSet(disposed);
                        if (previous != disposed) {
                            try {
                                ((MaybeObserver) inner.target).onError(th4);
                            } finally {
                                if (previous != null) {
                                    previous.dispose();
                                }
                            }
                            return;
                        }
                    }
                    // If the inner was already disposed, the observer gets no error and it goes to
                    // Plugins.
                    Plugins.reportError(th4);
                }
                return;
            }
        }
    }
}
