/*
 * Reads HTTP/2 frames until the reader reports no more, then closes the session with a code pair
 * that depends on how reading ended. The reader is closed quietly on every exit path.
 */
package com.belrorix.camerakit.internal;

import kotlin.Unit;

import java.io.IOException;

public final class Http2ReaderTask implements ValueProvider {
  public final Http2Session logger;
  public final Http2FrameReader reader;

  public Http2ReaderTask(Http2Session logger, Http2FrameReader reader) {
    this.logger = logger;
    this.reader = reader;
  }

  @Override
  public final Object getValue() {
    Http2Session logger = this.logger;
    Http2FrameReader reader = this.reader;
    try {
      // The first call passes true and must succeed, so a stream without the SETTINGS preface
      // fails as an IOException.
      if (!reader.nextFrame(true, this))
        throw new IOException("Required SETTINGS preface not received");
      while (reader.nextFrame(false, this)) {}
    } catch (IOException e) {
      // An I/O failure returns Unit normally after closing, while any other throwable is rethrown
      // after the same cleanup.
      logger.close(2, 2, e);
      IntParser.closeQuietly(reader);
      return Unit.INSTANCE;
    } catch (Throwable e) {
      logger.close(3, 3, null);
      IntParser.closeQuietly(reader);
      throw e;
    }
    logger.close(1, 9, null);
    IntParser.closeQuietly(reader);
    return Unit.INSTANCE;
  }
}
