// Stands for the SDK's holder of the lazily created frame processor that start/stop commands are submitted to.
package com.belrorix.camerakit.internal;

public final class ProcessorHolder {
    public final Lazy processor;

    public ProcessorHolder(Lazy processor) {
        this.processor = processor;
    }
}
