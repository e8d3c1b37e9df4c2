package com.belrorix.camerakit.internal;

import android.content.Context;

/**
 * Resolves one dependency of the owner, chosen by caseIndex. owner must be a ComponentHolder, and
 * its parentComponent must be a CameraComponents, or the casts throw ClassCastException.
 */
public final class ComponentProvider3 implements ValueProvider2 {
    public final int caseIndex;
    public final DefaultLensesComponent owner;

    public ComponentProvider3(DefaultLensesComponent lensesComponent, int caseIndex) {
        this.caseIndex = caseIndex;
        owner = lensesComponent;
    }

    @Override
    public final Object get() {
        // Every branch that fetches a value passes it to ensureNotNull before returning it. Only
        // the build() cases skip that check. Several indices lead to the same source: 2, 4 and 6
        // call build(), 3 and 7 read pipelineProvider, and 5 and 8 read
        // configurationRepositoryProvider.
        switch (caseIndex) {
            case 0:
                FrameSource sink = (FrameSource) ((ComponentHolder) owner).frameSourceProvider.get();
                ProviderChecks.ensureNotNull(sink);
                return sink;
            case 1:
                ValueConsumer sink2 = (ValueConsumer) ((CameraComponents) ((ComponentHolder) owner).parentComponent).outputProvider.get();
                ProviderChecks.ensureNotNull(sink2);
                return sink2;
            case 2:
                return ((ComponentHolder) owner).build();
            case 3:
                ValueConsumer sink3 = (ValueConsumer) ((CameraComponents) ((ComponentHolder) owner).parentComponent).pipelineProvider.get();
                ProviderChecks.ensureNotNull(sink3);
                return sink3;
            case 4:
                return ((ComponentHolder) owner).build();
            case 5:
                ConfigurationRepository bag = (ConfigurationRepository) ((ComponentHolder) owner).configurationRepositoryProvider.get();
                ProviderChecks.ensureNotNull(bag);
                return bag;
            case 6:
                return ((ComponentHolder) owner).build();
            case 7:
                ValueConsumer sink4 = (ValueConsumer) ((CameraComponents) ((ComponentHolder) owner).parentComponent).pipelineProvider.get();
                ProviderChecks.ensureNotNull(sink4);
                return sink4;
            case 8:
                ConfigurationRepository bag2 = (ConfigurationRepository) ((ComponentHolder) owner).configurationRepositoryProvider.get();
                ProviderChecks.ensureNotNull(bag2);
                return bag2;
            case 9:
                Context ctx = ((CameraComponents) ((ComponentHolder) owner).parentComponent).context;
                ProviderChecks.ensureNotNull(ctx);
                return ctx;
            case 10:
                JsonDecoder decoder = (JsonDecoder) ((CameraComponents) ((ComponentHolder) owner).parentComponent).clockProvider.get();
                ProviderChecks.ensureNotNull(decoder);
                return decoder;
            case 11:
                SingleSupplier preview = (SingleSupplier) ((ComponentHolder) owner).singleSupplierProvider.get();
                ProviderChecks.ensureNotNull(preview);
                return preview;
            case 12:
                SharedState emitter = (SharedState) ((CameraComponents) ((ComponentHolder) owner).parentComponent).stateProvider.get();
                ProviderChecks.ensureNotNull(emitter);
                return emitter;
            // Covers 13 and also any value that is not listed, including negative ones.
            default:
                Operation supplier = (Operation) ((CameraComponents) ((ComponentHolder) owner).parentComponent).dispatcherProvider.get();
                ProviderChecks.ensureNotNull(supplier);
                return supplier;
        }
    }
}
