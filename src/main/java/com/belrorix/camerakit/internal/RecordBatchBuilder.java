package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class RecordBatchBuilder extends MessageWrapper2 {

    public RecordBatchBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
