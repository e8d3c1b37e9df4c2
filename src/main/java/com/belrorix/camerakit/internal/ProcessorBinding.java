// Stands for the camera SDK's binding of a lens processor to a processor host with the set of inputs it connects (kind 5):
// called, it has the host process those inputs and gives the host's result.
package com.belrorix.camerakit.internal;

import java.util.Set;
import java.util.concurrent.Callable;

public final class ProcessorBinding implements Callable {
    public final processing.LensProcessor processor;
    public final ProcessorHost host;
    public final Set inputs;
    public final int kind;

    public ProcessorBinding(processing.LensProcessor processor, ProcessorHost host, Set inputs, int kind) {
        this.processor = processor;
        this.host = host;
        this.inputs = inputs;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return this.host.process(this.inputs);
    }
}
