// Stands for the camera SDK's bundled hash-function type: it hands out a fresh hasher for each input.
package com.belrorix.camerakit.internal;

public interface HashFunction {
    Hasher newHasher();
}
