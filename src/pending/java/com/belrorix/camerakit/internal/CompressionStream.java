/*
 * Pairs a segmented buffer with a raw deflate or inflate codec. Mode 1 wraps the buffer in a
 * DeflaterSink with a Deflater, and any other mode wraps it in an InflaterSource with an Inflater.
 * close closes the sink or source that matches the mode.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public final class CompressionStream implements Closeable {
   public CompressionStream(int mode, boolean noWrap) {
	   this.mode = mode;
      switch (mode) {
         case 1:
        	this.noWrap = noWrap;
            this.buffer = new SegmentedBuffer();
            // Level -1 is Deflater.DEFAULT_COMPRESSION, and true selects raw deflate without a
            // zlib header or checksum. The noWrap argument is only stored, not passed to the
            // codec.
            Deflater deflater = new Deflater(-1, true);
            this.codec = deflater;
            this.stream = new DeflaterSink(this.buffer, deflater);
            return;
         default:
         	this.noWrap = noWrap;
            this.buffer = new SegmentedBuffer();
            // true makes the inflater expect raw deflate data with no zlib header.
            Inflater inflater = new Inflater(true);
            this.codec = inflater;
            this.stream = new InflaterSource(this.buffer, inflater);
            return;
      }
   }

   @Override
   public final void close() throws IOException {
      // Mode 1 closes the deflater sink, and every other mode casts the stream to the inflater
      // source.
      switch (this.mode) {
         case 1:
           ((DeflaterSink)this.stream).close();
           return;
         default:
            ((InflaterSource)this.stream).close();
      }
   }

   public final boolean noWrap;
   public final SegmentedBuffer buffer;
   public final Closeable stream;
   public final Object codec;
   public final int mode;
}
