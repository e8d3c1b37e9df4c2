// Stand-in for the image library's view of a buffer's backing array, under the name the app's code imports (the
// library is not served in this form): the array and the part of it, from offset to limit, the buffer covers.
package app.bytes;

public final class ArrayWindow {
    public final byte[] data;
    public final int offset;
    public final int limit;

    public ArrayWindow(byte[] data, int offset, int limit) {
        this.data = data;
        this.offset = offset;
        this.limit = limit;
    }
}
