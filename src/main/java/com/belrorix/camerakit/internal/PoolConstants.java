/*
 * Exposes one shared SegmentPool, built with argument 28, to every implementer.
 */
package com.belrorix.camerakit.internal;

public interface PoolConstants {
    SegmentPool POOL = new SegmentPool(28);
}
