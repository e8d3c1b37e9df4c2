// Stands for the SDK's archive of a lens's downloaded bytes, the place a lens data source writes them to.
package com.belrorix.camerakit.internal;

public interface LensArchive {
    /** Stores a lens's downloaded bytes. */
    void write(byte[] bytes);
}
