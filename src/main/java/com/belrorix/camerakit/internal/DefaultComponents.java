/*
 * A stateless singleton factory that supplies placeholder sources. Each InputTransformer method
 * wraps a fixed default value in a new LensLayerStore of kind 6, and createLensSource returns the
 * shared empty observable.
 */
package com.belrorix.camerakit.internal;

public final class DefaultComponents implements DefaultSourceFactory {

    public static final DefaultComponents INSTANCE = new DefaultComponents();

    @Override
    public final InputTransformer createDisabledFlag() {
        // Both flag methods wrap Boolean.FALSE, so disabled flags and default flags start out
        // identical.
        final Boolean value = Boolean.FALSE;
        return new LensLayerStore((Object) value, 6);
    }

    @Override
    public final InputTransformer createDefaultFlag() {
        final Boolean value = Boolean.FALSE;
        return new LensLayerStore((Object) value, 6);
    }

    @Override
    public final InputTransformer createFloatSource() {
        return new LensLayerStore(DefaultItem.INSTANCE, 6);
    }

    @Override
    public final InputTransformer createIntSource() {
        return new LensLayerStore((Object) kotlin.Unit.INSTANCE, 6);
    }

    @Override
    public final InputTransformer createLongSource() {
        return new LensLayerStore((Object) DefaultLong.INSTANCE, 6);
    }

    @Override
    public final Observable3 createLensSource() {
        return EmptyObservable.INSTANCE;
    }

}
