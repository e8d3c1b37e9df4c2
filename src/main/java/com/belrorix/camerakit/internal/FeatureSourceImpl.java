// Stands for the camera SDK's feature source: holds the current feature configuration and its extras.
package com.belrorix.camerakit.internal;

public final class FeatureSourceImpl implements FeatureSource {
    public volatile Object value;
    public final Object extras;

    public FeatureSourceImpl(Object value, Object extras) {
        this.value = value;
        this.extras = extras;
    }

    @Override
    public Object current() {
        return value;
    }
}
