/*
 * Supplier that builds a new LazyStatSource on each getValue2 call. The source combines render
 * state derived from inputs with a boolean signal drawn from fallback and inputs. The constructor
 * only stores its arguments, so no stream is assembled until getValue2 runs.
 */
package com.belrorix.camerakit.internal;

public final class StateProviderFactory extends AbstractSupplier implements ValueProvider3 {
    public final DefaultLensesComponent executor;
    public final LensStateHolder bridge;
    public final GroupRepositoryProvider config;
    public final RenderOptions options;
    public final Observable3 fallback;
    public final Observable3 inputs;

    public StateProviderFactory(
            DefaultLensesComponent executor,
            RenderOptions options,
            Observable3 inputs,
            LensStateHolder bridge,
            Observable3 fallback,
            GroupRepositoryProvider config) {
        super(0);
        this.executor = executor;
        this.options = options;
        this.inputs = inputs;
        this.bridge = bridge;
        this.fallback = fallback;
        this.config = config;
    }

    @Override
    public final Object getValue2() {
        Boolean falseValue = Boolean.FALSE;
        Observable3.just(falseValue);
        Observable3.just(falseValue);
        Observable3 sourceStream = this.inputs;
        ObservableDispatchOperator timeRange = sourceStream.filter(FunctionTable.instanceOfFilter).cast(
                TimeRangeProvider.class);
        StateSelector selector = new StateSelector(this.bridge, 1);

        // The operator built from timeRange and a StateSelector over bridge is mapped with
        // TIMEOUT_FORMAT, and consecutive repeats are then dropped.
        Single renderState = new ObservableDispatchOperator(timeRange, selector, 4).map(
                MultiFunction.TIMEOUT_FORMAT).distinctUntilChanged();
        Observable3 isForeground = sourceStream.transform(Operator.lifecycleToBoolean);
        // Merging just(false) ahead of fallback gives this side a value before fallback emits
        // anything.
        Observable3 merged = Observable3.merge(Observable3.just(falseValue), this.fallback);
        TransformOperation anyTrue = TransformOperation.ANY_TRUE;
        // HintsProcessor applies ANY_TRUE to the latest values of merged and isForeground.
        Observable3 combined = Observable3.combineLatest(new HintsProcessor(anyTrue), merged, isForeground);
        CombinedSource source = new CombinedSource(this.executor, renderState, combined, this.options);
        LensDispatchFunction dispatcher = new LensDispatchFunction(this.config, 6);
        return new LazyStatSource(7, dispatcher, source);
    }
}
