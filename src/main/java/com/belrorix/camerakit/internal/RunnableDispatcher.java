/*
 * Packs many small callbacks into one IoRunnable. run() switches on kind and casts target to the
 * type that branch expects, so the pair passed to the constructor must match or the cast fails.
 * Kinds 0 to 19 each have their own branch, and every other value falls to the default, which
 * treats the target as an EventHandler. Many branches tear something down: they send DISPOSE
 * commands, clear maps, dispose or close resources, or wake waiters. Others queue a LensCore
 * command or stop a renderer. Each branch returns on its own, with no fall-through.
 */
package com.belrorix.camerakit.internal;

import session.LensSession;
import android.view.OrientationEventListener;

import com.dalmenix.sdk.DeviceMotionTracker;
import com.dalmenix.sdk.RenderDriver;

import java.util.concurrent.ConcurrentHashMap;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.Ref;

public final class RunnableDispatcher implements IoRunnable {
    /**
     * Object the selected branch acts on; kind decides what runtime type it must have.
     */
    public final Object target;
    /**
     * Branch selector fixed at construction; values outside 0–19 go to the default branch.
     */
    public final int kind;

    public RunnableDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() throws IOException {
        switch (this.kind) {
            case 0:
                {
                    ObservableEmitter3 observableEmitter3 = (ObservableEmitter3) this.target;
                    RuntimeChecks.checkNotNullParameter(observableEmitter3, "this$0");
                    AtomicReference atomicReference = observableEmitter3.reference;
                    // Swap in the disposed marker, then hand it to the callback once the swap wins.
                    while (true) {
                        Object obj = atomicReference.get();
                        SchedulerRef disposed = SchedulerRefs.DISPOSED;
                        // After a failed CAS, the inner loop retries without re-reading while the
                        // slot still holds obj. Once another thread changes the slot, the outer
                        // loop reads the new value.
                        do {
                            if (atomicReference.compareAndSet(obj, disposed)) {
                                // The callback runs only after this thread's swap succeeds, and it
                                // receives the DISPOSED marker itself.
                                observableEmitter3.callback.accept(disposed);
                                return;
                            }
                        } while (atomicReference.get() == obj);
                    }
                }
            case 1:
                {
                    LensSession session = (LensSession) this.target;
                    RuntimeChecks.checkNotNullParameter(session, "this$0");
                    session.commandSink.send(CommandType.DISPOSE);
                    // Clearing pendingWork after the DISPOSE command is what separates this branch
                    // from kind 3, which only sends DISPOSE.
                    session.pendingWork.clear();
                    return;
                }
            case 2:
                {
                    UriRequestDispatcher registry = (UriRequestDispatcher) this.target;
                    RuntimeChecks.checkNotNullParameter(registry, "this$0");
                    // The false-to-true swap lets release() run at most once, however many times
                    // or from however many threads this branch runs.
                    if (((AtomicBoolean) registry.extra).compareAndSet(false, true)) {
                        ((ReleasableResource) registry.target).release();
                    }
                    return;
                }
            case 3:
                {
                    LensSession session = (LensSession) this.target;
                    RuntimeChecks.checkNotNullParameter(session, "this$0");
                    session.commandSink.send(CommandType.DISPOSE);
                    return;
                }
            case 4:
                {
                    RenderDriver renderDriver = (RenderDriver) this.target;
                    RuntimeChecks.checkNotNullParameter(renderDriver, "$this_run");
                    renderDriver.stop();
                    return;
                }
            case 5:
                {
                    DefaultTracker tracker = (DefaultTracker) this.target;
                    LogTree[] trees = LogForest.TREES;
                    LogTree.tag("DefaultTracker");
                    LensCore lensCore = tracker.lensCore;
                    CommandType type = CommandType.DEFAULT_TRACKER;
                    // Builds a DEFAULT_TRACKER command and queues it rather than running it here;
                    // kind 14 does the same with EVENT_LISTENER_PROFILER.
                    Command command = lensCore.createCommand(type);
                    lensCore.commandQueue.submit(command);
                    return;
                }
            case 6:
                {
                    UriAdjustmentRelay cache = (UriAdjustmentRelay) this.target;
                    RuntimeChecks.checkNotNullParameter(cache, "this$0");
                    cache.subjectsByUri.clear();
                    return;
                }
            case 7:
                {
                    Ref.ObjectRef ref = (Ref.ObjectRef) this.target;
                    RuntimeChecks.checkNotNullParameter(ref, "$activeDeviceMotionTracker");
                    // The ref may already be empty, and a null element skips close().
                    Closeable tracker = (DeviceMotionTracker) ref.element;
                    if (tracker != null) {
                        tracker.close();
                    }
                    // Clearing the ref makes a second run a no-op. If close() throws, the
                    // IOException leaves run() before this line.
                    ref.element = null;
                    return;
                }
            case 8:
                {
                    UriRequestDispatcher registry = (UriRequestDispatcher) this.target;
                    RuntimeChecks.checkNotNullParameter(registry, "this$0");
                    ConcurrentHashMap entries = (ConcurrentHashMap) registry.secondary;
                    // List entries are disposed but stay in the list, whereas the map entries
                    // below are removed before each is disposed.
                    for (Disposable resource : (ArrayList<Disposable>) registry.primary) {
                        resource.dispose();
                    }
                    if (!entries.isEmpty()) {
                        Iterator iterator = entries.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            // Removing through the iterator before disposing means a later run
                            // will not dispose those map entries again.
                            iterator.remove();
                            ((Disposable) entry.getValue()).dispose();
                        }
                    }
                    return;
                }
            case 9:
                {
                    Iterable emitters = (CopyOnWriteArrayList) this.target;
                    RuntimeChecks.checkNotNullParameter(emitters, "$emitters");
                    // Iteration holds the list's monitor, so it excludes any other code that
                    // synchronizes on the same list; the copy-on-write iterator itself walks a
                    // snapshot.
                    synchronized (emitters) {
                        for (Emitter emitter : (Iterable<Emitter>) emitters) {
                            emitter.complete();
                        }
                    }
                    return;
                }
            case 10:
                {
                    ReferenceHolder holder = (ReferenceHolder) this.target;
                    RuntimeChecks.checkNotNullParameter(holder, "this$0");
                    holder.set(null);
                    return;
                }
            case 11:
                {
                    CarouselConfigurationProperties cache = (CarouselConfigurationProperties) this.target;
                    // Both the consumer list and the single option consumer are reset, so neither
                    // keeps a reference after this runs.
                    cache.attachedCarouselWidgetsConsumers.clear();
                    cache.itemOptionsConsumer.set(null);
                    return;
                }
            case 12:
                {
                    AwaitableResult result = (AwaitableResult) this.target;
                    RuntimeChecks.checkNotNullParameter(result, "this$0");
                    ReentrantLock lock = result.lock;
                    lock.lock();
                    try {
                        // Waiters are woken only while no value has been stored; once value holds
                        // something, this branch does nothing. signalAll needs the lock held,
                        // hence the lock/finally pair.
                        if (result.value.get() == null) {
                            result.condition.signalAll();
                        }
                    } finally {
                        lock.unlock();
                    }
                    return;
                }
            case 13:
                {
                    ProcessorSession session = (ProcessorSession) this.target;
                    RuntimeChecks.checkNotNullParameter(session, "this$0");
                    session.commandSink.send(CommandType.DISPOSE);
                    return;
                }
            case 14:
                {
                    LensCore lensCore = (LensCore) this.target;
                    RuntimeChecks.checkNotNullParameter(lensCore, "$lensCore");
                    LogTree[] trees = LogForest.TREES;
                    LogTree.tag("EventListenerProfiler");
                    Command command = lensCore.createCommand(CommandType.EVENT_LISTENER_PROFILER);
                    lensCore.commandQueue.submit(command);
                    return;
                }
            case 15:
                {
                    OrientationEventListener listener = (OrientationEventListener) this.target;
                    RuntimeChecks.checkNotNullParameter(listener, "$orientationListener");
                    listener.disable();
                    return;
                }
            case 16:
                {
                    // The command is submitted only after the value read from processor passes the
                    // non-null check.
                    Object value = ((ProcessorHolder) this.target).processor.getValue();
                    RuntimeChecks.checkNotNullExpressionValue(value, "<get-processor>(...)");
                    ((lenscore.FrameProcessor) value).submit(new lenscore.ProcessorCommand(0));
                    return;
                }
            case 17:
                {
                    ScopedRunner runner = (ScopedRunner) this.target;
                    // The idle state is stored first, so it is in place even if cancelling the
                    // scope throws.
                    runner.state.update(RunnerIdleState.VALUE);
                    ScopeHolder scopeHolder = runner.scopeHolder;
                    CancellationSignal signal = CancellationSignal.INSTANCE;
                    kotlinx.coroutines.CoroutineScopeKt.cancel(scopeHolder.scope, signal);
                    return;
                }
            case 18:
                {
                    ActiveState activeState = (ActiveState) this.target;
                    RuntimeChecks.checkNotNullParameter(activeState, "this$0");
                    activeState.active = false;
                    return;
                }
            case 19:
                {
                    ContentCoreResourceManager manager = (ContentCoreResourceManager) this.target;
                    ReentrantLock lock = manager.lock;
                    lock.lock();
                    try {
                        // Drop one reference and close the resource once none remain.
                        manager.refCount--;
                        LogTree[] trees = LogForest.TREES;
                        LogTree.tag("ContentCoreResourceManager");
                        // With refCount 2, the count drops to 1 and the resource stays open. With
                        // refCount 1, it drops to 0, close() runs and the field is nulled. If
                        // close() throws, the count stays decremented and the finally block still
                        // unlocks.
                        if (manager.refCount <= 0) {
                            LogTree.tag("ContentCoreResourceManager");
                            Closeable resource = manager.resource;
                            if (resource != null) {
                                resource.close();
                            }
                            manager.resource = null;
                        }
                    } finally {
                        lock.unlock();
                    }
                    return;
                }
            default:
                {
                    // The default branch only checks the handler and writes a log mark; the
                    // handler itself is not otherwise used.
                    RuntimeChecks.checkNotNullParameter((EventHandler) this.target, "$handler");
                    LogTree[] trees = LogForest.TREES;
                    LogTree.mark();
                    return;
                }
        }
    }
}
