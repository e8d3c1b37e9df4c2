/*
 * Buffers writes in a SegmentedBuffer and forwards whole segments to the wrapped ReportingSink
 * after each write, keeping any remainder until a flush or close. Every write method first rejects
 * a closed sink with IllegalStateException, appends to the shared buffer, then calls
 * emitCompleteSegments. flush pushes all buffered bytes and then flushes the sink; close pushes
 * them, closes the sink and marks itself closed.
 */
package com.belrorix.camerakit.internal;

import java.nio.ByteBuffer;

public final class RealBufferedSink implements WritableChannel {
  public final ReportingSink sink;
  public final SegmentedBuffer buffer;
  public boolean closed;

  public RealBufferedSink(ReportingSink sink) {
    this.sink = sink;
    this.buffer = new SegmentedBuffer();
  }

  @Override
  public final void close() {
    try {
      ReportingSink sink = this.sink;
      if (!this.closed) {
        Throwable thrown;
        try {
          // A failure while writing pending bytes is kept rather than thrown so the sink still
          // gets closed; if both steps fail, the first throwable is rethrown and the second is
          // dropped.
          SegmentedBuffer segmentedBuffer = this.buffer;
          long size = segmentedBuffer.size;
          if (size > 0L) {
            sink.write(size, segmentedBuffer);
          }
          thrown = null;
        } catch (Throwable e) {
          thrown = e;
        }
        try {
          sink.close();
        } catch (Throwable e) {
          if (thrown == null) {
            thrown = e;
          }
        }
        // closed is set before rethrowing, so a failed close still leaves the sink closed and a
        // second close call does nothing.
        this.closed = true;
        if (thrown != null) {
          throw thrown;
        }
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public final Timeline timeout() {
    return this.sink.timeout();
  }

  @Override
  public final void write(long byteCount, SegmentedBuffer source) {
    va2.G(source, "source");
    if (this.closed) throw new IllegalStateException("closed");
    this.buffer.write(byteCount, source);
    emitCompleteSegments();
  }

  @Override
  public final void flush() {
    if (this.closed) throw new IllegalStateException("closed");
    if (this.buffer.size > 0L) this.sink.write(this.buffer.size, this.buffer);
    this.sink.flush();
  }

  @Override
  public final boolean isOpen() {
    return !this.closed;
  }

  public final WritableChannel writeUtf8(String string) {
    va2.G(string, "string");
    if (this.closed) throw new IllegalStateException("closed");
    this.buffer.writeUtf8(0, string.length(), string);
    return emitCompleteSegments();
  }

  public final void writeByte(int byte_) {
    if (this.closed) throw new IllegalStateException("closed");
    this.buffer.writeByte(byte_);
    emitCompleteSegments();
  }

  public final void writeShort(int short_) {
    if (this.closed) throw new IllegalStateException("closed");
    this.buffer.writeShort(short_);
    emitCompleteSegments();
  }

  @Override
  public final String toString() {
    return "buffer(" + this.sink + ')';
  }

  public final void writeBytes(byte[] source) {
    va2.G(source, "source");
    if (this.closed) throw new IllegalStateException("closed");
    this.buffer.write(source, 0, source.length);
    emitCompleteSegments();
  }

  public final RealBufferedSink emitCompleteSegments() {
    if (this.closed) throw new IllegalStateException("closed");
    SegmentedBuffer segmentedBuffer = this.buffer;
    // Forwards the count reported by completeSegmentByteCount; a count of zero leaves everything
    // buffered and skips the sink call.
    long b = segmentedBuffer.completeSegmentByteCount();
    if (b > 0L) this.sink.write(b, segmentedBuffer);
    return this;
  }

  @Override
  public final int write(ByteBuffer source) {
    va2.G(source, "source");
    if (this.closed) throw new IllegalStateException("closed");
    int result = this.buffer.write(source);
    emitCompleteSegments();
    return result;
  }

  /**
   * Throws any throwable unchecked, letting close propagate checked exceptions without declaring
   * them.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
