/*
 * Queued task that writes one frame for a stream through the session's writer. Mode 0 writes a
 * frame with the stream id, status code and a true flag. Any other mode writes an error for the
 * stream. An IOException closes the session with codes 2 and 2, and runOnce always returns -1.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public final class StreamTask extends QueueEntry {

  public final int streamId;
  public final StreamSession owner;
  public final int statusCode;
  public final int mode;

  public StreamTask(String watcherTag, StreamSession streamSession, int streamId, int errorCode, int mode) {
    super(watcherTag);
    this.mode = mode;
    this.owner = streamSession;
    this.streamId = streamId;
    this.statusCode = errorCode;
  }

  @Override
  public final long runOnce() {
    switch (mode)
    {
        case 0:
            try {
                owner.writer.writeFrame(streamId, statusCode, true);
            } catch (IOException e) {
                // A failed write closes the whole session, not just this stream.
                owner.close(2, 2, e);
            }
            return -1L;
        default:
            try {
                Preconditions.checkNotNullWithMessage(statusCode, "statusCode");
                owner.writer.writeError(streamId, statusCode);
            } catch (Exception e) {
                // writeError does not declare IOException but may still throw it
                if (!(e instanceof IOException)) {
                    // Anything that is not an IOException propagates unchanged.
                    throw e;
                }
                owner.close(2, 2, (IOException) e);
            }
            return -1L;
    }
  }
}
