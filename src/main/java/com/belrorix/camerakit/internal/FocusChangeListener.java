// Stands for what ValueProviderFactory kind 1 builds from the lazy lenses content component (minified); the
// behaviour is read from the call shape: it holds the lazy component and resolves it on first use.
package com.belrorix.camerakit.internal;

public final class FocusChangeListener implements ValueProvider2 {
    public final CachingProvider lensesContentComponent;

    public FocusChangeListener(CachingProvider lensesContentComponent) {
        this.lensesContentComponent = lensesContentComponent;
    }

    @Override
    public final Object get() {
        return this.lensesContentComponent.get();
    }
}
