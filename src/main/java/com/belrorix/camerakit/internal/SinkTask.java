// The SDK's socket-writer task (kind 0 writes the complete buffered segments, kind 1 flushes everything buffered), run on the writer's executor.
package com.belrorix.camerakit.internal;

public final class SinkTask implements Runnable {
    public final SocketWriter writer;
    public final int kind;

    public SinkTask(SocketWriter writer, int kind) {
        this.writer = writer;
        this.kind = kind;
    }

    @Override
    public void run() {
        SocketWriter writer = this.writer;
        SegmentedBuffer pending = new SegmentedBuffer();
        try {
            // The buffered bytes are taken under the lock and written outside it.
            synchronized (writer.lock) {
                if (kind == 0) {
                    pending.write(writer.buffer.completeSegmentByteCount(), writer.buffer);
                    writer.flushScheduled = false;
                } else {
                    pending.write(writer.buffer.size, writer.buffer);
                    writer.flushing = false;
                }
            }
            writer.sink.write(pending.size, pending);
            if (kind != 0) {
                writer.sink.flush();
            }
        } catch (Exception e) {
            writer.errorListener.onException(e);
        }
    }
}
