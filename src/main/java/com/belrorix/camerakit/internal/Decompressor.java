package com.belrorix.camerakit.internal;

/**
 * A message decompressor that the call settings carry; declares no members.
 */
public interface Decompressor {
}
