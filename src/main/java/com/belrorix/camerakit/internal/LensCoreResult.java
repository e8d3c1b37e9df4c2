package com.belrorix.camerakit.internal;

/**
 * The SDK's lens core handle handed out by the session's providers: holds the operation that
 * works on the core, the core itself and its session; kind tells which provider built it.
 */
public final class LensCoreResult implements TagMarker {
    public final Object operation;
    public final LensCore lensCore;
    public final Object session;
    public final int kind;

    public LensCoreResult(Object operation, LensCore lensCore, Object session, int kind) {
        Checks.checkNotNullParameter(lensCore, "lensCore");
        this.operation = operation;
        this.lensCore = lensCore;
        this.session = session;
        this.kind = kind;
    }
}
