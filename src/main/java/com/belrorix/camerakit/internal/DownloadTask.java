// Stands for the camera SDK's download task: what to download (a bundled, verified, encrypted, content or lens download),
// at which priority, and the flag its submitter passes (false for the remote asset downloads).
package com.belrorix.camerakit.internal;

public final class DownloadTask {
    public final Object download;
    public final DownloadPriority priority;
    public final boolean flag;

    public DownloadTask(Object download, DownloadPriority priority, boolean flag) {
        this.download = download;
        this.priority = priority;
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "DownloadTask(download=" + download + ", priority=" + priority + ", flag=" + flag + ')';
    }
}
