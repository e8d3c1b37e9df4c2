// The camera SDK's event that a cached download's content hash differs from the one its content expects: the content and the hash computed from the cache.
package com.belrorix.camerakit.internal;

public final class HashMismatch {
    public final DownloadContent content;
    public final String computedHash;

    public HashMismatch(DownloadContent content, String computedHash) {
        this.content = content;
        this.computedHash = computedHash;
    }

    @Override
    public String toString() {
        return "HashMismatch(content=" + content + ", computedHash=" + computedHash + ')';
    }
}
