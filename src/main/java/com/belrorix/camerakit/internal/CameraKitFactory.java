/*
 * Builds a session-level event aggregator from eleven injected sources, passing them all to
 * SessionComponentFactory.createEventAggregator. Two sources are OptionsHolder instances read
 * through their value field, and the other nine are ValueProvider2 instances queried with get().
 * The constructor only stores the sources, so all the work happens in get(), and each get() call
 * invokes the aggregator factory again.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import com.belrorix.camerakit.extension.Extension;

public final class CameraKitFactory implements ValueProvider2 {
    public final OptionsHolder sessionSource;
    public final OptionsHolder contextSource;
    public final ValueProvider2 configSource;
    public final ValueProvider2 lensSource;
    public final ValueProvider2 resourceSource;
    public final ValueProvider2 schedulerSource;
    public final ValueProvider2 cameraSource;
    public final ValueProvider2 appStateSource;
    public final ValueProvider2 lifecycleSource;
    public final ValueProvider2 disposerSource;
    public final ValueProvider2 extensionSource;

    /**
     * Arguments are stored in order, and the parameter names do not match the field names, so
     * argument position alone decides which source feeds which slot of createEventAggregator.
     */
    public CameraKitFactory(OptionsHolder providerFactory, OptionsHolder providerFactory2, ValueProvider2 valueProvider2, ValueProvider2 valueProvider22, ValueProvider2 valueProvider23, ValueProvider2 valueProvider24, ValueProvider2 valueProvider25, ValueProvider2 valueProvider26, ValueProvider2 valueProvider27, ValueProvider2 valueProvider28, ValueProvider2 valueProvider29) {
        this.sessionSource = providerFactory;
        this.contextSource = providerFactory2;
        this.configSource = valueProvider2;
        this.lensSource = valueProvider22;
        this.resourceSource = valueProvider23;
        this.schedulerSource = valueProvider24;
        this.cameraSource = valueProvider25;
        this.appStateSource = valueProvider26;
        this.lifecycleSource = valueProvider27;
        this.disposerSource = valueProvider28;
        this.extensionSource = valueProvider29;
    }

    @Override // com.belrorix.camerakit.internal.ValueProvider2
    public final Object get() {
        // Each cast must match what its source yields, or a ClassCastException is raised here when
        // get() runs rather than when the factory is wired; the nine providers are queried left to
        // right in this argument order.
        return SessionComponentFactory.createEventAggregator((AbstractSession2) this.sessionSource.value, (Context) this.contextSource.value, (IterableMapper) this.configSource.get(), (IterableMapper) this.lensSource.get(), (IterableMapper) this.resourceSource.get(), (IterableMapper) this.schedulerSource.get(), (EventStream) this.cameraSource.get(), (Observable3) this.appStateSource.get(), (Observable3) this.lifecycleSource.get(), (CompositeDisposable) this.disposerSource.get(), (Extension.Registry) this.extensionSource.get());
    }
}
