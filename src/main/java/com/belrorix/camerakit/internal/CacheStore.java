package com.belrorix.camerakit.internal;

import java.util.Arrays;

/**
 * A ByteString over a whole byte array, which it must not be handed to anyone to change.
 */
public final class CacheStore extends ByteString {

    public final byte[] bytes;

    public CacheStore(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int size() {
        return bytes.length;
    }

    public int getOffsetIntoBytes() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof CacheStore && Arrays.equals(bytes, ((CacheStore) other).bytes));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
