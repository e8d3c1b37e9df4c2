// Stands for the SDK's consumers of the lens core image processor's streams (minified, merged by kind). Kind 0 takes the
// state stream's orientation override (null clears it), kind 1 the frame stream's default orientation; kind 2 hears
// the glFinish setting, which the processor keeps no field for, so it is not stored.
package com.belrorix.camerakit.internal;

public final class ProcessorEventConsumer implements ValueConsumer {
    public final LensCoreImageProcessor processor;
    public final int kind;

    public ProcessorEventConsumer(LensCoreImageProcessor processor, int kind) {
        this.processor = processor;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                processor.overrideOrientation = value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : null;
                return;
            case 1:
                if (value instanceof Number) {
                    processor.defaultOrientation = ((Number) value).intValue();
                }
                return;
            default:
                return;
        }
    }
}
