// Stands for the camera SDK's lens access-policy component: the media info it grants and the check it enforces.
package com.belrorix.camerakit.internal;

public interface TrackingKey {
    MediaInfo getMediaInfo();

    void enforce();
}
