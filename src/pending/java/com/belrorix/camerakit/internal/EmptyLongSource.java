/*
 * Time source that ignores its counter seed: the position is always -1 and the shift is always 0,
 * whatever start position is given.
 */
package com.belrorix.camerakit.internal;

import base.Counter;

public final class EmptyLongSource extends Counter implements TimeSource {

    public EmptyLongSource(long seedValue) {
        super(seedValue);
    }

    @Override
    public final long getPosition() {
        return -1L;
    }

    @Override
    public final long shift(long startPosition) {
        return 0L;
    }
}
