package com.belrorix.camerakit.internal;

/**
 * A queue that an upstream and its consumer can fuse: requestFusion answers the mode granted.
 */
@SuppressWarnings("rawtypes")
public interface FusedQueue extends SimpleQueue {

    int requestFusion(int mode);
}
