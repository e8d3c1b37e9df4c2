/*
 * Implements two unrelated callbacks over five untyped captured values. As a SubscribeAction,
 * subscribe looks up the queue registered for an event class and opens a read session on it. Once
 * enough entries are stored, it reads a batch limited by a byte budget, publishes the batch on the
 * aggregator's scheduler and reports completion or failure to the emitter. Once opened, the
 * session is closed on every path. As a Continuation, then takes an installation ID task and a
 * token task, runs a fetch with their results, and either returns the response or chains a further
 * task.
 */
package com.belrorix.camerakit.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import j$.util.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

// Holds captured values for two callbacks: publishing queued events and continuing a remote config fetch.
public final class EventReadTask implements SubscribeAction, Continuation {
    /**
     * The types of these fields depend on the callback. subscribe casts them to a queue map, a
     * class, an event type, a handler and an aggregator. then casts them to a fetch handler, two
     * tasks, a date and a header map.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public EventReadTask(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public void subscribe(Emitter subscriber) {
        Map queues = (Map) this.first;
        Class clazz = (Class) this.second;
        EventRequest eventType = (EventRequest) this.third;
        EventHandler eventConfig = (EventHandler) this.fourth;
        LensStateHolder aggregator = (LensStateHolder) this.fifth;
        Preconditions.checkNotNull(clazz, "$clazz");
        Preconditions.checkNotNull(eventConfig, "$handler");
        long maxBatchSize = eventConfig.maxBatchSizeBytesToPublish;
        Scheduler scheduler = aggregator.scheduler;
        // The lookup is by the exact class, so a handler registered for a supertype does not match
        // here.
        FileLockedLoader queue = (FileLockedLoader) queues.get(clazz);
        if (queue == null) {
            throw new IllegalStateException(
                "Missing queue for type [" + clazz + "], use EventAggregator.Builder#handleEventsOf to register a handler"
            );
        }
        List eventTypeSegments = eventType.parts;
        Preconditions.checkNotNull(eventTypeSegments, "<this>");
        // Copies the parts so the caller's event type is left unchanged. For example, ["a", "b"]
        // becomes ["a", "b", "read"] only in the copy.
        ArrayList readEventTypePath = new ArrayList(eventTypeSegments);
        readEventTypePath.add("read");
        ValueTuple readEventQueueAggregation = queue.open(new EventRequest(readEventTypePath));
        // The fourth element of the opened result is the session that must be closed, and the
        // second element is the stored batch.
        QueueSession subscription = (QueueSession) readEventQueueAggregation.fourth;
        StoredEventBatch eventBatch = (StoredEventBatch) readEventQueueAggregation.second;
        int fileCountToRead = eventBatch.store.count;
        // If too few entries are stored, nothing is read or published. For example, with
        // countToPublish 10 and 7 stored, the session is closed and the emitter completes at once.
        if (fileCountToRead < eventConfig.countToPublish) {
            subscription.close();
            subscriber.complete();
        } else {
            try {
                // Presized to the stored count, because at most that many events can be read.
                ArrayList events = new ArrayList(fileCountToRead);
                EventIterator iterator = (EventIterator) eventBatch.iterator();
                while (iterator.delegate.hasNext()) {
                    try {
                        // next() may throw IOException without declaring it
                        if (false) {
                            throw (IOException) null;
                        }
                        events.add(iterator.next());
                        // The check runs after the add, so the event that brings the counter up to
                        // maxBatchSizeBytesToPublish stays in the batch and reading stops there.
                        if (((AtomicLong) readEventQueueAggregation.third).get() >= maxBatchSize) {
                            LogTree[] trees = LogForest.trees;
                            events.size();
                            LogTree.tag("EventAggregator");
                            break;
                        }
                    } catch (IOException readFailure) {
                        LogTree[] trees = LogForest.trees;
                        LogTree.report();
                    }
                }
                // Captured just before publish and handed to PublishCompletion along with the
                // batch, handler, queue, event type and emitter.
                long eventPublishingStartTime = System.nanoTime();
                BaseObservable publishingObservable = eventConfig.publisher.publish(events);
                Objects.requireNonNull(scheduler, "scheduler is null");
                PublishFailureLogger errorCallback = new PublishFailureLogger(eventConfig, events);
                PublishCompletion completion = new PublishCompletion(eventPublishingStartTime, events, eventConfig, queue, eventType, subscriber);
                NoOpHandler noOpHandler = NoOpHandler.INSTANCE;
                SwitchingAction completionAction = new SwitchingAction(5, completion, noOpHandler);
                try {
                    CompletableCallbackObserver observer = new CompletableCallbackObserver();
                    observer.completeCallback = completionAction;
                    observer.errorCallback = errorCallback;
                    try {
                        SchedulerBoundObserver scheduledObserver = new SchedulerBoundObserver(observer, scheduler);
                        try {
                            // Any non-fatal throwable from subscribing is rethrown as a
                            // NullPointerException with the original as its cause. The outer catch
                            // then passes it to subscriber.fail.
                            publishingObservable.subscribeActual(new SchedulingSubscriber(scheduledObserver, scheduler));
                        } catch (NullPointerException npe) {
                            throw npe;
                        } catch (Throwable throwable) {
                            Checks.throwIfFatal(throwable);
                            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                            wrapped.initCause(throwable);
                            throw wrapped;
                        }
                    } catch (NullPointerException npe) {
                        throw npe;
                    } catch (Throwable throwable) {
                        Checks.throwIfFatal(throwable);
                        NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                        wrapped.initCause(throwable);
                        throw wrapped;
                    }
                } catch (NullPointerException npe) {
                    throw npe;
                } catch (Throwable throwable) {
                    Checks.throwIfFatal(throwable);
                    NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                    wrapped.initCause(throwable);
                    throw wrapped;
                }
                // Registers the completion action as the emitter's cancellable, so cancelling the
                // emitter reaches that action.
                subscriber.setCancellable(completionAction);
            } catch (Throwable error) {
                subscriber.fail(error);
            } finally {
                // Runs after publishing has been subscribed or has failed, so the read session is
                // released on both paths.
                subscription.close();
            }
        }
    }

    @Override
    public Object then(Task task) {
        ti.f_2 fetchHandler = (ti.f_2) this.first;
        Task installationIdTask = (Task) this.second;
        Task installationTokenTask = (Task) this.third;
        Date fetchTime = (Date) this.fourth;
        HashMap customHeaders = (HashMap) this.fifth;
        // The ID task is checked before the token task. Either failure yields a failed task that
        // wraps the underlying exception, and the fetch is skipped.
        if (!installationIdTask.isSuccessful()) {
            return Tasks.forException(new si.c_2("Firebase Installations failed to get installation ID for fetch.",
                    installationIdTask.getException()));
        }
        if (!installationTokenTask.isSuccessful()) {
            return Tasks.forException(new si.c_2("Firebase Installations failed to get installation auth token for fetch.",
                    installationTokenTask.getException()));
        }
        String installationId = (String) installationIdTask.getResult();
        String installationToken = ((ki.a_2) installationTokenTask.getResult()).a;
        try {
            ti.e_2 fetchResponse = fetchHandler.a(installationId, installationToken, fetchTime, customHeaders);
            // A nonzero a is returned as the result directly. Only a zero a goes on to the chained
            // task, which runs on fetchHandler.c.
            if (fetchResponse.a != 0) {
                return Tasks.forResult(fetchResponse);
            }
            return fetchHandler.e.e(fetchResponse.b).onSuccessTask(fetchHandler.c, new mh.a_2(fetchResponse, 19));
        } catch (si.d_2 exception) {
            return Tasks.forException(exception);
        }
    }
}
