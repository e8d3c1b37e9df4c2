// Stands for the SDK's ref-counting share operator: connects its connectable source on the first subscriber and resets it after the last one leaves.
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shares one connection of a replayable source among its subscribers by counting them.
 * subscribeActual counts each subscriber on the current Connection and connects the source for the
 * first one. RefCountObserver gives that count back through cancel when disposed, or through
 * terminated on completion or error. When cancel brings the count to zero, it runs timeout at once
 * or schedules it after the delay, so a subscriber arriving in time keeps the connection. Every
 * count change happens under this object's lock.
 */
public final class Observable2 extends Observable3 {
    public final ReplayableObservable source;
    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public Connection connection;

    public Observable2(ReplayableObservable source, long timeout, TimeUnit unit, Scheduler scheduler) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(StreamObserver observer) {
        Connection conn;
        boolean connect = false;
        synchronized (this) {
            conn = connection;
            if (conn == null) {
                conn = new Connection(this);
                connection = conn;
            }
            long count = conn.subscriberCount;
            // A pending disconnect timer is cancelled when a subscriber arrives while the count is
            // zero. For example, counts 2→1→0 schedule a timeout, and a new subscriber before it
            // fires takes the count back to 1 without reconnecting, since connected stays true.
            if (count == 0L && conn.timer != null) {
                conn.timer.dispose();
            }
            conn.subscriberCount = count + 1;
            if (!conn.connected && count + 1 == 1L) {
                conn.connected = true;
                connect = true;
            }
        }
        // The subscriber is attached before connecting so it sees the first items. Connecting
        // happens outside the lock, and conn receives the upstream handle through accept.
        source.subscribe(new RefCountObserver(observer, this, conn));
        if (connect) {
            source.subscribeActual(conn);
        }
    }

    void cancel(Connection conn) {
        synchronized (this) {
            // A Connection already replaced or cleared is stale, so its count is left alone.
            if (connection == null || connection != conn) {
                return;
            }
            long count = conn.subscriberCount - 1;
            conn.subscriberCount = count;
            if (count != 0L || !conn.connected) {
                return;
            }
            // With no delay or no scheduler the connection is dropped at once. Otherwise conn runs
            // timeout after the delay, unless a new subscriber disposes the timer first.
            if (timeout == 0L || scheduler == null) {
                timeout(conn);
                return;
            }
            AtomicReference timer = new AtomicReference();
            conn.timer = new SerialHandle(timer);
            DisposableHelper.replace(timer, scheduler.scheduleDirect(conn, timeout, unit));
        }
    }

    void terminated(Connection conn) {
        synchronized (this) {
            if (connection == conn) {
                if (conn.timer != null) {
                    conn.timer.dispose();
                    conn.timer = null;
                }
                // A completed or failed subscriber stops any pending timeout and gives its count
                // back. At zero the connection is forgotten, so the next subscriber opens a new
                // one.
                conn.subscriberCount -= 1;
                if (conn.subscriberCount == 0L) {
                    connection = null;
                    source.connect();
                }
            }
        }
    }

    void timeout(Connection conn) {
        synchronized (this) {
            // The check is repeated because a subscriber may have arrived, or the connection may
            // have been replaced, since the timer was scheduled.
            if (conn.subscriberCount == 0L && conn == connection) {
                connection = null;
                Object upstream = conn.get();
                DisposableHelper.dispose(conn);
                // With no upstream handle yet, disconnectedEarly makes accept call
                // source.connect() once the handle arrives.
                if (upstream == null) {
                    conn.disconnectedEarly = true;
                } else {
                    source.connect();
                }
            }
        }
    }

    /** One connection of the source, shared by the subscribers counted on it. */
    public static final class Connection extends AtomicReference implements Runnable, ValueConsumer {
        final Observable2 parent;
        SerialHandle timer;
        /**
         * Subscribers counted on this connection; it is read and changed only under the parent's
         * lock.
         */
        long subscriberCount;
        boolean connected;
        boolean disconnectedEarly;

        Connection(Observable2 parent) {
            this.parent = parent;
        }

        @Override
        public void run() {
            parent.timeout(this);
        }

        @Override
        public void accept(Object upstream) {
            DisposableHelper.replace(this, upstream);
            synchronized (parent) {
                if (disconnectedEarly) {
                    parent.source.connect();
                }
            }
        }
    }

    /** Holds the pending timeout of a connection. */
    static final class SerialHandle {
        final AtomicReference ref;

        SerialHandle(AtomicReference ref) {
            this.ref = ref;
        }

        void dispose() {
            DisposableHelper.dispose(ref);
        }
    }

    /** Hands items on to one subscriber and gives its count back when it leaves. */
    static final class RefCountObserver extends AtomicBoolean implements StreamObserver, Cancellable3 {
        final StreamObserver downstream;
        final Observable2 parent;
        final Connection connection;
        Cancellable3 upstream;

        RefCountObserver(StreamObserver downstream, Observable2 parent, Connection connection) {
            this.downstream = downstream;
            this.parent = parent;
            this.connection = connection;
        }

        @Override
        public void onSubscribe(Cancellable3 disposable) {
            this.upstream = disposable;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(Object t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // The flag lets only the first of onError, onComplete and cancel give the count back;
            // a later error goes to Plugins.onError instead.
            if (compareAndSet(false, true)) {
                parent.terminated(connection);
                downstream.onError(t);
            } else {
                Plugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (compareAndSet(false, true)) {
                parent.terminated(connection);
                downstream.onComplete();
            }
        }

        @Override
        public void cancel() {
            // Upstream is disposed on every call, but the count drops only once.
            if (upstream != null) {
                upstream.dispose();
            }
            if (compareAndSet(false, true)) {
                parent.cancel(connection);
            }
        }

        @Override
        public boolean isCancelled() {
            return upstream != null && upstream.isDisposed();
        }
    }
}
