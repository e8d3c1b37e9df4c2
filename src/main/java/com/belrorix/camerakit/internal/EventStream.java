/*
 * Event hub that records observers and exposes one shared event flow. The flow is built over
 * pendingObservers and published with reference counting, so the subscription is made once and
 * shared by all subscribers. onEvent registers observers on the observers subject, wrapping each
 * one unless it is already an ObserverWrapper. mapAll and map derive new streams from given events
 * or from this stream. The volatile disposed flag can be read from any thread.
 */
package com.belrorix.camerakit.internal;

public final class EventStream implements EventCallback, IterableMapper {
    public final EventSubject observers = new EventSubject();
    public final EventSubject pendingObservers = new EventSubject();
    public final Observable2 eventFlow;
    public volatile boolean disposed;

    public EventStream() {
        // The subscribe hook is attached to pendingObservers before the operator chain is built,
        // so it runs on each subscription made through eventFlow.
        MultiModeOperator source = this.pendingObservers.doOnSubscribe(new SessionEventConsumer(this, 23));
        Consumers consumers = SharedUtils.poolOfEight;
        // publish().refCount() shares one upstream subscription among all current subscribers and
        // ties its lifetime to their number.
        this.eventFlow = new MultiModeOperator(source, consumers, new RunnableDispatcher(this, 18)).publish().refCount();
    }

    @Override
    public final Observable4 mapAll(Iterable iterable) {
        NullChecks.checkNotNullParameter(iterable, "events");
        // The result only wraps a task over this stream and the given events, so nothing is read
        // from the events at this point.
        return new SourceObservable(new ServiceTask(4, this, iterable), 0);
    }

    @Override
    public final void onEvent(StreamObserver streamObserver) {
        NullChecks.checkNotNullParameter(streamObserver, "observer");
        Observable3 observable3 = this.observers;
        observable3.getClass();
        // Already-wrapped observers pass through unchanged, so an observer is never wrapped twice.
        if (streamObserver instanceof ObserverWrapper) {
            observable3.onEvent(streamObserver);
        } else {
            observable3.onEvent(new ObserverWrapper(streamObserver));
        }
    }

    /** The stream that the lens transformer makes of the given stream. */
    public static Observable3 combine(Observable3 stream, LensTransformer transformer) {
        return (Observable3) transformer.apply(stream);
    }

    /** The events this stream hands its observers, each mapped by the mapper. */
    public final ObservableDispatchOperator map(Function3 mapper) {
        return Observable3.wrap(this).map(mapper);
    }
}
