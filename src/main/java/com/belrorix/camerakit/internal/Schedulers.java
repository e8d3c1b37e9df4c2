// The camera SDK's default session reference (behaviour read from the call shape: LockedListSupplier
// and LensLayerStore read DEFAULT, a reference made for no lens components and keeping no store).
package com.belrorix.camerakit.internal;

public final class Schedulers {
    public static final SchedulerRef DEFAULT = new SchedulerRef(null, null);

    private Schedulers() {
    }
}
