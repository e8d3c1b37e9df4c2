/*
 * Decompressing source that pulls compressed bytes from a buffered source into an Inflater and
 * writes inflated bytes into a segmented sink. read2 repeatedly calls inflateInto until it gets
 * output, reaches the end of the stream or runs out of input. inflateInto lends the source's head
 * segment to the inflater and then skips what the inflater consumed. close ends the inflater and
 * closes the source.
 */
package com.belrorix.camerakit.internal;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements SourceStream {

  public final BufferedSourceStream source;

  public final Inflater inflater;

  /**
   * Bytes of the source's head segment lent to the inflater and not yet skipped from the source.
   */
  public int bufferedBytes;

  public boolean closed;

  public InflaterSource(BufferedSourceStream source, Inflater inflater) {


    super();

    this.source = source;

    this.inflater = inflater;

  }

  @Override
  public final long read2(long byteCount, SegmentedBuffer sink) {

    try {

      Preconditions.checkNotNullParameter(sink, "sink");

      do {

        // Each attempt asks for up to 8192 bytes regardless of byteCount; a positive count is
        // returned at once.
        long read = inflateInto(8192L, sink);

        if (read > 0L) {

          return read;

        }

        Inflater inflater = this.inflater;

        // Returns -1 at the end of the deflate stream, or when a preset dictionary is required,
        // since no dictionary is ever set here.
        if (inflater.finished() || inflater.needsDictionary()) {

          return -1L;

        }

      } while (!source.exhausted());

      // The source ran out while the inflater still expected input, so the data is truncated.
      throw new EOFException("source exhausted prematurely");

    } catch (Throwable thrown) {

      throw sneakyThrow(thrown);

    }

  }

  @Override
  public final Timeline timeout() {


    // Uses the timeout of the source wrapped inside the buffered source.
    return this.source.source.timeout();

  }

  public final long inflateInto(long byteCount, SegmentedBuffer sink) {

    try {

      Inflater inflater = this.inflater;

      Preconditions.checkNotNullParameter(sink, "sink");

      if (byteCount < 0L) {

        throw new IllegalArgumentException("byteCount < 0: " + byteCount);

      }

      if (closed) {

        throw new IllegalStateException("closed");

      }

      if (byteCount != 0L) {

        try {

          BufferSegment segment = sink.writableSegment(1);

          // Reads no more than the free room in the sink segment; with limit 8000 and byteCount
          // 8192, toRead is 192.
          int toRead = (int) Math.min(byteCount, 8192 - segment.limit);

          // feed the inflater from the source when it has consumed its input
          if (inflater.needsInput() && !source.exhausted()) {

            BufferSegment head = source.buffer.head;

            Preconditions.checkNotNull(head);

            int pos = head.pos;

            int remaining = this.bufferedBytes = head.limit - pos;

            // The inflater reads straight from the head segment's array. The source must therefore
            // not skip those bytes until inflate has consumed them.
            inflater.setInput(head.data, pos, remaining);

          }

          int inflated = inflater.inflate(segment.data, segment.limit, toRead);

          // release the bytes the inflater has consumed from the source
          int buffered = this.bufferedBytes;

          if (buffered != 0) {

            // Only the consumed part is skipped. If 100 bytes were lent and 30 remain, 70 are
            // skipped and bufferedBytes drops to 30.
            int released = buffered - inflater.getRemaining();

            this.bufferedBytes -= released;

            source.skip(released);

          }

          if (inflated > 0) {

            // Advancing the segment limit and the sink size together keeps the sink's byte count
            // in step with its segments.
            segment.limit += inflated;

            long written = inflated;

            sink.size = sink.size + written;

            return written;

          }

          // A segment that gained nothing is taken back off the sink and recycled, so the sink
          // keeps no empty segment.
          if (segment.pos == segment.limit) {

            sink.head = segment.pop();

            SegmentRecycler.recycle(segment);

          }

          return 0L;

        } catch (DataFormatException e) {

          // Corrupt compressed data surfaces as an IOException.
          throw new IOException(e);

        }

      }

      return 0L;

    } catch (Throwable thrown) {

      throw sneakyThrow(thrown);

    }

  }

  @Override
  public final void close() throws IOException {


    // A repeated close does nothing. The first close ends the inflater, marks the source closed
    // and closes the underlying source.
    if (this.closed) {

      return;

    } else {

      this.inflater.end();

      this.closed = true;

      this.source.close();

    }

  }

  public InflaterSource(SegmentedBuffer source, Inflater inflater) {


    super();

    // Wraps the given buffer in a BufferedSourceStream, so reads pull from that buffer.
    BufferedSourceStream buffered = new BufferedSourceStream(source);

    this.source = buffered;

    this.inflater = inflater;

  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable leaves the calling method unchanged.
    throw (T) thrown;
  }
}
