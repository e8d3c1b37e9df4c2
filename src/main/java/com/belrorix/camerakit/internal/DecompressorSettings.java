/*
 * Immutable pair of a decompressor, which is checked to be non-null, and a flag telling whether
 * the whole stream is decompressed.
 */
package com.belrorix.camerakit.internal;

public final class DecompressorSettings {

    public final Decompressor decompressor;
    public final boolean fullStreamDecompression;

    public DecompressorSettings(Decompressor decompressor, boolean fullStreamDecompression) {
        Checks.checkNotNull(decompressor, "decompressor");
        this.decompressor = decompressor;
        this.fullStreamDecompression = fullStreamDecompression;
    }
}
