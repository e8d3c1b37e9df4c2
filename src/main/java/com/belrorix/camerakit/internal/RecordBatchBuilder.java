package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class RecordBatchBuilder extends GeneratedMessageBuilder {

    public RecordBatchBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
