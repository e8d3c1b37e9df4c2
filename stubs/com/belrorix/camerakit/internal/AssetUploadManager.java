// Stands for the camera SDK's asset upload manager, the uploader the remote-assets processor holds (its users call no member of it).
package com.belrorix.camerakit.internal;

public interface AssetUploadManager {
}
