// Stand-in: the minified name under which the SDK's code reads the Murmur3 hash's seed (Guava's
// default, 0).
package com.belrorix.camerakit.internal;

public final class HashSeed {
    public static final int DEFAULT = 0;

    private HashSeed() {
    }
}
