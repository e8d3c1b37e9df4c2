package com.belrorix.camerakit.internal;

/** The SDK's one-argument mapping function, the same shape as Function3 (apply). */
public interface ValueMapper extends Function3 {
}
