/*
 * Holds a single Proxy2 source value in a final field.
 */
package com.belrorix.camerakit.internal;

public final class SourceHolder {
    public final Proxy2 source;

    public SourceHolder(Proxy2 source) {
        this.source = source;
    }
}
