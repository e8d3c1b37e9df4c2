// Stands for the SDK's cache size supplier (a minified lambda class; kinds 0 and 1 are its two call sites): the size limit of a disk cache, the given byte count scaled by the ratio the provider gives.
package com.belrorix.camerakit.internal;

public final class CacheSizeProvider extends AbstractSupplier implements ValueProvider3 {
    public final long maxBytes;
    public final ValueProvider3 ratio;
    public final int kind;

    public CacheSizeProvider(long maxBytes, ValueProvider3 ratio, int kind) {
        super(0);
        this.maxBytes = maxBytes;
        this.ratio = ratio;
        this.kind = kind;
    }

    @Override
    public Object getValue2() {
        return Long.valueOf((long) (maxBytes * ((Number) ratio.getValue2()).doubleValue()));
    }
}
