/*
 * Supplies the observable pipeline for one filter or lens request, and the constructor used
 * decides its shape. Kind 0 expects a List input with a DefaultFilterApplicator. Kind 1, the
 * overload with a trailing byte, expects a LensRequest. Kind 2 expects an Input with a
 * LensSession2 and an OperationProcessor. get builds a new pipeline on each call and does no work
 * at construction. In every branch a preparatory source is combined with a config source and then
 * handed to a handler that receives the factory, the input and both providers.
 */
package com.belrorix.camerakit.internal;

import j$.util.Objects;

import kotlin.Unit;

import java.util.List;

public final class FilterApplicatorProvider implements CallableSupplier {
    /**
     * Set by the constructor, and it is the only thing get switches on.
     */
    public final int kind;
    public final AbstractSupplier downstream;
    public final BaseOperation factory;
    public final Object input;
    public final LensCore lensCore;
    public final Object source;
    public final AbstractSupplier upstream;

    public FilterApplicatorProvider(LensCore lensCore, Object input, FilterApplicatorOperation filterApplicatorOperation, ValueProvider3 valueProvider3, GroupRepositoryProvider groupRepositoryProvider, DefaultFilterApplicator defaultFilterApplicator, byte marker) {
        // The byte marker only selects this overload; its value is never read.
        this.kind = 1;
        this.lensCore = lensCore;
        this.input = input;
        this.factory = filterApplicatorOperation;
        // Stored as AbstractSupplier and cast back to ValueProvider3 and GroupRepositoryProvider
        // in get.
        this.upstream = (AbstractSupplier) valueProvider3;
        this.downstream = (AbstractSupplier) groupRepositoryProvider;
        this.source = defaultFilterApplicator;
    }

    public FilterApplicatorProvider(LensCore lensCore, Object input, FilterApplicatorOperation filterApplicatorOperation, ValueProvider3 valueProvider3, GroupRepositoryProvider groupRepositoryProvider, DefaultFilterApplicator defaultFilterApplicator) {
        this.kind = 0;
        this.lensCore = lensCore;
        this.input = input;
        this.factory = filterApplicatorOperation;
        this.upstream = (AbstractSupplier) valueProvider3;
        this.downstream = (AbstractSupplier) groupRepositoryProvider;
        this.source = defaultFilterApplicator;
    }

    public FilterApplicatorProvider(LensCore lensCore, Object input, OperationProcessor operationProcessor, ValueProvider3 valueProvider3, GroupRepositoryProvider groupRepositoryProvider, LensSession2 lensSession2) {
        this.kind = 2;
        this.lensCore = lensCore;
        this.input = input;
        this.factory = operationProcessor;
        this.upstream = (AbstractSupplier) valueProvider3;
        this.downstream = (AbstractSupplier) groupRepositoryProvider;
        this.source = lensSession2;
    }

    @Override
    public final Object get() {
        Observable4 observable4;
        LensCore lensCore;
        int kind = this.kind;
        // Kind 0: the list and the applicator feed a source and a dispatcher, which are combined
        // with the lens config for this lens id.
        if (kind == 0) {
            lensCore = this.lensCore;
            // The id is read once, so the config supplier and FilterSource refer to the same lens.
            long id = LensCore.getId(lensCore);
            List list = (List) this.input;
            Logger2[] tags = LogTags.loggers;
            Objects.toString(list);
            Logger2.logWarn("DefaultFilterApplicator");
            DefaultFilterApplicator defaultFilterApplicator = (DefaultFilterApplicator) this.source;
            return new HandlerWrapper(new CombinedSource(new HandlerWrapper(new SourceObservable(new KeyedSetCallable(1, list, defaultFilterApplicator), 0), new TaskDispatcher3(23, list, defaultFilterApplicator, false), 1), new ConfigSupplier(lensCore, id, 0), 5), new FilterSource((FilterApplicatorOperation) this.factory, id, this.input, (ValueProvider3) this.upstream, (GroupRepositoryProvider) this.downstream), 1);
        } else if (kind != 1) {
            LensSession2 lensSession2 = (LensSession2) this.source;
            Object value = this.input;
            Input input = (Input) value;
            // Only an EffectInput carries a model. Any other Input yields null and takes the plain
            // path below.
            BaseModel model = input instanceof EffectInput ? ((EffectInput) input).getModel() : null;
            if (model instanceof LinkAction) {
                observable4 = new HandlerWrapper(new SourceObservable(new KeyedSetCallable(0, lensSession2, (LinkAction) model), 0), new MultiplexedDelegate(5, lensSession2, (LinkAction) model), 1);
            } else {
                // Without a LinkAction, the same chain is built with a single Unit value as its
                // first source.
                observable4 = Observable4.just(Unit.INSTANCE);
            }
            // The preparatory source passes through LensEventConsumer for the session and is
            // combined with the lens config. The result goes to UriRequestDispatcher together with
            // the raw input value.
            return new HandlerWrapper(new CombinedSource(new ChainedSingle(observable4, new LensEventConsumer(lensSession2, 1), 1), new ConfigWrapper(this.lensCore), 5), new UriRequestDispatcher((OperationProcessor) this.factory, value, (ValueProvider3) this.upstream, (GroupRepositoryProvider) this.downstream), 1);
        } else {
            // Kind 1 mirrors kind 0, but uses a LensRequest input, mode 2 for the config supplier
            // and FilterSource's byte overload.
            lensCore = this.lensCore;
            long id = LensCore.getId(lensCore);
            LensRequest lensRequest = (LensRequest) this.input;
            Logger2[] tags = LogTags.loggers;
            Objects.toString(lensRequest);
            Logger2.logWarn("DefaultFilterApplicator");
            DefaultFilterApplicator defaultFilterApplicator = (DefaultFilterApplicator) this.source;
            return new HandlerWrapper(new CombinedSource(new HandlerWrapper(new SourceObservable(new KeyedSetCallable(2, defaultFilterApplicator, lensRequest), 0), new TaskDispatcher3(29, defaultFilterApplicator, lensRequest), 1), new ConfigSupplier(lensCore, id, 2), 5), new FilterSource((FilterApplicatorOperation) this.factory, id, this.input, (ValueProvider3) this.upstream, (GroupRepositoryProvider) this.downstream, (byte) 0), 1);
        }
    }
}
