/*
 * Watchdog for one multiplexed stream. When it fires, it closes the stream with code 9, sending a
 * reset only when closeInternal returns true. It then schedules a ping on the connection unless
 * one is still awaiting its pong.
 */
package com.belrorix.camerakit.internal;

import java.net.SocketTimeoutException;

public final class PingTask extends TimeoutWatchdog {
    public final MuxStream connection;

    public PingTask(MuxStream stream) {
        this.connection = stream;
    }

    /**
     * Throws when exit() reports that the watchdog expired.
     */
    public final void checkTimeout() throws SocketTimeoutException {
        if (exit()) {
            throw new SocketTimeoutException("timeout");
        }
    }

    @Override
    public final void timedOut() {
        MuxStream stream = this.connection;
        if (stream.closeInternal(9, null)) {
            stream.connection.sendReset(stream.id, 9);
        }
        MuxConnection muxConnection = this.connection.connection;
        synchronized (muxConnection) {
            long pongsReceived = muxConnection.pongsReceived;
            long pingsSent = muxConnection.pingsSent;
            // Example: with 3 pings sent and 2 pongs received, one is outstanding, so nothing is
            // sent. With 3 and 3, pingsSent becomes 4 and the pong deadline is set one second
            // ahead.
            if (pongsReceived < pingsSent) {
                return;
            }
            muxConnection.pingsSent = pingsSent + 1L;
            muxConnection.pongDeadlineNanos = System.nanoTime() + 1000000000;
        }
        TaskQueue writerQueue = muxConnection.writerQueue;
        String name = Strings.concat(new StringBuilder(), muxConnection.connectionName, " ping");
        writerQueue.schedule(new ConnectionTask(name, 1, muxConnection), 0L);
    }
}
