/*
 * Builds an ObservableSource from a given Observable3 by combining it with the lensFlow of a
 * stored LensFlowProvider and dispatching the result through SourceMapper. One constructor wraps a
 * PayloadMapper in the provider and labels it with the mapper's string form. The other constructor
 * uses a fixed filter and the label "assets".
 */
package com.belrorix.camerakit.internal;

public final class AssetsSource implements ProcessorFactory {
    /**
     * Set to 0 by the single-argument constructor and to 1 by the mapper constructor.
     */
    public final int kind;
    public final LensFlowProvider assetsProvider;

    public AssetsSource(PayloadMapper mapper, Observable3 complete) {
        this.kind = 1;
        // The label embeds the mapper's toString, so a mapper that prints as m gives the label
        // with[m].
        this.assetsProvider = new LensFlowProvider(complete, "with[" + mapper + "]", new PayloadFunction(mapper, 3));
    }

    public AssetsSource(Observable3 complete) {
        this.kind = 0;
        this.assetsProvider = new LensFlowProvider(complete, "assets", GeoDataMethod.PRIORITY_FILTER);
    }

    @Override
    public final ObservableSource create(Observable3 complete) {
        // Both branches build the same pipeline from assetsProvider, so kind does not change what
        // is returned.
        switch (this.kind) {
            case 0: {
                LensFlowProvider provider = this.assetsProvider;
                Observable3 selector = provider.lensFlow;
                Observable3 combined = Observable3.combine(new Attributes(provider, 25), selector, complete);
                return new ObservableDispatchOperator(combined, SourceMapper.INSTANCE, 5);
            }
            default: {
                LensFlowProvider provider = this.assetsProvider;
                Observable3 selector = provider.lensFlow;
                Observable3 combined = Observable3.combine(new Attributes(provider, 25), selector, complete);
                return new ObservableDispatchOperator(combined, SourceMapper.INSTANCE, 5);
            }
        }
    }
}
