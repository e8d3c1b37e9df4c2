/*
 * Value wrapper around its own copy of a byte array, comparing and hashing by content, so two
 * instances built from equal arrays are equal and share a hash code.
 */
package app.bytes;

import com.bumptech.glide.e_2;

import java.util.Arrays;

public final class Bytes {
    public final byte[] bytes;

    public Bytes(byte[] data, int i) {
        // Copies only the first i bytes; an i above data.length makes arraycopy throw, and later
        // writes to data do not reach this copy.
        this.bytes = new byte[i];
        System.arraycopy(data, 0, this.bytes, 0, i);
    }

    public static Bytes of(byte[] data) {
        if (data != null) {
            return new Bytes(data, data.length);
        }
        throw new NullPointerException("data must be non-null");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Bytes) {
            return Arrays.equals(((Bytes) obj).bytes, this.bytes);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        return "Bytes(" + e_2.n(this.bytes) + ")";
    }
}
