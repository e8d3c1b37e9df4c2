// The SDK's keys of one encrypted asset download: the expected checksum and the key that decrypts it.
package com.belrorix.camerakit.internal;

import java.util.Arrays;

public final class EncryptionKeys {

    public final byte[] checksum;
    public final byte[] key;

    public EncryptionKeys(byte[] checksum, byte[] key) {
        this.checksum = checksum;
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EncryptionKeys)) {
            return false;
        }
        EncryptionKeys that = (EncryptionKeys) other;
        return Arrays.equals(checksum, that.checksum) && Arrays.equals(key, that.key);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(checksum) * 31 + Arrays.hashCode(key);
    }

    /** The key is not printed. */
    @Override
    public String toString() {
        return "EncryptionKeys(checksum=" + Arrays.toString(checksum) + ")";
    }
}
