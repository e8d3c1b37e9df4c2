package com.belrorix.camerakit.internal;

/**
 * The SDK's minified lens-content source type: a source its observers subscribe to that can be
 * passed through a LensContentTransformer.
 */
public abstract class kj_2 implements MessageCallback {

    /** Passes this source through the transformer and returns what it makes, as a kj_2. */
    public final kj_2 withTransformer(LensContentTransformer transformer) {
        Checks.checkNotNull(transformer, "composer is null");
        MessageCallback result = transformer.apply(this);
        if (result instanceof kj_2) {
            return (kj_2) result;
        }
        return new kj_2() {
            @Override
            public void accept(ValueObserver observer) {
                result.accept(observer);
            }
        };
    }
}
