package com.belrorix.camerakit.internal;

/**
 * A message decompressor that the call settings carry (ContentEncoding is one).
 */
public interface Decompressor {
    String encodingName();
}
