// The camera SDK's replaying subject state that its subscriptions work on (behaviour read from the call
// shape: InnerSubscription starts at head and removes itself from subscribers, leaving the shared EMPTY
// array when it was the last one).
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplayingSubject {
    public static final InnerSubscription[] EMPTY = new InnerSubscription[0];

    public final AtomicReference subscribers = new AtomicReference(EMPTY);

    public volatile ReplayBuffer.Cursor2 head;
}
