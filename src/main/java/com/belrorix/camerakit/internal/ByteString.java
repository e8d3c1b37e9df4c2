package com.belrorix.camerakit.internal;

import java.util.Arrays;

/**
 * An immutable run of bytes held by messages; CacheStore is the array-backed kind.
 */
public abstract class ByteString {

    public static final CacheStore EMPTY = new CacheStore(new byte[0]);

    /** Copies size bytes of an array from offset. */
    public static final ByteArrayCopier byteArrayCopier =
            (bytes, offset, size) -> Arrays.copyOfRange(bytes, offset, offset + size);

    public abstract int size();

    /** The length end - start, when 0 <= start <= end <= size; otherwise throws. */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }
}
