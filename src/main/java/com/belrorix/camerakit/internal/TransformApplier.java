/*
 * Applies one of two stream transforms chosen by kind: kind 0 wraps the stream for an OutputSink,
 * and any other kind treats source as an array of transformers and composes them in order.
 */
package com.belrorix.camerakit.internal;

public final class TransformApplier implements SingleTransformer {
    public final int kind;
    public final Object source;

    public TransformApplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Observable4 apply(Observable4 observable) {
        switch (kind) {
            case 0:
                OutputSink outputSink = (OutputSink) source;
                Operator defaultOperator = Operator.DEFAULT;
                // Kind 0 wraps the stream with the default operator and a session event consumer,
                // and an absent value is the fallback.
                return new GuardedSingle(new ChainedSingle(new HandlerWrapper(observable, defaultOperator, 0), new SessionEventConsumer(outputSink, 7), 0), null, Absent.INSTANCE);
            default:
                Object[] operators = (Object[]) source;
                // Each transformer wraps the result of the one before, so the first element ends
                // up innermost; an empty array returns the stream unchanged.
                for (Object abstractOperator : operators) {
                    observable = observable.compose((SingleTransformer) abstractOperator);
                }
                return observable;
        }
    }
}
