/*
 * Shared DisplayKey whose createPayload returns a new LensLayerStore over Kotlin's Unit with 6 on
 * each call.
 */
package com.belrorix.camerakit.internal;

public final class ProviderSingleton implements DisplayKey {
    public static final ProviderSingleton INSTANCE = new ProviderSingleton();

    @Override
    public final InputTransformer createPayload() {
        return new LensLayerStore(kotlin.Unit.INSTANCE, 6);
    }
}
