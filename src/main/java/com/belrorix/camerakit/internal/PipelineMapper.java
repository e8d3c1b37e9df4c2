// Stands for the SDK's preview pipeline mappers (minified, merged by kind). Kind 0 gates the pipeline's preview stream
// by each decision: true switches to the preview, false to nothing. Kind 1 makes a one-item stream of each preview item.
package com.belrorix.camerakit.internal;

public final class PipelineMapper implements Function3 {
    public final ProcessorPipeline pipeline;
    public final int kind;

    public PipelineMapper(ProcessorPipeline pipeline, int kind) {
        this.pipeline = pipeline;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0:
                return Boolean.TRUE.equals(value) ? pipeline.primary : EmptyObservable.INSTANCE;
            default:
                return Observable3.just(value);
        }
    }
}
