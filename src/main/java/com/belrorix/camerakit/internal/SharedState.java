// Stands for the SDK's shared hash function (SharedHolder.shared): SHA-256, the digest that download checksums use.
package com.belrorix.camerakit.internal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SharedState implements HashFunction {
    @Override
    public Hasher newHasher() {
        try {
            return new DigestHasher(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }
}
