// Stands for the SDK's resource that its registry releases once (a releasable owner).
package com.belrorix.camerakit.internal;

public interface ReleasableResource {
    void release();
}
