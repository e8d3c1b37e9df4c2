/*
 * A function whose kind number picks one of two transformations: kind 0 turns a result stream into
 * a ReactiveTask, and every other kind turns a list of lenses into a stream. The store and source
 * given to the constructor feed both branches.
 */
package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class LensTransformer implements Function3 {
    public final int kind;
    public final Store store;
    public final AbstractSource source;

    @Override // com.belrorix.camerakit.internal.Function3
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Observable3 result = (Observable3) obj;
                RuntimeChecks.checkNotNullParameter(result, "result");
                AbstractSource sourceState = this.source;
                // MergedStream combines the subscriber for the store's content updates with the
                // mapped results. That combination and the raw result become the two sources of
                // the returned ReactiveTask, whose callable dispatches through the store.
                MappingObserver mapped = result.map(Operator.resultMapper).collectWith(new SwitchingAdapter(sourceState, 1));
                Store store = this.store;
                MappingObserver contentMapped = store.repository.contentUpdates().collectWith(new TaggedDelegate(sourceState, 9));
                OperatorSubscriber contentSubscriber = new OperatorSubscriber(contentMapped, 6);
                MergedStream paired = new MergedStream(contentSubscriber, mapped, 0);
                ObservableWrapper contentSource = new ObservableWrapper(paired);
                BaseObservable[] sources = {new ObservableWrapper(result), contentSource};
                DispatchCallable dispatchCallable = new DispatchCallable(store, 0);
                Scheduler scheduler = ExecutionContexts.BACKGROUND;
                List list = ArraysKt.toList(sources);
                ListSupplier listSupplier = new ListSupplier(list, 5);
                CallableSingle callableSingle = new CallableSingle(dispatchCallable);
                return new ReactiveTask(5, listSupplier, callableSingle);
            default:
                AbstractSource lensSource = this.source;
                List lenses = (List) obj;
                RuntimeChecks.checkNotNullParameter(lenses, "lenses");
                SourceObservable output;
                if (!lenses.isEmpty()) {
                    // Only the first lens is used and any extra entries are ignored. The source
                    // must be an AddLens here, because its lensId tags the payload.
                    ProcessorContent content = Plugins.contentOf((LensItem) CollectionUtils.first(lenses), 0, 30);
                    LensLayerStore payloadFactory = this.store.layerStore;
                    List singletonList = Collections.singletonList(new LensPayloadItem(content, ((AddLens) lensSource).lensId));
                    RuntimeChecks.checkNotNullExpressionValue(singletonList, "singletonList(element)");
                    // The singleton payload list is bound to the layer store's core, which is cast
                    // to Store.
                    Store owner = (Store) payloadFactory.core;
                    LockedListSupplier supplier = new LockedListSupplier(owner, payloadFactory, singletonList);
                    output = new SourceObservable(supplier, 6);
                } else {
                    Logger2[] loggers = LogTags.loggers;
                    // An empty list emits the single DefaultItem in place of a payload, after
                    // calling create() on the source and logging under the transformer's tag.
                    lensSource.create();
                    Logger2.logTag("LensLayerLensCoreTransformer");
                    output = Observable4.just(DefaultItem.INSTANCE);
                }
                return output;
        }
    }

    public LensTransformer(Store store, AbstractSource source, int i) {
        this.kind = i;
        this.store = store;
        this.source = source;
    }
}
