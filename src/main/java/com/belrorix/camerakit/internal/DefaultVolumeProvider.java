/*
 * Singleton whose getVolume builds a new LensLayerStore around Unit.INSTANCE, selector 6, on every
 * call.
 */
package com.belrorix.camerakit.internal;

import kotlin.Unit;

public final class DefaultVolumeProvider implements HasVolume {
    public static final DefaultVolumeProvider INSTANCE = new DefaultVolumeProvider();

    @Override
    public final InputTransformer getVolume() {
        return new LensLayerStore(Unit.INSTANCE, 6);
    }
}
