// Stands for the camera SDK's merged helpers (minified); only copyLens, which TaskDispatcher3 kind 4 calls. The
// behaviour is read from the call shape: a data-class copy with a default mask.
package com.belrorix.camerakit.internal;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** A copy of source: with bit 1 of mask clear it takes the given checksum, else source's; the other fields are source's. */
    public static Lens copyLens(Lens source, String checksum, int mask) {
        return new Lens(source.id, (mask & 2) == 0 ? checksum : source.checksum, source.contents, source.model, source.cachePolicy);
    }
}
