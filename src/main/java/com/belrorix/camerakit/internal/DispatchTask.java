/*
 * Runnable that carries one job on an untyped target, picked by the type given at construction.
 * The target is cast to whatever that case needs, so a mismatched type and target fail with
 * ClassCastException at run time. The jobs include draining an event queue, transport and
 * subchannel steps queued on a serializing executor, stream close and ready callbacks, socket
 * shutdown, raising a keep-alive value and resetting sample buffers.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

/**
 * Runs one of several tasks on its target; the type chosen at construction selects which one.
 */
public final class DispatchTask implements Runnable {

    public final int type;
    public final Object target;

    public DispatchTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // Loops until nextEntry returns null; every exit is a return or a throw, so this
                // case never falls into case 1.
                while (true) {
                    EventQueue eventQueue = (EventQueue) target;
                    QueueEntry queueEntry;
                    // Only the fetch holds the queue's lock; the entry itself runs outside it.
                    synchronized (eventQueue) {
                        queueEntry = eventQueue.nextEntry();
                    }
                    if (queueEntry == null) {
                        return;
                    }
                    TaskQueue taskQueue = queueEntry.queue;
                    Preconditions.requireNonNull(taskQueue);
                    EventQueue queue = (EventQueue) target;
                    boolean logging = EventQueue.logger.isLoggable(Level.FINE);
                    long startNanos;
                    if (logging) {
                        Attributes attributes = taskQueue.runner.attributes;
                        startNanos = System.nanoTime();
                        BaseScheduler.log(queueEntry, taskQueue, "starting");
                    } else {
                        // -1 marks that there is no start time; it is read only when logging is
                        // on.
                        startNanos = -1L;
                    }
                    try {
                        // runEntry runs the fetched entry against its event queue.
                        EventQueue.runEntry(queue, queueEntry);
                    } catch (Throwable e) {
                        try {
                            // hand the remaining entries to a fresh run before rethrowing
                            ((ThreadPoolExecutor) queue.backend.executor).execute(this);
                            throw e;
                        } finally {
                            // The failure is logged with its elapsed time even though the
                            // throwable is rethrown.
                            if (logging) {
                                Attributes attributes = taskQueue.runner.attributes;
                                long nowNanos = System.nanoTime();
                                BaseScheduler.log(queueEntry, taskQueue, "failed a run in " + BaseScheduler.formatDuration(nowNanos - startNanos));
                            }
                        }
                    }
                    if (logging) {
                        Attributes attributes = taskQueue.runner.attributes;
                        long nowNanos2 = System.nanoTime();
                        BaseScheduler.log(queueEntry, taskQueue, "finished run in " + BaseScheduler.formatDuration(nowNanos2 - startNanos));
                    }
                }
            }
            case 1: {
                InternalSubchannel subchannel = (InternalSubchannel) ((SubchannelPickerTask) target).target;
                // Must run in the channel's synchronization context and after the subchannel has
                // started.
                subchannel.channel.syncContext.checkInContext();
                Assertions.checkState("not started", subchannel.started);
                TransportSet transportSet = subchannel.transportSet;
                // A shut-down transport set gets no new action; otherwise the action is queued and
                // drain runs the queued actions in order.
                if (transportSet.shutdownReason == null) {
                    SerializingExecutor serializingExecutor = transportSet.serializingExecutor;
                    TransportSetAction action = new TransportSetAction(transportSet, 1);
                    serializingExecutor.queue.add(action);
                    serializingExecutor.drain();
                }
                return;
            }
            case 2: {
                DeferredEmitter listener = (DeferredEmitter) target;
                listener.downstream.onDone();
                return;
            }
            case 3: {
                ((TransportManager) target).getClass();
                TransportManager transportManager = (TransportManager) target;
                // The task is submitted before the lock is taken; under the lock the pending limit
                // is raised to its largest int value, then flush runs.
                transportManager.executor.execute(transportManager.task);
                synchronized (((TransportManager) target).lock) {
                    TransportManager transportManager2 = (TransportManager) target;
                    transportManager2.maxPending = Integer.MAX_VALUE;
                    transportManager2.flush();
                }
                ((TransportManager) target).getClass();
                return;
            }
            case 4: {
                ChannelImpl channelImpl = ((ChannelHelperImpl) this.target).channel;
                channelImpl.syncContext.checkInContext();
                if (channelImpl.active) {
                    channelImpl.helper.balancer.requestConnection();
                }
                return;
            }
            case 5: {
                // The deferred listener's start, run once it delegates (DeferredCallListener.onStart).
                ((DeferredCallListener) target).delegate.onStart();
                return;
            }
            case 6: {
                TransportSet transportSet = ((TransportShutdownTask) this.target).owner;
                // The active transport is read into a local before both fields are nulled, so the
                // set drops its references before the old stream is closed.
                ClientStream clientStream = transportSet.activeTransport;
                transportSet.pendingTransport = null;
                transportSet.activeTransport = null;
                clientStream.j(RpcStatus.TRANSPORT_CLOSED.withDescription("InternalSubchannel closed transport due to address change"));
                return;
            }
            case 7: {
                ServerStream serverStream = (ServerStream) ((ServerCallHolder) target).stream;
                // closed is set before onClose, so a later case 16 run on this stream skips
                // onReady.
                serverStream.closed = true;
                EventSink listener = serverStream.listener;
                Triple pendingClose = serverStream.pendingClose;
                // The pending close holds the status, trailers and metadata as its three parts,
                // passed in that order.
                listener.onClose((RpcStatus) pendingClose.primary, (Trailers) pendingClose.secondary, (Metadata) pendingClose.tertiary);
                return;
            }
            case 8: {
                StreamEvent streamEvent = (StreamEvent) target;
                // The event's holder yields the server stream, and the event's message is handed
                // to deliver.
                ServerStream serverStream = (ServerStream) ((ServerStreamHolder) streamEvent.holder).stream;
                StreamMessage message = (StreamMessage) streamEvent.message;
                StreamDefaults defaults = ServerStream.DEFAULTS;
                serverStream.deliver(message);
                return;
            }
            case 9: {
                SignalEmitter signalEmitter = (SignalEmitter) target;
                signalEmitter.observer.emit(StreamSignal.TERMINAL);
                return;
            }
            case 10: {
                ScheduledCancel scheduledCancel = (ScheduledCancel) target;
                scheduledCancel.handle.cancel();
                return;
            }
            case 11: {
                SocketWriter asyncSink = (SocketWriter) target;
                TransportManager callback = asyncSink.errorListener;
                try {
                    // keeps the IOException catch legal
                    if (false) {
                        throw (IOException) null;
                    }
                    // Flush, sink close and socket close each sit in their own try, so an
                    // IOException in one is reported to errorListener and the later steps still
                    // run.
                    ReportingSink sink = asyncSink.sink;
                    if (sink != null) {
                        SegmentedBuffer buffer2 = asyncSink.buffer;
                        long remaining = buffer2.size;
                        if (remaining > 0) {
                            sink.write(remaining, buffer2);
                        }
                    }
                } catch (IOException e2) {
                    callback.onException(e2);
                }
                try {
                    // keeps the IOException catch legal
                    if (false) {
                        throw (IOException) null;
                    }
                    ReportingSink sink2 = asyncSink.sink;
                    if (sink2 != null) {
                        sink2.close();
                    }
                } catch (IOException e3) {
                    callback.onException(e3);
                }
                try {
                    Socket socket = asyncSink.socket;
                    if (socket != null) {
                        socket.close();
                    }
                    return;
                } catch (IOException e4) {
                    callback.onException(e4);
                    return;
                }
            }
            case 12: {
                ReleaseScheduler releaseScheduler = (ReleaseScheduler) target;
                // The scheduled handle is cleared whether or not the trigger is set, and release
                // runs only when it is.
                releaseScheduler.scheduled = null;
                if (releaseScheduler.trigger.isSet()) {
                    releaseScheduler.release();
                }
                return;
            }
            case 13: {
                DisposingTask disposingTask = (DisposingTask) target;
                Cancellable3 disposable = disposingTask.disposable;
                try {
                    disposingTask.action.invoke();
                } finally {
                    // The disposable is cancelled in finally, so it ends up cancelled even when
                    // the action throws.
                    disposable.cancel();
                }
                return;
            }
            case 14: {
                // The counter's timer is used as a KeepAliveTimer whose timeNanos is the atomic
                // value being raised.
                Backoff.Counter counter = (Backoff.Counter) target;
                long count = counter.count;
                // Doubles the count, for example 5 becomes 10; if 2 * count overflows to a
                // negative value, max keeps the old count.
                long max = Math.max(2L * count, count);
                KeepAliveTimer keepAliveTimer = (KeepAliveTimer) counter.timer;
                // The new value is stored and logged only if the timer still holds the count read
                // here; a concurrent change turns this into a no-op.
                if (keepAliveTimer.timeNanos.compareAndSet(counter.count, max)) {
                    KeepAliveTimer.LOGGER.log(Level.WARNING, "Increased {0} to {1}", new Object[]{keepAliveTimer.description, Long.valueOf(max)});
                }
                return;
            }
            case 15: {
                TransportImpl transportImpl = (TransportImpl) target;
                // Every sample store is reset, and a store that holds a session also loses its
                // session and format.
                for (SampleStore playBuffer : transportImpl.sampleQueues) {
                    playBuffer.reset(true);
                    if (playBuffer.session != null) {
                        playBuffer.session = null;
                        playBuffer.format = null;
                    }
                }
                Triple playbackAdapter = transportImpl.playbackAdapter;
                // The adapter's secondary is cleared when set and its tertiary is always cleared,
                // leaving the primary untouched.
                if (playbackAdapter.secondary != null) {
                    playbackAdapter.secondary = null;
                }
                playbackAdapter.tertiary = null;
                return;
            }
            case 16: {
                ServerStream serverStream = (ServerStream) target;
                // onReady is skipped once case 7 has marked the stream closed.
                if (!serverStream.closed) {
                    serverStream.listener.onReady();
                }
                return;
            }
            case 17: {
                ((BalancerHolder) target).balancer.requestConnection();
                return;
            }
            default: {
                // Any type without its own case lands here: a shutdown task carrying
                // SHUTDOWN_STATUS is queued on the transport set's serializing executor and
                // drained.
                TransportSet transportSet = ((InternalSubchannel) target).transportSet;
                RpcStatus status = ChannelImpl.SHUTDOWN_STATUS;
                SerializingExecutor serializingExecutor2 = transportSet.serializingExecutor;
                TransportShutdownTask shutdownTask = new TransportShutdownTask(11, transportSet, status);
                serializingExecutor2.queue.add(shutdownTask);
                serializingExecutor2.drain();
                return;
            }
        }
    }
}
