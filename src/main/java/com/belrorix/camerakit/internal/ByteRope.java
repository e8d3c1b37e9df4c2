/*
 * Abstract byte sequence whose subclasses supply size, copying, slicing, trimming and writing. The
 * base class adds a bounds check, a no-op close and finish, and a reset that throws unless a
 * subclass overrides it.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public abstract class ByteRope implements Closeable {

    /**
     * Throws when the rope holds fewer than requiredLength bytes: with size 4, a check of 4 passes
     * and a check of 5 throws.
     */
    public final void checkLength(int requiredLength) {
        if (size() < requiredLength) {
            throw new IndexOutOfBoundsException();
        }
    }

    public void close() {
    }

    public void finish() {
    }


    public abstract void copyTo(ByteBuffer buffer);

    public abstract void copyToArray(byte[] dest, int offset, int i);

    public abstract int getDepth();

    public boolean isLiteral() {
        // True for LiteralByteRope and any of its subclasses.
        return this instanceof LiteralByteRope;
    }

    public void reset() {
        throw new UnsupportedOperationException();
    }

    public abstract ByteRope substring(int start);

    public abstract void trim(int start);

    public abstract void writeTo(OutputStream out, int i) throws IOException;

    public abstract int size();
}
