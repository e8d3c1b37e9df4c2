// Stands for the camera SDK's session-reference markers: DISPOSED is the reference an emitter's slot holds once it is disposed.
package com.belrorix.camerakit.internal;

public final class SchedulerRefs {
    /** The disposed marker: made for no lens components and keeping no store. */
    public static final SchedulerRef DISPOSED = new SchedulerRef(null, null);

    private SchedulerRefs() {
    }
}
