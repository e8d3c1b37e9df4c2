/*
 * Lists four storage formats, each fixed with three flags; only LNS_LZ4 is both streaming and
 * checksummed, and only ZIP_ARCHIVE is an archive.
 */
package com.belrorix.camerakit.internal;

public enum ArchiveFormat {
    ZIP_DIRECTORY(false, false, false),
    ZIP_ARCHIVE(false, false, true),
    LNS_LZ4(true, true, false),
    LNS_ZSTD(true, false, false);

    public final boolean isStreaming;
    public final boolean isChecksummed;
    public final boolean isArchive;

    ArchiveFormat(boolean isStreaming, boolean isChecksummed, boolean isArchive) {
        this.isStreaming = isStreaming;
        this.isChecksummed = isChecksummed;
        this.isArchive = isArchive;
    }
}
