package com.belrorix.camerakit.internal;

/**
 * The camera SDK's extractor seek target: the byte position a read asks its caller to resume at.
 */
public final class PositionHolder {
    public long position;
}
