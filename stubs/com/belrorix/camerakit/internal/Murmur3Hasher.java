// Stand-in: the minified name under which the SDK's code uses Guava's 128-bit Murmur3 hasher; it
// hands on to com.google.common.hash.
package com.belrorix.camerakit.internal;

import com.google.common.hash.HashCode;
import com.google.common.hash.Hasher;
import com.google.common.hash.Hashing;

public final class Murmur3Hasher {
    private final Hasher hasher = Hashing.murmur3_128().newHasher();

    public Murmur3Hasher putBytes(byte[] bytes, int offset, int length) {
        hasher.putBytes(bytes, offset, length);
        return this;
    }

    public HashCode hash() {
        return hasher.hash();
    }
}
