// Stands for the camera SDK's minified stream-tracer base (wire client): subclasses hear of each outbound message size; the base ignores it.
package com.belrorix.camerakit.internal;

public abstract class ht0 {
    /** An outbound message of the given size (bytes) was written. */
    public void l(long size) {
    }
}
