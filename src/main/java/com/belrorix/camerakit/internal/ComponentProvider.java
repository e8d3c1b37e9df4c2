// The SDK's component provider chosen by kind; kind 1 is the session's error handler (the one its options hold);
// kind 2 (ResourceHolder) is the event aggregator's publishing
// pipeline: a completable that, while subscribed, runs the publish action of each event type the reporter trigger
// names, and every publish action when the app signals (combined by the pair mapper) fire; read from the call shape.
package com.belrorix.camerakit.internal;

import java.util.Map;

public final class ComponentProvider implements ValueProvider2 {
    public final ValueProvider2 firstProvider;
    public final ValueProvider2 secondProvider;
    public final ValueProvider2 thirdProvider;
    public final ValueProvider2 fourthProvider;
    /**
     * Chooses the case get() runs; any kind other than 1 or 2 makes get() throw instead of
     * returning null.
     */
    public final int kind;

    public ComponentProvider(ValueProvider2 first, ValueProvider2 second, ValueProvider2 third, ValueProvider2 fourth, int kind) {
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 1:
                // Kind 1 treats firstProvider as an OptionsHolder whose value is an
                // AtomicReference to the options, and reads the handler on each call. A later set
                // on that reference therefore shows up in the next get().
                return ((ExternalOptions) ((java.util.concurrent.atomic.AtomicReference) ((OptionsHolder) firstProvider).value).get()).handler;
            case 2: {
                // Kind 2 reads the first two inputs straight from their OptionsHolder values and
                // only calls get() on the third and fourth. A different ValueProvider2 in the
                // first two slots fails the cast.
                Observable3 signals = (Observable3) ((OptionsHolder) firstProvider).value;
                PairMapper combiner = (PairMapper) ((OptionsHolder) secondProvider).value;
                EventReporterTrigger trigger = (EventReporterTrigger) thirdProvider.get();
                Map publishActions = (Map) fourthProvider.get();
                Intrinsics.checkNotNullParameter(signals, "signals");
                Intrinsics.checkNotNullParameter(publishActions, "publishActions");
                // Each call builds a new pipeline, and nothing upstream is subscribed until that
                // pipeline is.
                return new PublishingPipeline(signals, combiner, trigger, publishActions);
            }
            default:
                throw new IllegalStateException("ComponentProvider kind " + kind + " has no case");
        }
    }

    /** Runs the due publish actions for as long as it is subscribed. */
    static final class PublishingPipeline extends BaseObservable {
        final Observable3 signals;
        final PairMapper combiner;
        final EventReporterTrigger trigger;
        final Map publishActions;

        PublishingPipeline(Observable3 signals, PairMapper combiner, EventReporterTrigger trigger, Map publishActions) {
            this.signals = signals;
            this.combiner = combiner;
            this.trigger = trigger;
            this.publishActions = publishActions;
        }

        @Override
        public void subscribeActual(CompletionObserver observer) {
            // One composite collects the trigger and signal subscriptions and every subscription
            // started by a publish action. Disposing the handle the observer receives therefore
            // stops all of them. Because the composite disposes anything added after it closes,
            // subscriptions arriving after an early dispose are released at once.
            CompositeDisposable handle = new CompositeDisposable();
            observer.onSubscribe((Disposable) handle);
            trigger.subscribe(new Forwarder(handle, observer, false));
            signals.subscribe(new Forwarder(handle, observer, true));
        }

        void publish(Object action, CompositeDisposable handle) {
            // Anything that is not a BaseObservable is skipped silently. That includes null, which
            // is what a trigger value with no entry in the map yields.
            if (action instanceof BaseObservable) {
                ((BaseObservable) action).subscribe(new CompletionObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        handle.add(disposable);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        // An action's failure is only reported globally; the pipeline and the
                        // other actions keep running.
                        Plugins.onError(error);
                    }
                });
            }
        }

        final class Forwarder implements StreamObserver {
            final CompositeDisposable handle;
            final CompletionObserver downstream;
            /**
             * False marks the trigger stream, whose values are keys into publishActions. True
             * marks the app's signal stream, which fires every action.
             */
            final boolean signal;

            Forwarder(CompositeDisposable handle, CompletionObserver downstream, boolean signal) {
                this.handle = handle;
                this.downstream = downstream;
                this.signal = signal;
            }

            @Override
            public void onSubscribe(Cancellable3 disposable) {
                handle.add(disposable);
            }

            @Override
            public void onNext(Object value) {
                if (!signal) {
                    publish(publishActions.get(value), handle);
                    return;
                }
                // With a combiner, TRUE fires only if combine(TRUE, FALSE) returns exactly
                // Boolean.TRUE; any other result publishes nothing. A non-Boolean value, or a
                // missing combiner, counts as TRUE and publishes every action.
                Object fired = value instanceof Boolean && combiner != null
                        ? combiner.combine(value, Boolean.FALSE) : Boolean.TRUE;
                if (Boolean.TRUE.equals(fired)) {
                    for (Object action : publishActions.values()) {
                        publish(action, handle);
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                // An error from either upstream tears down the other upstream and all running
                // actions before it reaches the observer.
                handle.dispose();
                downstream.onError(error);
            }

            @Override
            public void onComplete() {
            }
        }
    }
}
