/*
 * Streams one NanoMessage lazily: the message stays unserialized until a read needs bytes. The
 * array read writes straight into the caller's array when it has room for the whole message;
 * otherwise, as the single-byte read always does, it serializes into a ByteArrayInputStream and
 * reads from that. After serialization message is null and buffer holds the bytes, and once both
 * are null reads return -1 and available returns 0.
 */
package com.belrorix.camerakit.internal;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MessageInputStream
  extends InputStream
  implements Marker8
{
  public NanoMessage message;
  public ByteArrayInputStream buffer;
  
  @Override
  public final int available()
  {
    NanoMessage current = message;
    if (current != null) {
      // While the message is pending this reports its full serialized size, caching the value in
      // memoizedSize.
      return current.memoizedSize = current.getSerializedSize();
    }
    ByteArrayInputStream stream = buffer;
    if (stream != null) {
      return stream.available();
    }
    return 0;
  }
  
  // Serializes the pending message into an in-memory buffer.
  public final void serializeToBuffer()
  {
    // Does nothing once the message has been serialized or written out, so repeated calls are
    // harmless.
    if (message != null)
    {
      NanoMessage current = message;
      int size = current.getSerializedSize();
      current.memoizedSize = size;
      byte[] bytes = new byte[size];
      try
      {
        // keeps the IOException handler valid for the compiler
        if (false) {
          throw (IOException)null;
        }
        ProtoWriter writer = new ProtoWriter(bytes, 0, size);
        current.writeTo(writer);
        // The writer must fill exactly size bytes; any remainder means getSerializedSize and
        // writeTo disagreed.
        if (((ByteBuffer)writer.payload).remaining() != 0) {
          throw new IllegalStateException("Did not write as much data as expected.");
        }
      }
      catch (IOException exception)
      {
        throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", exception);
      }
      buffer = new ByteArrayInputStream(bytes);
      message = null;
      return;
    }
  }
  
  @Override
  public final int read()
  {
    serializeToBuffer();
    ByteArrayInputStream stream = buffer;
    if (stream != null) {
      return stream.read();
    }
    return -1;
  }
  
  @Override
  public final int read(byte[] bytes, int offset, int length)
  {
    NanoMessage current = message;
    if (current != null)
    {
      int size = current.getSerializedSize();
      current.memoizedSize = size;
      // An empty message ends the stream at once instead of returning a zero-byte read.
      if (size == 0)
      {
        message = null;
        buffer = null;
        return -1;
      }
      // Example: a 10-byte message with length 16 writes 10 bytes at offset and returns 10; with
      // length 4 it is buffered instead and the call returns its first 4 bytes.
      if (length >= size)
      {
        ProtoWriter writer = new ProtoWriter(bytes, offset, size);
        message.writeTo(writer);
        if (((ByteBuffer)writer.payload).remaining() != 0) {
          throw new IllegalStateException("Did not write as much data as expected.");
        }
        message = null;
        buffer = null;
        return size;
      }
      serializeToBuffer();
    }
    ByteArrayInputStream stream = buffer;
    if (stream != null) {
      return stream.read(bytes, offset, length);
    }
    return -1;
  }
}
