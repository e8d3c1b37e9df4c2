// Stands for the camera SDK's diagnostics record base: a record the diagnostics collectors post, with the time it was taken.
package com.belrorix.camerakit.internal;

public abstract class TimestampedRecord implements EventRecord {
    public abstract long getTimeMillis();
}
