/*
 * Input stream wrapper with two modes fixed by the constructor. For an HttpURLConnection (classId
 * 1) it reads the connection's stream unchanged and disconnects the connection on close. For a
 * buffered stream and a hash function (classId 0) it passes reads through and feeds every byte
 * actually read into a DigestHasher. In that mode it also refuses mark and reset, so no byte is
 * hashed twice.
 */
package com.belrorix.camerakit.internal;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class TrackingInputStream extends FilterInputStream {

    public final int classId;
    /**
     * Holds either the HttpURLConnection (classId 1) or the DigestHasher (classId 0); close and
     * read cast it according to classId.
     */
    public final Object source;

    public TrackingInputStream(HttpURLConnection httpURLConnection) throws IOException {
        // The stream is opened before the super constructor runs, so a connection failure throws
        // IOException from this constructor and no wrapper is created.
        super(openStream(httpURLConnection));
        this.classId = 1;
        this.source = httpURLConnection;
    }

    public TrackingInputStream(HashFunction hashFunction, BufferedInputStream bufferedInputStream) {
        super(bufferedInputStream);
        this.classId = 0;
        // A fresh hasher for this stream, which accumulates every byte read through it.
        this.source = (DigestHasher) hashFunction.newHasher();
    }

    // Passes a connection failure on to the caller.
    private static InputStream openStream(HttpURLConnection httpURLConnection) throws IOException {
        return httpURLConnection.getInputStream();
    }

    private final void discard(int i) {
    }

    @Override
    public void close() throws IOException {
        switch (this.classId) {
            case 1:
                // The finally block disconnects the connection even when closing the stream
                // throws.
                try {
                    super.close();
                } finally {
                    ((HttpURLConnection) this.source).disconnect();
                }
                return;
            default:
                super.close();
                break;
        }
    }

    @Override
    public void mark(int i) {
        switch (this.classId) {
            // In hashing mode mark does nothing and markSupported is false, since replaying bytes
            // would add them to the digest a second time.
            case 0:
                return;
            default:
                super.mark(i);
                return;
        }
    }

    @Override
    public boolean markSupported() {
        switch (this.classId) {
            case 0:
                return false;
            default:
                return super.markSupported();
        }
    }

    @Override
    public int read() throws IOException {
        switch (this.classId) {
            case 0:
                int readByte = in.read();
                // A value of -1 marks the end of the stream and is not hashed.
                if (readByte != -1) {
                    DigestHasher hasher = (DigestHasher) this.source;
                    // Reading after the hasher has already produced its hash fails this state
                    // check.
                    Checks.checkState(
                            "Cannot re-use a Hasher after calling hash() on it",
                            !hasher.done);
                    hasher.digest.update((byte) readByte);
                }
                return readByte;
            default:
                return super.read();
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        switch (this.classId) {
            case 0:
                int read = in.read(buffer, offset, length);
                // Only the bytes actually read are hashed: asking for 8 and getting 3 hashes
                // buffer[offset] through buffer[offset + 2].
                if (read != -1) {
                    ((DigestHasher) this.source).update(buffer, offset, read);
                }
                return read;
            default:
                return super.read(buffer, offset, length);
        }
    }

    @Override
    public void reset() throws IOException {
        switch (this.classId) {
            case 0:
                // Hashing mode never records a mark, so reset always fails here.
                throw new IOException("reset not supported");
            default:
                super.reset();
                break;
        }
    }
}
