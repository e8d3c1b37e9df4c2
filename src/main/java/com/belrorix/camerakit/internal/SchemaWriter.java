// Stands for the SDK's wire-format message schema: merges one message into another and writes a message through an output writer.
package com.belrorix.camerakit.internal;

import java.io.IOException;

public interface SchemaWriter {
    /** Copies the set fields of other into message. */
    void mergeFrom(Object message, Object other);

    /** Writes every field of message to writer. */
    void writeTo(Object message, TaggedDelegate writer) throws IOException;
}
