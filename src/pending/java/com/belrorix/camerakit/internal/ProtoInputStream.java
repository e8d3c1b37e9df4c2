/*
 * An InputStream that serialises a message lazily. While pendingSource is set nothing has been
 * encoded yet. The first read either writes the message straight into the caller's array when it
 * fits, or encodes it into a ByteArrayInputStream that later reads drain. After that pendingSource
 * is null, and when buffer is also null the stream is at its end.
 */
package com.belrorix.camerakit.internal;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

/**
 * An {@link InputStream} for protos that give away their data.
 */
public final class ProtoInputStream extends InputStream implements OpaqueMarker, Marker8 {
    public final MessageParser serializer;
    public ListHelper pendingSource;
    public ByteArrayInputStream buffer;

    public ProtoInputStream(ListHelper pendingSource, MessageParser serializer) {
        this.pendingSource = pendingSource;
        this.serializer = serializer;
    }

    @Override
    public final int available()  {
        if (pendingSource != null) {
            // Before any read this reports the full serialised size without encoding anything.
            return ((GeneratedMessageLite) pendingSource).getSerializedSize(null);
        } else if (buffer != null) {
            return buffer.available();
        } else {
            return 0;
        }
    }

    @Override
    public final int read() {
        if (pendingSource != null) {
            // Single-byte reads always go through the buffer, encoding the whole message on the
            // first call.
            buffer = new ByteArrayInputStream(pendingSource.toByteArray());
            pendingSource = null;
        }
        
        if (buffer != null) {
            return buffer.read();
        } else {
            return -1;
        }
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        if (pendingSource != null) {
            int serializedSize = ((GeneratedMessageLite) pendingSource).getSerializedSize(null);
            // An empty message ends the stream at once, returning -1.
            if (serializedSize == 0) {
                pendingSource = null;
                buffer = null;
                return -1;
            } else if (len >= serializedSize) {
                Logger logger = AbstractCodedOutput.LOGGER;
                ByteArrayOutput output = new ByteArrayOutput(b, off, serializedSize);
                pendingSource.writeTo(output);
                // The writer must have filled exactly serializedSize bytes, otherwise the returned
                // count would not match what is in b.
                if (output.position - output.limit != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                pendingSource = null;
                buffer = null;
                return serializedSize;
            } else {
                // Otherwise it is buffered; for example, size 40 read with len 16 returns 16, then
                // 16, then 8.
                buffer = new ByteArrayInputStream(pendingSource.toByteArray());
                pendingSource = null;
            }
        }

        if (buffer != null) {
            return buffer.read(b, off, len);
        } else {
            return -1;
        }
    }
}
