/*
 * Builds a new processing object around one LensCore on each getValue2 call, with kind choosing a
 * ProcessorHost (0), a CameraHost (1) or an OperationProcessor (any other kind), and then logs a
 * warning.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.domain.LSCoreManagerOutputType;

public final class LensCoreProvider2 extends AbstractSupplier implements ValueProvider3 {
    public final int kind;
    public final LensCore core;

    public LensCoreProvider2(LensCore core, int kind) {
        super(0);
        this.kind = kind;
        this.core = core;
    }

    @Override
    public final Object getValue2() {
        Object observer;
        switch (kind) {
            case 0:
                // Enum values() returns a fresh array on each call, so each host gets its own copy
                // of the output types.
                observer = new ProcessorHost(core, LSCoreManagerOutputType.values(), new int[2]);
                break;
            case 1:
                observer = new CameraHost(core, 5);
                break;
            default:
                observer = new OperationProcessor(core, LSCoreManagerOutputType.values());
                break;
        }
        observer.toString();
        Logger2.logWarn("DefaultLensCore");
        return observer;
    }
}
