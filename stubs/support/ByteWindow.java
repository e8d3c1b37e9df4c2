/*
 * Stand-in for a library's byte buffer (minified library code, under the name the code uses): the
 * bytes and how many of them may be read.
 */
package support;

public final class ByteWindow {
    public final byte[] data;
    public int limit;

    public ByteWindow(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }
}
