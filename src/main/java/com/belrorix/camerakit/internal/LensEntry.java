// Stands for the SDK's lens entry: a lens, known by its id, whose assets are ranked for preloading.
package com.belrorix.camerakit.internal;

public class LensEntry {
    public final NonEmptyString lensId;
    /** The lens's asset manifest items (AssetsManifestItem). */
    public final java.util.List items;

    public LensEntry(NonEmptyString lensId) {
        this(lensId, java.util.Collections.emptyList());
    }

    public LensEntry(NonEmptyString lensId, java.util.List items) {
        this.lensId = lensId;
        this.items = items;
    }
}
