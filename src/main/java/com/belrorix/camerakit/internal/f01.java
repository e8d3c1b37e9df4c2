package com.belrorix.camerakit.internal;

/**
 * The builder of nf1; everything comes from GeneratedMessageBuilder.
 */
public final class f01 extends GeneratedMessageBuilder {

    public f01(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
