// Stands for the SDK's default lens source that a swipe-gesture source is built with (one shared instance; no member of it is read).
package com.belrorix.camerakit.internal;

public final class LensSource2 {
    public static final LensSource2 INSTANCE = new LensSource2();

    private LensSource2() {
    }
}
