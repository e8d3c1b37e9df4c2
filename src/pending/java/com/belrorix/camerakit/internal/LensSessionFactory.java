/*
 * Function3 whose apply does one of three jobs picked by kind, each using state from the
 * HistoryEntry owner. Kind 0 settles the SchedulerRef for the given LensComponents in owner's
 * currentRef, notifies refListener and wraps both in an EvaluatorWrapper. Kind 1 wraps an
 * Observable3 in a Single together with a lazy initializer over the old and new LensCoreBinding.
 * Any other kind turns a SchedulerRef into an Observable3 bound to its store, or into
 * EmptyObservable when it has none.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class LensSessionFactory implements Function3 {

    public final int kind;
    public final HistoryEntry owner;

    public LensSessionFactory(HistoryEntry historyEntry, int i) {
        this.kind = i;
        this.owner = historyEntry;
    }

    @Override // com.belrorix.camerakit.internal.Function3
    public final Object apply(Object obj) {
        Observable3 observableA;
        switch (this.kind) {
            case 0:
                LensComponents lensComponents = (LensComponents) obj;
                Intrinsics.checkNotNullParameter(lensComponents, "lensCore");
                HistoryEntry historyEntry = this.owner;
                AtomicReference currentRef = historyEntry.currentRef;
                // Keeps the current ref for the same components, otherwise swaps in a new one.
                while (true) {
                    Object previous = currentRef.get();
                    SchedulerRef ref = (SchedulerRef) previous;
                    if (ref == Schedulers.NONE || !Intrinsics.areEqual(ref.lensComponents, lensComponents)) {
                        // A new ref gets a fresh Store built from the components' event log and
                        // owner's store settings.
                        ref = new SchedulerRef(lensComponents, new Store(lensComponents.getEventLog(), historyEntry.storeConfig, historyEntry.storeOptions));
                    }
                    do {
                        // The ref is published and reported only when nobody has replaced previous
                        // in the meantime.
                        if (currentRef.compareAndSet(previous, ref)) {
                            historyEntry.refListener.accept(ref);
                            return new EvaluatorWrapper(lensComponents, ref);
                        }
                    } while (currentRef.get() == previous);
                }

            case 1:
                Observable3 observable3 = (Observable3) obj;
                Intrinsics.checkNotNullParameter(observable3, "lensCore");
                HistoryEntry historyEntry2 = this.owner;
                LensCoreBinding binding = historyEntry2.binding;
                LensCoreBinding newBinding = new LensCoreBinding(observable3);
                return new Single(new CouponsLazyInitializer(0, binding, newBinding), observable3);

            default:
                SchedulerRef schedulerRef = (SchedulerRef) obj;
                Intrinsics.checkNotNullParameter(schedulerRef, "");
                Store store = schedulerRef.store;
                if (store != null) {
                    ExecutionContext executionContext = this.owner.executionContext;
                    // The events Single comes from owner's eventSource mapped through
                    // FunctionTable.setWrapper.
                    Single events = new SourceObservable(this.owner.eventSource, 6).map(FunctionTable.setWrapper).toSingle();
                    observableA = Observable3.create(executionContext, events).withStore(store);
                } else {
                    observableA = EmptyObservable.INSTANCE;
                }
                return observableA;
        }
    }
}
