/*
 * Lazily supplies a stream or value chosen by kind, casting payload to the type that kind needs; a
 * payload of the wrong type throws ClassCastException inside get. Kind 0 assembles a shared stream
 * from a ProcessorPipeline, and kind 1 a replayed, reference-counted stream from a
 * ResourceObserver. Kind 2 concat-maps lens items, kind 3 dereferences a weak provider with an
 * empty fallback, kinds 4 and 5 delegate to a ValueProvider2 or a Lazy, and any other kind wraps a
 * Set. Each get call for kinds 0 to 2 builds a new chain.
 */
package com.belrorix.camerakit.internal;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Set;

public final class LensSourceProvider2 implements CallableSupplier {

    /**
     * Selects the branch in get; every value other than 0 to 5 goes to the Set branch.
     */
    public final int kind;
    public final Object payload;

    public LensSourceProvider2(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object get() {
        int identifier = kind;
        Object payload = this.payload;

        switch (identifier) {
            case 0: {
                // Source 1
                ProcessorPipeline lensGroup = (ProcessorPipeline) payload;
                Observable3 getUseSource1 = lensGroup.primary;

                // source1 and source2 both start from lensGroup.primary; source1 drops consecutive
                // repeats of the mapped parameters.
                Observable3 source1 = getUseSource1.switchMap(new PipelineMapper(lensGroup, 1))
                        .map(MultiFunction.LENS_FRAMING_TO_PARAMS)
                        .distinctUntilChanged();

                Observable3 source2 = getUseSource1.switchMap(FunctionTable.nullableMapper)
                        .ofType(ReadyState.class)
                        .map(MultiFunction.IS_BOOLEAN);

                // source3 comes from lensGroup.cache instead, keeping only the
                // UpdateKeyboardState2 items that pass the filter.
                Observable3 source3 = lensGroup.cache.ofType(UpdateKeyboardState2.class)
                        .filter(MultiFunction.KEYED_MAP_PUT)
                        .map(Operator.nullOutput);

                // The three sources are merged and repeats removed. The merged stream is used
                // twice below: once filtered to pair with secondary, and once directly in the
                // final merge.
                Observable3 source1Source2Source3Merge = Observable3.fromArray(new EventCallback[]{source1, source2, source3})
                        .flatMap(SharedUtils.poolOfThree, 3, Observer.DEFAULT_BUFFER_SIZE)
                        .distinctUntilChanged();

                Observable3 lensGroupSource = lensGroup.secondary;
                MappingObserver predicate = source1Source2Source3Merge.filter(MultiModeCodec.sourceFilter);

                ReactiveTask builderLsDirectory = new ReactiveTask(4, lensGroupSource, predicate);
                Observable3 source1UseGroupSourceLift = builderLsDirectory.switchMap(Operator.emptyCollector);

                Observable3 combinedSource = Observable3.merge(source1UseGroupSourceLift, source1Source2Source3Merge);

                // PipelineMapper is built with mode 0 here and with mode 1 for source1, so the
                // same pipeline feeds two different mappings.
                Observable3 lensGroupUseSource1Merge = combinedSource.switchMap(new PipelineMapper(lensGroup, 0));

                return lensGroupUseSource1Merge.share();
            }
            case 1: {
                // Source 2
                ResourceObserver source2Helper = (ResourceObserver) payload;
                Observable3 activeSource2LaunchGet = source2Helper.launcher.launches;
                ObservableDispatchOperator startActivateSource2 = source2Helper.lensProcessor.observeState()
                        .map(FunctionTable.booleanWrapper);

                // Prepending EmptyResult.INSTANCE gives this side of combineLatest an item at
                // once, before observeState emits anything.
                Observable3 startActivateSource2start = Observable3.just(EmptyResult.INSTANCE);

                Observable3 source2StartSource1Merge = Observable3.concat(startActivateSource2start, startActivateSource2);

                // Fails fast under the name source1 if the launcher's launches stream is null.
                Preconditions.requireNotNull(activeSource2LaunchGet, "source1");
                Observable3 dispatchDetectionSymptomLaunch = Observable3.combineLatest(MultiFunction.UNUSED_CONTAINER, source2StartSource1Merge, activeSource2LaunchGet);

                ResourceLensMapper firstMapper = new ResourceLensMapper(source2Helper, 0);

                ObservableDispatchOperator observableDispatchOperator = new ObservableDispatchOperator(dispatchDetectionSymptomLaunch, firstMapper, 4);
                // The same helper is mapped twice, with ResourceLensMapper mode 0 inside the
                // dispatch operator and mode 1 as the following map.
                Observable3 dispatchDetectionSymptomLastNull = observableDispatchOperator
                        .map(new ResourceLensMapper(source2Helper, 1))
                        .replay()
                        .refCount();

                return dispatchDetectionSymptomLastNull;
            }
            case 2: {
                // Source 3
                LensCoreObservableProvider source3Entity = (LensCoreObservableProvider) payload;

                // Only WithLens items from subject reach LensActivationFunction.
                Observable3 itemConnection = source3Entity.subject.ofType(WithLens.class)
                        .concatMap(new LensActivationFunction(source3Entity, 0));

                return itemConnection;
            }
            case 3: {
                // Source 4
                Reference reference = (WeakReference) payload;
                // The referent may already have been cleared. A cleared reference and a provider
                // that returns null both yield EmptyObservable.INSTANCE instead of null.
                Preconditions.checkParameterNotNull(reference, "$lensCoreProviderReference");
                ValueProvider2 provider = (ValueProvider2) reference.get();
                Observable3 lensCore;
                if (provider != null) {
                    lensCore = (Observable3) provider.get();
                } else {
                    lensCore = null;
                }
                return lensCore == null ? EmptyObservable.INSTANCE : lensCore;
            }
            case 4: {
                // Source 5
                ValueProvider2 source5 = (ValueProvider2) payload;
                // The provider is queried on every get call, so its current value is returned
                // rather than one cached here.
                Preconditions.checkParameterNotNull(source5, "$imageProcessor");
                EventCallback imageProcessor = (EventCallback) source5.get();

                return imageProcessor;
            }
            case 5: {
                // Source 6
                Lazy lazy = (Lazy) payload;
                // Lazy.getValue initialises on first access; later calls return that same value.
                MessageCallback value = (MessageCallback) lazy.getValue();

                return value;
            }
            default: {
                // Source 7
                Set source7 = (Set) payload;
                // A null set fails this precondition before StartableComponents.fromSet runs.
                Preconditions.checkParameterNotNull(source7, "$this_delayUntilSteaming");

                return StartableComponents.fromSet(source7);
            }
        }
    }

}
