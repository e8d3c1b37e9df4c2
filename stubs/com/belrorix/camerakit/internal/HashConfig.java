// Stand-in: the minified name under which the SDK's code reads the Murmur3 hash's width in bits
// (Guava's murmur3_128).
package com.belrorix.camerakit.internal;

public final class HashConfig {
    public static final int DEFAULT = 128;

    private HashConfig() {
    }
}
