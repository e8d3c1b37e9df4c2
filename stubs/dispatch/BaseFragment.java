/*
 * Stand-in for Glide's image header reader (DefaultImageHeaderParser.Reader, private in the library,
 * under the name the code gives it): reads the big-endian bytes of an image's header from a source.
 */
package dispatch;

import java.io.IOException;

public interface BaseFragment {
    int readUnsignedShort() throws IOException;

    short readUnsignedByte() throws IOException;

    int read(int byteCount, byte[] buffer) throws IOException;

    long skip(long total) throws IOException;
}
