/*
 * Holds a media descriptor made of a URI, an optional checksum and a remote flag, with value
 * equality and hashing over all three fields.
 */
package com.belrorix.camerakit.internal;

public final class ByUri extends MediaDescriptor {
  public final BaseModel uri;
  public final String checksum;
  public final boolean isRemoteMedia;

  // Bit 2 of flags drops the checksum, bit 4 clears isRemoteMedia.
  public ByUri(BaseModel uri, String checksum, int flags) {
    String resolvedChecksum = (flags & 2) != 0 ? null : checksum;
    // A flags value of 6 sets both bits, so the descriptor keeps no checksum and isRemoteMedia is
    // false; flags 0 keeps the checksum and sets isRemoteMedia true.
    boolean remote = (flags & 4) == 0;
    this.uri = uri;
    this.checksum = resolvedChecksum;
    this.isRemoteMedia = remote;
  }

  @Override
  public final String toString() {
    return "ByUri(uri=" + this.uri + ", checksum=" + this.checksum + ", isRemoteMedia=" + this.isRemoteMedia + ')';
  }

  @Override
  public final int hashCode() {
    // A null checksum hashes as 0, so with no checksum and a remote URI whose hash is h the result
    // is (h*31 + 0)*31 + 1 = 961h + 1.
    return (this.uri.hashCode() * 31 + ((this.checksum == null) ? 0 : this.checksum.hashCode())) * 31 + (this.isRemoteMedia ? 1 : 0);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ByUri)) return false;
    ByUri byUri = (ByUri) other;
    return !va2.v(this.uri, byUri.uri) ? false : (!va2.v(this.checksum, byUri.checksum) ? false : ((this.isRemoteMedia == byUri.isRemoteMedia)));
  }
}
