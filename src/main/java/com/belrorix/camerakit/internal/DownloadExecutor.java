// Stands for the camera SDK's download executor: runs one download task and gives its result.
package com.belrorix.camerakit.internal;

public interface DownloadExecutor {
    AsyncResult submit(DownloadTask task);
}
