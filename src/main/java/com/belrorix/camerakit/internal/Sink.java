/*
 * Outbound message channel contract: start, write and flush messages, request incoming ones, check
 * readiness and set compression.
 */
package com.belrorix.camerakit.internal;

import java.io.InputStream;

public interface Sink {

  void start();

  void writeMessage(InputStream message);

  void request(int numMessages);

  void flush();

  boolean isReady();

  void setCompressor(ContentEncoding compressor);
}
