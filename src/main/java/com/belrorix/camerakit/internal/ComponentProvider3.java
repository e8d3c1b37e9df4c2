/*
 * Resolves one dependency, chosen by the caseIndex fixed at construction. The value comes either
 * from the owning lenses component or from the CameraComponents graph that owner exposes as
 * parentComponent. Each get call reads the source again instead of storing a result. For example,
 * case 12 fetches stateProvider from the parent, checks it is not null and returns it as
 * SharedState.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

public final class ComponentProvider3 implements ValueProvider2 {
    /**
     * Values 0 to 12 have their own branches; 13 and every other value, including negative ones,
     * fall to the default branch.
     */
    public final int caseIndex;
    /**
     * Declared as DefaultLensesComponent, but every branch casts it to ComponentHolder. The owner
     * must be a ComponentHolder, and its parentComponent must be a CameraComponents; otherwise get
     * throws ClassCastException.
     */
    public final DefaultLensesComponent owner;

    public ComponentProvider3(DefaultLensesComponent lensesComponent, int caseIndex) {
        this.caseIndex = caseIndex;
        owner = lensesComponent;
    }

    @Override
    public final Object get() {
        // Every branch that fetches a value passes it to ensureNotNull before returning it. Only
        // the configFactory() cases skip that check. Several indices lead to the same source: 2, 4 and 6
        // call configFactory(), 3 and 7 read pipelineProvider, and 5 and 8 read
        // configurationRepositoryProvider.
        switch (caseIndex) {
            case 0:
                FrameSource sink = (FrameSource) ((ComponentHolder) owner).frameSourceProvider.get();
                ComponentChecks.checkNotNullFromComponent(sink);
                return sink;
            case 1:
                ValueConsumer sink2 = (ValueConsumer) ((CameraComponents) ((ComponentHolder) owner).parentComponent).outputProvider.get();
                ComponentChecks.checkNotNullFromComponent(sink2);
                return sink2;
            case 2:
                return ((ComponentHolder) owner).configFactory();
            case 3:
                ValueConsumer sink3 = (ValueConsumer) ((CameraComponents) ((ComponentHolder) owner).parentComponent).pipelineProvider.get();
                ComponentChecks.checkNotNullFromComponent(sink3);
                return sink3;
            case 4:
                return ((ComponentHolder) owner).configFactory();
            case 5:
                ConfigurationRepository bag = (ConfigurationRepository) ((ComponentHolder) owner).configurationRepositoryProvider.get();
                ComponentChecks.checkNotNullFromComponent(bag);
                return bag;
            case 6:
                return ((ComponentHolder) owner).configFactory();
            case 7:
                ValueConsumer sink4 = (ValueConsumer) ((CameraComponents) ((ComponentHolder) owner).parentComponent).pipelineProvider.get();
                ComponentChecks.checkNotNullFromComponent(sink4);
                return sink4;
            case 8:
                ConfigurationRepository bag2 = (ConfigurationRepository) ((ComponentHolder) owner).configurationRepositoryProvider.get();
                ComponentChecks.checkNotNullFromComponent(bag2);
                return bag2;
            case 9:
                // This is the only branch that reads a plain field rather than calling get on a
                // provider.
                Context ctx = ((CameraComponents) ((ComponentHolder) owner).parentComponent).context;
                ComponentChecks.checkNotNullFromComponent(ctx);
                return ctx;
            case 10:
                JsonDecoder decoder = (JsonDecoder) ((CameraComponents) ((ComponentHolder) owner).parentComponent).clockProvider.get();
                ComponentChecks.checkNotNullFromComponent(decoder);
                return decoder;
            case 11:
                SingleSupplier preview = (SingleSupplier) ((ComponentHolder) owner).singleSupplierProvider.get();
                ComponentChecks.checkNotNullFromComponent(preview);
                return preview;
            case 12:
                SharedState emitter = (SharedState) ((CameraComponents) ((ComponentHolder) owner).parentComponent).stateProvider.get();
                ComponentChecks.checkNotNullFromComponent(emitter);
                return emitter;
            default:
                // Reached for 13 and any value outside 0 to 12; it returns the parent's
                // dispatcherProvider value.
                Operation supplier = (Operation) ((CameraComponents) ((ComponentHolder) owner).parentComponent).dispatcherProvider.get();
                ComponentChecks.checkNotNullFromComponent(supplier);
                return supplier;
        }
    }
}
