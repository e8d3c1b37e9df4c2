/*
 * A mutable box around a single long size, with no methods.
 */
package com.belrorix.camerakit.internal;

public final class SizeHolder {
    public long size;
}
