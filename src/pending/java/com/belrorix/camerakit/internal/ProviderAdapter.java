package com.belrorix.camerakit.internal;

public final class ProviderAdapter implements ValueProvider2 {
    public final ComponentSource source;
    public final int some;

    public ProviderAdapter(ComponentSource componentSource, int type) {
        this.some = type;
        this.source = componentSource;
    }

    @Override
    public final Object get() {
        // Type 0 returns componentProvider's value and rejects null. Any other type calls create()
        // on every get.
        switch (this.some) {
            case 0:
                ComponentInstance instance = (ComponentInstance) ((ComponentGraph) this.source).componentProvider.get();
                ProvisionChecks.checkNotNull(instance);
                return instance;
            default:
                return ((ComponentGraph) this.source).create();
        }
    }
}
