// Stands for the SDK's lens entry: a lens, known by its id, whose assets are ranked for preloading.
package com.belrorix.camerakit.internal;

public class LensEntry {
    public final NonEmptyString lensId;

    public LensEntry(NonEmptyString lensId) {
        this.lensId = lensId;
    }
}
