/*
 * Combines several publishers into one flow for a single subscriber, picking its source layout by
 * variant. Variant 0 takes a fixed array and subscribes exactly two publishers into an
 * ArraySubscriber built with a HintsProcessor combiner. Any other variant copies an ArrayList of
 * publishers into an array. It completes at once for none, adapts a single one directly, and
 * otherwise merges all of them through an ArraySubscriber. The subscriber always gets its
 * Subscription before any source is subscribed, so it can stop the rest by cancelling.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Iterator;

public final class SourcePublisher extends Observer {
    public final int variant;
    /**
     * A MessageCallback array in variant 0, an ArrayList of MessageCallback otherwise.
     */
    public final Object sources;
    public final Function3 combiner;
    /**
     * Passed through to every ArraySubscriber the two merging branches create.
     */
    public final int bufferSize;

    public SourcePublisher(Object obj, Function3 function3, int i, int i2) {
        this.variant = i2;
        this.sources = obj;
        this.combiner = function3;
        this.bufferSize = i;
    }

    @Override // com.belrorix.camerakit.internal.Observer
    public final void subscribeActual(Subscriber flowableSubscriber) {
        switch (this.variant) {
            case 0: {
                MessageCallback[] publishers = (MessageCallback[]) this.sources;
                ArraySubscriber parent = new ArraySubscriber(flowableSubscriber, (HintsProcessor) this.combiner, 2, this.bufferSize);
                flowableSubscriber.onSubscribe(parent);
                Item[] items = parent.items;
                int i = 0;
                // Only indexes 0 and 1 are read, so the array needs at least two entries;
                // subscribing stops once the parent is done or has recorded an error, so a
                // synchronous failure of the first skips the second.
                while (i < 2 && !parent.done && parent.error.get() == null) {
                    publishers[i].subscribe(items[i]);
                    i++;
                }
                return;
            }
            default: {
                EmptySubscription empty = EmptySubscription.INSTANCE;
                // Starts at eight slots and, when full, copies into an array a quarter larger,
                // e.g. 8 to 10 to 12.
                MessageCallback[] publishers = new MessageCallback[8];
                int i2;
                int i3;
                try {
                    Iterator it = ((ArrayList) this.sources).iterator();
                    i2 = 0;
                    i3 = 0;
                    while (it.hasNext()) {
                        MessageCallback publisher = (MessageCallback) it.next();
                        if (i3 == publishers.length) {
                            MessageCallback[] grown = new MessageCallback[((i3 >> 2) + i3)];
                            System.arraycopy(publishers, 0, grown, 0, i3);
                            publishers = grown;
                        }
                        int i4 = i3 + 1;
                        // A null element throws here and is caught below, giving the subscriber an
                        // empty subscription and the error; no publisher is subscribed.
                        Objects.requireNonNull(publisher, "The Iterator returned a null Publisher");
                        publishers[i3] = publisher;
                        i3 = i4;
                    }
                } catch (Throwable th) {
                    Checks.throwIfFatal(th);
                    flowableSubscriber.onSubscribe(empty);
                    flowableSubscriber.onError(th);
                    return;
                }
                // An empty list completes at once.
                if (i3 == 0) {
                    flowableSubscriber.onSubscribe(empty);
                    flowableSubscriber.onComplete();
                } else if (i3 == 1) {
                    // A single publisher bypasses the merging subscriber and is adapted through a
                    // SubscriberAdapter with a SwitchingAdapter of this publisher.
                    publishers[0].subscribe(new SubscriberAdapter(flowableSubscriber, new SwitchingAdapter(this, 19)));
                } else {
                    ArraySubscriber mergeSubscriber = new ArraySubscriber(flowableSubscriber, this.combiner, i3, this.bufferSize);
                    flowableSubscriber.onSubscribe(mergeSubscriber);
                    Item[] inners = mergeSubscriber.items;
                    // Subscribing stops as soon as the merger is done or cancelled, so later
                    // publishers may never be subscribed.
                    for (; i2 < i3 && !mergeSubscriber.done && !mergeSubscriber.cancelled; i2++) {
                        publishers[i2].subscribe(inners[i2]);
                    }
                }
                return;
            }
        }
    }
}
