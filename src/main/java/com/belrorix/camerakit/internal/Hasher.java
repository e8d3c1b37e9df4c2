// Stands for the camera SDK's bundled hasher type: bytes go in, one hash comes out.
package com.belrorix.camerakit.internal;

public interface Hasher {
    HashCode hash();
}
