// The SDK's disk-cache snapshot of one entry: an open stream and the length of each of its values.
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class DiskSnapshot implements Closeable {
    public final Object inputStreams;
    public final Object lengths;

    public DiskSnapshot(InputStream[] inputStreams, long[] lengths) {
        this.inputStreams = inputStreams;
        this.lengths = lengths;
    }

    /** Closes every stream of the entry. */
    @Override
    public void close() {
        for (InputStream stream : (InputStream[]) inputStreams) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
