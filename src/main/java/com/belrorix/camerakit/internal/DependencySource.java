package com.belrorix.camerakit.internal;

/**
 * A provider of one dependency, read through ValueProvider3.getValue2().
 */
public interface DependencySource extends ValueProvider3 {
}
