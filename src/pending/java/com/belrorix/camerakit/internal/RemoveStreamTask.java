/*
 * Queue task that skips sequence units of writer and writes the stream id with the value 9 to the
 * session's frame writer. It then drops the stream from session.streams under the session lock,
 * returning -1 whether or not these steps succeed.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public final class RemoveStreamTask extends QueueEntry {
    public final int streamId;
    public final Session session;
    public final SegmentedBuffer writer;
    public final int sequence;

    public RemoveStreamTask(String name, Session connection, int i, SegmentedBuffer okBuffer, int i2) {
        super(name);
        this.session = connection;
        this.streamId = i;
        this.writer = okBuffer;
        this.sequence = i2;
    }

    @Override
    public final long runOnce() {
        try {
            this.writer.skip(this.sequence);
            this.session.frameWriter.write(this.streamId, 9);
            synchronized (this.session) {
                this.session.streams.remove(this.streamId);
            }
            return -1;
        } catch (IOException ignored) {
            return -1;
        }
    }
}
