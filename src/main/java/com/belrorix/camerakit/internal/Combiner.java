package com.belrorix.camerakit.internal;

/**
 * Maps one value to another (a Function3 under the name the stream operators use).
 */
public interface Combiner extends Function3 {
}
