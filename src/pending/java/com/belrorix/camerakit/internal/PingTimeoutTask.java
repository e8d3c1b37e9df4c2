/*
 * Periodic step that either sends one frame of type 9 with an empty payload on the connection or
 * fails the connection if the previous send is still awaiting a pong. Every path returns
 * intervalMillis.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.net.SocketTimeoutException;

public final class PingTimeoutTask extends QueueEntry {
    public final PingConnection connection;
    public final long intervalMillis;

    @Override // com.belrorix.camerakit.internal.QueueEntry
    public final long execute() {
        int failedPing;
        FrameWriter writer;
        PingConnection connection = this.connection;
        // The ping state is read and updated under the connection lock, so one thread decides
        // between sending and failing. The write itself happens after the lock is released, using
        // the writer captured inside it.
        synchronized (connection) {
            // A shut-down connection, or one without a writer, is skipped and keeps the same
            // interval.
            if (connection.isShutdown) {
                return this.intervalMillis;
            }
            writer = connection.writer;
            if (writer == null) {
                return this.intervalMillis;
            }
            // If awaitingPong is still set, no pong arrived since the last send, and the count
            // taken before incrementing records the failure; -1 means there was no failure.
            if (connection.awaitingPong) {
                failedPing = connection.sentPingCount;
            } else {
                failedPing = -1;
            }
            connection.sentPingCount++;
            connection.awaitingPong = true;
        }
        if (failedPing != -1) {
            new SocketTimeoutException(SharedHelpers.ArrayTools.appendAndBuild(new StringBuilder("sent ping but didn't receive pong within ")
                    .append(connection.pingIntervalMillis).append("ms (after "), failedPing - 1, " successful ping/pongs)"));
            connection.failConnection();
        } else {
            try {
                // keeps the IOException handler valid when the write does not declare it
                if (false) {
                    throw (IOException) null;
                }
                Base64Encoder payload = Base64Encoder.EMPTY;
                RuntimeChecks.checkNotNullParameter(payload, "payload");
                writer.sendFrame(9, payload);
            } catch (IOException e) {
                connection.failConnection();
            }
        }
        return this.intervalMillis;
    }

    public PingTimeoutTask(String name, PingConnection connection, long intervalMillis) {
        super(name);
        this.connection = connection;
        this.intervalMillis = intervalMillis;
    }
}
