/*
 * Value holder for three storage directories, with equality, hash code and string form all derived
 * from the three paths.
 */
package com.belrorix.camerakit.internal;

import java.io.File;

public final class LensCoreStorageConfiguration {
    public final File documentsPath;
    public final File cachePath;
    public final File userDataPath;

    public LensCoreStorageConfiguration(File documentsPath, File cachePath, File userDataPath) {
        this.documentsPath = documentsPath;
        this.cachePath = cachePath;
        this.userDataPath = userDataPath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LensCoreStorageConfiguration)) {
            return false;
        }
        LensCoreStorageConfiguration other = (LensCoreStorageConfiguration) obj;
        // Compares the paths pairwise through Preconditions.areEqual; the first mismatch
        // short-circuits to false.
        return Preconditions.areEqual(this.documentsPath, other.documentsPath) && Preconditions.areEqual(this.cachePath, other.cachePath) && Preconditions.areEqual(this.userDataPath, other.userDataPath);
    }

    @Override
    public final int hashCode() {
        // Combines the path hashes with multiplier 31, so hashes 1, 2 and 3 give (1*31+2)*31+3 =
        // 1026. All three paths must be non-null here, because hashCode is called on each one
        // directly.
        return (((this.documentsPath.hashCode() * 31) + this.cachePath.hashCode()) * 31) + this.userDataPath.hashCode();
    }

    @Override
    public final String toString() {
        return "LensCoreStorageConfiguration(documentsPath=" + this.documentsPath + ", cachePath=" + this.cachePath + ", userDataPath=" + this.userDataPath + ")";
    }
}
