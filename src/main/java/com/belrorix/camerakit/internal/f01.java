package com.belrorix.camerakit.internal;

/**
 * The builder of nf1; everything comes from MessageWrapper2.
 */
public final class f01 extends MessageWrapper2 {

    public f01(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
