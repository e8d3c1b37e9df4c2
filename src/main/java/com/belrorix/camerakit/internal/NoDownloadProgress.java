/*
 * DownloadProgress that stands for no download: the shared NO_DOWNLOAD carries 0 and false and
 * prints as NoDownload.
 */
package com.belrorix.camerakit.internal;

public final class NoDownloadProgress extends DownloadProgress {
    public static final NoDownloadProgress NO_DOWNLOAD = new NoDownloadProgress(0L, false);

    public NoDownloadProgress(long j, boolean z) {
        super(j, z);
    }

    @Override
    public final String toString() {
        return "NoDownload";
    }
}
