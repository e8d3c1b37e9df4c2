/*
 * A ValueProvider2 whose get() chooses by some. With 0 it returns the instance from the source's
 * componentProvider after a non-null check, and with any other value it returns create(). Both
 * paths cast the source to ComponentHolder.
 */
package com.belrorix.camerakit.internal;

public final class ProviderAdapter implements ValueProvider2 {
    public final DefaultLensesComponent source;
    public final int some;

    public ProviderAdapter(DefaultLensesComponent componentSource, int type) {
        this.some = type;
        this.source = componentSource;
    }

    @Override
    public final Object get() {
        switch (this.some) {
            case 0:
                ComponentInstance instance = (ComponentInstance) ((ComponentHolder) this.source).componentProvider.get();
                Checks.checkNotNullResult(instance);
                return instance;
            default:
                return ((ComponentHolder) this.source).create();
        }
    }
}
