package com.belrorix.camerakit.internal;

/**
 * The SDK's lens content transformer: turns one lens-content source into another.
 */
public interface LensContentTransformer {
    MessageCallback apply(kj_2 source);
}
