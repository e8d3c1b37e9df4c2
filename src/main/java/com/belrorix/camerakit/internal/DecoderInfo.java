package com.belrorix.camerakit.internal;

/**
 * Describes the decoder that failed to start; declares no members.
 */
public final class DecoderInfo {
}
