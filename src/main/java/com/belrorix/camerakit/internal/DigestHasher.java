// Stands for the camera SDK's bundled message-digest hasher: feeds bytes to a MessageDigest; its hash is taken once.
package com.belrorix.camerakit.internal;

import java.security.MessageDigest;

public final class DigestHasher implements Hasher {
    public final MessageDigest digest;
    public boolean done;

    public DigestHasher(MessageDigest digest) {
        this.digest = digest;
    }

    public void update(byte[] bytes, int offset, int length) {
        Checks.checkState("Cannot re-use a Hasher after calling hash() on it", !this.done);
        this.digest.update(bytes, offset, length);
    }

    @Override
    public HashCode hash() {
        Checks.checkState("Cannot re-use a Hasher after calling hash() on it", !this.done);
        this.done = true;
        return new HashCode(this.digest.digest());
    }
}
