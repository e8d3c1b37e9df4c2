// Stand-in for the image library's byte buffer helpers, under the name the app's code imports (the library is
// not served in this form): only what app.transcode.ByteBufferTranscoder reads, the shared scratch buffer.
package app.buffer;

import java.util.concurrent.atomic.AtomicReference;

public final class BufferUtils {
    /** A scratch array that buffer copies may reuse; empty until one is kept. */
    public static final AtomicReference<byte[]> bufferRef = new AtomicReference<>();

    private BufferUtils() {
    }
}
