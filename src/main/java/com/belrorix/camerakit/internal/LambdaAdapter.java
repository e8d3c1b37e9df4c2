// Stands for the camera SDK's merged lambda (minified, kind 11): maps a resource's read content to its decoding by the
// content decoder, with the response it came with and the cache policy that applies.
package com.belrorix.camerakit.internal;

public final class LambdaAdapter implements Function3 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public LambdaAdapter(ContentDecoder decoder, ResourceResult response, CachePolicy cachePolicy, int kind) {
        this.first = decoder;
        this.second = response;
        this.third = cachePolicy;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return ((ContentDecoder) this.first).decode(value, (ResourceResult) this.second, (CachePolicy) this.third);
    }
}
