/*
 * Immutable pair of an int index and the Base64Encoder tied to it.
 */
package com.belrorix.camerakit.internal;

public final class IndexedPart {
    public final int index;
    public final Base64Encoder encoder;

    public IndexedPart(int index, Base64Encoder encoder) {
        this.index = index;
        this.encoder = encoder;
    }
}
