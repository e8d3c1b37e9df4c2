// Stand-in for the lens engine's video codec factory (part of the native core's stand-in, see
// LSCoreManagerWrapper): the factories it tries in turn, first to last.
package com.dalmenix.sdk.media;

public final class DefaultVideoCodecFactory {
    public final Object first;
    public final Object decoderFactory;
    public final Object last;

    public DefaultVideoCodecFactory(Object first, Object decoderFactory, Object last) {
        this.first = first;
        this.decoderFactory = decoderFactory;
        this.last = last;
    }
}
