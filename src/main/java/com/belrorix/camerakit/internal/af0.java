package com.belrorix.camerakit.internal;

/** The disk cache of the SDK's files: each entry has X files, kept in directory. */
public final class af0 {
    public final java.io.File directory;
    public final int X;

    public af0(java.io.File directory, int valueCount) {
        this.directory = directory;
        this.X = valueCount;
    }
}
