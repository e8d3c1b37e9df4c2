// The SDK's priority of a download task in the download executor's queue.
package com.belrorix.camerakit.internal;

public enum DownloadPriority {
    DEFAULT
}
