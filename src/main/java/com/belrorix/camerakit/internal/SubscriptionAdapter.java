/*
 * Adapts UriSource calls onto a UriAdjustmentRelay. Output specs and process requests pass
 * straight to the relay, which supplies the returned Closeable. When no options are given it uses
 * OptionSets.NONE; a given option set must be non-null. Loading and checking adjustments wraps the
 * caller's consumer in a ResultConsumer of kind 1 or 0 that also holds this adapter, and a check
 * first emits NoOpHolder.INSTANCE on the subject.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

import java.io.Closeable;
import java.util.Set;

public final class SubscriptionAdapter implements LensCallbacks.UriSource {
    public final CompositeDisposable disposables;
    public final Observable3 observable;
    public final PublishSubject subject;
    public final UriAdjustmentRelay relay;
    public final OutputSink sink;
    /** The sink as the adjustment consumers hand it the applied and reset events. */
    public final ValueConsumer listener;
    /**
     * The latest state event of the adjustments, kept for later observers (ResultConsumer kind 1 hands each ready event
     * on here, wrapped; behaviour read from the call shape).
     */
    public final EventDispatcher dispatcher = new EventDispatcher(null, 2);

    public SubscriptionAdapter(UriAdjustmentRelay uriAdjustmentRelay, Observable3 observable3, OutputSink outputSink, LensStateHolder lensDiagnostics, CompositeDisposable compositeDisposable) {
        this.relay = uriAdjustmentRelay;
        this.observable = observable3;
        this.sink = outputSink;
        this.listener = outputSink::publish;
        this.disposables = compositeDisposable;
        this.subject = new PublishSubject();
    }

    @Override
    public final Closeable subscribeOutput(OutputSpec outputSpec) {
        return this.relay.connectOutput(outputSpec, OptionSets.NONE);
    }

    @Override
    public final Closeable subscribeRequest(LensRequests.ProcessRequest processRequest) {
        return this.relay.connectInput(processRequest, OptionSets.NONE);
    }

    @Override
    public final void subscribeActual(Consumer consumer) {
        // The consumer is cast to ResultReceiver, so a consumer of any other type fails here with
        // ClassCastException.
        this.relay.loadAdjustment(new ResultConsumer((LensCallbacks.ResultReceiver) consumer, this, 1));
    }

    @Override
    public final void checkAppliedAdjustment(Consumer consumer) {
        // Emitted before the relay call, so observers of subject see it ahead of any result
        // delivered during that call.
        this.subject.onNext(NoOpHolder.INSTANCE);
        this.relay.checkAppliedAdjustment(new ResultConsumer((LensCallbacks.ResultReceiver) consumer, this, 0));
    }

    @Override
    public final Closeable subscribeOutput(OutputSpec outputSpec, Set set) {
        // A null option set is rejected before the relay is reached.
        Preconditions.checkNotNull(set, "options");
        return this.relay.connectOutput(outputSpec, set);
    }

    @Override
    public final Closeable subscribeRequest(LensRequests.ProcessRequest processRequest, Set set) {
        Preconditions.checkNotNull(set, "options");
        return this.relay.connectInput(processRequest, set);
    }
}
