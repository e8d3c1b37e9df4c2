// Stands for the camera SDK's bundled hash-code value: the bytes of a finished hash.
package com.belrorix.camerakit.internal;

public final class HashCode {
    public final byte[] bytes;

    public HashCode(byte[] bytes) {
        this.bytes = bytes;
    }
}
