package com.belrorix.camerakit.internal;

public final class ProvidedValueFactory implements ValueProvider2 {

    public final int index;

    public final ComponentHolder factory;

    /**
     * index selects what get() returns. 0 reads observableProvider and rejects null; any other
     * value returns configFactory(). factory is the component holder.
     */
    public ProvidedValueFactory(ComponentHolder factory, int index) {
        this.index = index;
        this.factory = factory;
    }

    @Override // com.belrorix.camerakit.internal.ValueProvider2
    public final Object get() {
        switch (this.index) {
            case 0:
                Observable3 source = (Observable3) this.factory.observableProvider.get();
                Checks.checkNotNull(source);
                return source;
            default:
                return this.factory.configFactory();
        }
    }
}
