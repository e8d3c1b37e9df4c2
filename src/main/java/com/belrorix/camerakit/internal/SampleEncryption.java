package com.belrorix.camerakit.internal;

/**
 * The camera SDK's per-sample encryption data handed with a sample's metadata; the SDK's
 * extractors pass none (null), so no member is read.
 */
public final class SampleEncryption {
}
