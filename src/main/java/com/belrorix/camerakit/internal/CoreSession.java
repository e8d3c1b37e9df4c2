// Stands for the camera SDK's core session: one lens core together with the processor and session options
// it runs with.
package com.belrorix.camerakit.internal;

public final class CoreSession {
    public final EventForwarderSource lensCore;
    public final ProcessorOptions processorOptions;
    public final SessionOptions sessionOptions;

    public CoreSession(EventForwarderSource lensCore, ProcessorOptions processorOptions, SessionOptions sessionOptions) {
        this.lensCore = lensCore;
        this.processorOptions = processorOptions;
        this.sessionOptions = sessionOptions;
    }
}
