package com.belrorix.camerakit.internal;

/**
 * A source that a SourceHolder keeps.
 */
public interface Proxy2 {
}
