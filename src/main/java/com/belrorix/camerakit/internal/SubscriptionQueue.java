// Stands for the SDK's replay buffer of a replayed stream: it keeps the latest value and the end of the stream, and replays them to each subscription.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscriptionQueue extends AtomicReference<SubscriptionQueue.Node> {

    /** One buffered signal; next links to the one after it. */
    public static final class Node extends AtomicReference<Node> {
        public final Object value;

        public Node(Object value) {
            this.value = value;
        }
    }

    /** The end of the stream: an error, or completion when error is null. */
    public static final class Terminal {
        public final Throwable error;

        public Terminal(Throwable error) {
            this.error = error;
        }
    }

    public Node tail;
    public int size;

    public SubscriptionQueue() {
        Node start = new Node(null);
        this.tail = start;
        set(start);
    }

    private void addLast(Node node) {
        tail.set(node);
        tail = node;
        size++;
    }

    /** Keeps only the latest value: the head moves past the older one. */
    public void next(Object value) {
        addLast(new Node(value));
        if (size > 1) {
            set(get().get());
            size--;
        }
    }

    public void error(Throwable error) {
        addLast(new Node(new Terminal(error)));
    }

    public void complete() {
        addLast(new Node(new Terminal(null)));
    }

    /** Replays what the subscription has not seen yet. */
    public void add(CacheSubscription subscription) {
        if (subscription.getAndIncrement() != 0) {
            return;
        }
        int missed = 1;
        while (true) {
            Node index = (Node) subscription.index;
            if (index == null) {
                index = get();
                subscription.index = index;
            }
            while (true) {
                if (subscription.cancelled) {
                    subscription.index = null;
                    return;
                }
                Node next = index.get();
                if (next == null) {
                    break;
                }
                Object value = next.value;
                if (value instanceof Terminal) {
                    subscription.index = null;
                    Throwable error = ((Terminal) value).error;
                    if (error != null) {
                        subscription.downstream.onError(error);
                    } else {
                        subscription.downstream.onComplete();
                    }
                    return;
                }
                subscription.downstream.onNext(value);
                index = next;
            }
            subscription.index = index;
            missed = subscription.addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }
}
