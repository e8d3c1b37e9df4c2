// The SDK's expected checksum of a downloaded asset (the raw digest bytes).
package com.belrorix.camerakit.internal;

import java.util.Arrays;

public final class Checksum {
    public final byte[] bytes;

    public Checksum(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Checksum && Arrays.equals(this.bytes, ((Checksum) obj).bytes));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
}
