/*
 * Function used in lens-loading streams, with two behaviors chosen by kind. Kind 0 maps a Boolean
 * to an observable: true builds a chain from the repository's lazily created view group, and false
 * yields an empty observable. Any other kind maps LensComponents to a reactive task. That task
 * runs the event log transformer under a 10-second timeout on the repository's lens-state
 * scheduler. Both paths finish with a TagMapper that carries this function's tag.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

import java.util.concurrent.TimeUnit;

public final class LensLoadFunction implements Function3 {
    public final int kind;
    public final LensCoreRepository holder;
    public final String tag;

    public LensLoadFunction(LensCoreRepository lensCoreRepository, String str, int i2) {
        this.kind = i2;
        this.holder = lensCoreRepository;
        this.tag = str;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Observable3 observable;
                // obj must be a Boolean in this branch; a value of another type throws
                // ClassCastException.
                if (((Boolean) obj).booleanValue()) {
                    Observable3 abstractObservable2 = (Observable3) this.holder.viewGroupLazy.getValue();
                    abstractObservable2.getClass();
                    // The view group's observable is dispatched through ProcessingContext.MAPPER,
                    // then flat-mapped twice, the last time with a TagMapper in mode 0 that
                    // carries this tag.
                    observable = new ObservableDispatchOperator(
                                    new OperatorSubscriber(abstractObservable2, 1), ProcessingContext.MAPPER, 3)
                            .flatMap(ProcessingContext.FLAT_MAPPER)
                            .flatMap(new TagMapper(this.tag, 0));
                } else {
                    // A false input produces an observable with no items.
                    observable = EmptyObservable.INSTANCE;
                }
                return observable;
            default:
                LensComponents lensComponents = (LensComponents) obj;
                Preconditions.checkNotNullParameter(lensComponents, "lensCore");
                InputTransformer transformer = lensComponents.getEventLog().getTransformer();
                ProviderKind providerKind = ProviderKind.NULL_PROVIDER;
                Constants constant = Constants.UNIT_ACCEPT_B;
                Preconditions.checkNotNullParameter(transformer, "<this>");
                // The transform is requested with a null first argument, the null provider kind
                // and a fixed constant.
                Observable4 source = transformer.transform(null, providerKind, constant);
                TimeUnit unit = TimeUnit.SECONDS;
                Scheduler scheduler = this.holder.lensState.scheduler;
                source.getClass();
                // These checks make a null unit or scheduler fail here, before any operator is
                // built.
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                // 10L with TimeUnit.SECONDS gives a 10-second timeout on the scheduler from
                // holder.lensState. The result is guarded with CodeMapper(17), then mapped with a
                // TagMapper in mode 1.
                return new ReactiveTask(
                        0,
                        new GuardedSingle(
                                new TimeoutOperator(source, 10L, unit, scheduler),
                                new CodeMapper(17),
                                null),
                        new TagMapper(this.tag, 1));
        }
    }
}
