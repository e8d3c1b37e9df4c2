/*
 * An observable operator whose subscribeActual picks one of three observer setups by mode. The
 * mode is fixed by the constructor used, and source2 and extra hold that mode's collaborators.
 * Mode 0 wraps the observer with an accumulator and a default action. Mode 1 reduces the source
 * starting from a seed. Mode 2 pairs the source with a second input that a callback feeds through
 * SwitchingObserver2.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class MultiModeOperator extends WrappedSource {
    public final Object source2;
    public final Object extra;
    public final int mode;

    public MultiModeOperator(Observable3 source, ValueConsumer accumulator, IoRunnable defaultVal) {
        super(source);
        mode = 0;
        this.source2 = accumulator;
        this.extra = defaultVal;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        LatestFromObserver emitter2;

        switch (mode) {
            case 0: {
                source.subscribe(new AccumulatingObserver(observer, (ValueConsumer) source2, (IoRunnable) extra));
                return;
            }
            case 1: {
                Object seed;
                try {
                    // If the seed is null, or reading it throws, the error goes to the observer
                    // right after an onSubscribe with EmptyDisposable, and the source is never
                    // subscribed. Checks.throwIfFatal rethrows fatal throwables first.
                    seed = ((ConstantCallable) extra).value;
                    Objects.requireNonNull(seed, "The seed supplied is null");
                } catch (Throwable t) {
                    Checks.throwIfFatal(t);
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onError(t);
                    return;
                }
                source.subscribe(new ReduceOrSingleObserver(observer, (BinaryOperation) source2, seed));
                return;
            }
            default: {
                // The SerializedObserver sits between downstream and both inputs, so their calls
                // reach the observer through one wrapper.
                SerializedObserver errorSink = new SerializedObserver(observer);
                emitter2 = new LatestFromObserver(errorSink, (BinaryOperation) source2);

                // onSubscribe runs before the callback and the source are wired up, so downstream
                // holds emitter2 as its cancel handle from the start.
                errorSink.onSubscribe(emitter2);

                ((EventCallback) extra).onEvent(new SwitchingObserver2(emitter2, 0));
                // The callback receives its side observer before the main source subscribes.
                source.subscribe(emitter2);
                return;
            }
        }
    }


    public MultiModeOperator(BinaryOperation e2, Observable3 source, EventCallback callback) {
        super(source);
        mode = 2;
        this.source2 = e2;
        this.extra = callback;
    }

    public MultiModeOperator(Observable3 source, ConstantCallable seed, BinaryOperation operation) {
        super(source);
        mode = 1;
        this.source2 = operation;
        this.extra = seed;
    }

}
