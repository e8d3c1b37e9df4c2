/*
 * Runnable for keepalive work on a shared Connection. Kind 0 fails the connection; any other kind
 * advances its keepalive state and may send a ping. Within this class, connection state is read
 * and written only inside synchronized (connection), and calls to the TransportManager happen
 * after the lock is released.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class KeepAliveTask implements Runnable {

    public final int kind;

    public final Connection connection;

    public KeepAliveTask(Connection connection, int kind) {
        this.kind = kind;
        this.connection = connection;
    }

    /**
     * Only the call that moves the state to 6 shuts the transport down. Later calls find state 6
     * and do nothing, so shutdownNow runs once per connection.
     */
    private final void failConnection() {
        Connection connection;
        boolean shouldShutdown;
        synchronized (this.connection) {
            connection = this.connection;
            if (connection.state != 6) {
                connection.state = 6;
                shouldShutdown = true;
            } else {
                shouldShutdown = false;
            }
        }
        // The shutdown runs outside the synchronized block, so the transport is not called while
        // the connection lock is held.
        if (shouldShutdown) {
            TransportManager transportManager = (TransportManager) connection.owner.source;
            RpcStatus status = RpcStatus.UNAVAILABLE.withDescription("Keepalive failed. The connection is likely gone");
            transportManager.shutdownNow(status);
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                failConnection();
            }
            break;
            default:
                boolean shouldPing;
                synchronized (this.connection) {
                    Connection connection1 = this.connection;
                    // pendingFuture is cleared on every run, whatever the state.
                    connection1.pendingFuture = null;
                    int state = connection1.state;
                    // From state 2 the connection moves to 4 and schedules its task after
                    // idleNanos, and a ping is sent once the lock is released.
                    if (state == 2) {
                        connection1.state = 4;
                        connection1.future = connection1.scheduler.schedule(connection1.task,
                                connection1.idleNanos, TimeUnit.NANOSECONDS);
                        shouldPing = true;
                    } else {
                        // From state 3 the ping task is rescheduled after pingNanos minus the
                        // ticker's reading, and the state returns to 2 without a ping. Converting
                        // nanoseconds to nanoseconds leaves the reading unchanged, so 1000 and 300
                        // give a 700 ns delay. Any other state only has pendingFuture cleared.
                        if (state == 3) {
                            ScheduledExecutorService scheduler = connection1.scheduler;
                            PingTask task = connection1.pingTask;
                            long pingNanos = connection1.pingNanos;
                            Ticker ticker = connection1.ticker;
                            TimeUnit unit = TimeUnit.NANOSECONDS;
                            long elapsedNanos = unit.convert(ticker.read(), unit);
                            connection1.pendingFuture = scheduler.schedule(task, pingNanos - elapsedNanos, unit);
                            this.connection.state = 2;
                        }
                        shouldPing = false;
                    }
                }
                // The ping is sent after the lock is released, using a CacheHolder wrapping the
                // connection's owner as the callback.
                if (shouldPing) {
                    TransportOwner owner = this.connection.owner;
                    TransportManager transportManager = (TransportManager) owner.source;
                    transportManager.ping(new CacheHolder(owner));
                }
        }
    }
}
