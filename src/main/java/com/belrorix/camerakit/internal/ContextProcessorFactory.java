// Stands for the camera SDK's processor factory bound to a lens pipeline: one of the session's factories together with the pipeline's event sink and shared state.
package com.belrorix.camerakit.internal;

public final class ContextProcessorFactory implements ProcessorFactory {
    public final ProcessorFactory factory;
    public final OutputSink eventSink;
    public final BlobStoreReader sharedState;

    public ContextProcessorFactory(ProcessorFactory factory, OutputSink eventSink, BlobStoreReader sharedState) {
        this.factory = factory;
        this.eventSink = eventSink;
        this.sharedState = sharedState;
    }

    @Override
    public EventCallback create(Observable3 obs) {
        return this.factory.create(obs);
    }
}
