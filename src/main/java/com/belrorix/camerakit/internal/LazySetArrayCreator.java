// Stands for the camera SDK's default lens core that DefaultLensCoreProvider builds (read from the call shape):
// it holds the filter-applicator operation, the lens core and the session that the operation runs in.
package com.belrorix.camerakit.internal;

public final class LazySetArrayCreator {
    public final FilterApplicatorOperation operation;
    public final LensCore lensCore;
    public final Object session;
    public final int kind;

    public LazySetArrayCreator(FilterApplicatorOperation operation, LensCore lensCore, Object session, int kind) {
        this.operation = operation;
        this.lensCore = lensCore;
        this.session = session;
        this.kind = kind;
    }
}
