/*
 * Holds the lowercase hexadecimal digits as UTF-8 bytes and reads one UTF-8 line out of a
 * SegmentedBuffer without its terminator.
 */
package com.belrorix.camerakit.internal;

public abstract class Utf8Lines {

    public static final byte[] HEX_DIGITS;

    static { HEX_DIGITS = SharedUtils.toUtf8Bytes("0123456789abcdef"); }

    // Reads a line of the given length and drops its terminator, "\r\n" or "\n".
    public static final String readLine(long limit, SegmentedBuffer segmentedBuffer) {

        // limit is the index of the byte that ends the line, and when the byte before it is 13 the
        // line stops there and two bytes are skipped. "ab\r\n" with limit 3 yields "ab"; "ab\n"
        // with limit 2 reads "ab" and skips one byte.
        if (limit > 0) {
            long newLimit = limit - 1;

            if (segmentedBuffer.getByte(newLimit) == 13) {
                String u = segmentedBuffer.readString(newLimit, Encoding.UTF_8);
                segmentedBuffer.skip(2);
                return u;
            }
        }
        String u2 = segmentedBuffer.readString(limit, Encoding.UTF_8);
        segmentedBuffer.skip(1);
        return u2;
    }
}
