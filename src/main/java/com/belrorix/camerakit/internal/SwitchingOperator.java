/*
 * Operator over an upstream that picks its subscriber by mode. Mode 0 takes a switch-map path with
 * a scalar shortcut. Mode 1, used by the two-argument constructor with no limit, takes a flat-map
 * path. Any other value takes a multicast path in which the combiner builds the downstream from a
 * shared processor whose size is the limit.
 */
package com.belrorix.camerakit.internal;

public final class SwitchingOperator extends UpstreamOperator {
    public final Combiner combiner;
    public final int limit;
    public final int mode;

    public SwitchingOperator(Observer source, Combiner combiner) {
        super(source);
        this.mode = 1;
        this.combiner = combiner;
        this.limit = Integer.MAX_VALUE;
    }

    public SwitchingOperator(Observer source, Combiner combiner, int limit, int mode) {
        super(source);
        this.mode = mode;
        this.combiner = combiner;
        this.limit = limit;
    }

    @Override
    public final void subscribeActual(Subscriber observer) {
        switch (this.mode) {
            case 0:
                Observer source = this.upstream;
                Combiner mapper = this.combiner;
                // When the scalar shortcut handles the subscription, no switch-map subscriber is
                // created.
                if (!ScalarMapping.tryScalarSubscribe(source, observer, mapper)) {
                    source.subscribe(new SwitchMapSubscriber2(observer, mapper, this.limit));
                }
                break;
            case 1:
                this.upstream.subscribe(new MaybeFlatMapSubscriber(observer, this.combiner, this.limit));
                break;
            default:
                MulticastProcessor parent = new MulticastProcessor(this.limit);

                MessageCallback inner;
                try {
                    // Only this path casts the combiner to TaggedDelegate; a non-fatal failure to
                    // build the inner stream is reported downstream, with onSubscribe first as
                    // subscribers expect.
                    inner = (MessageCallback)((TaggedDelegate)this.combiner).apply(parent);
                } catch (Throwable error) {
                    Assertions.throwIfFatal(error);
                    observer.onSubscribe(EmptySubscription.INSTANCE);
                    observer.onError(error);
                    break;
                }

                // The output subscriber attaches before upstream is connected to the processor, so
                // downstream is wired before any upstream item can reach it.
                inner.subscribe(new MulticastOutputSubscriber(observer, parent));
                this.upstream.subscribe(parent);
        }

    }
}
