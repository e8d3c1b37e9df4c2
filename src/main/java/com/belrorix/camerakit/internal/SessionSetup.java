// Stands for the SDK's setup of a lens core session; read from the call shape: it holds the processor and
// session options a CoreSession is built with (LocationAwareProcessor kind 10).
package com.belrorix.camerakit.internal;

public final class SessionSetup {
    public final ProcessorOptions processorOptions;
    public final SessionOptions sessionOptions;

    public SessionSetup(ProcessorOptions processorOptions, SessionOptions sessionOptions) {
        this.processorOptions = processorOptions;
        this.sessionOptions = sessionOptions;
    }
}
