// Stands for the camera SDK's switch-map function of ByteArrayUtils.asSingleStream (its minified name, CodecHelper kind
// 18, is held by the tree's value-converter class); the behaviour is read from the call shape: each item becomes a
// stream of that one item.
package com.belrorix.camerakit.internal;

public final class SingleItemStream implements Function3 {
    public final int kind;

    public SingleItemStream(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return Observable3.just(value);
    }
}
