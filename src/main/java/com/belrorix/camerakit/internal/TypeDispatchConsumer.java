/*
 * Accepts values and drops them after a cast whose target type is chosen by the kind given at
 * construction.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

public final class TypeDispatchConsumer implements Consumer {
    public final int kind;

    public TypeDispatchConsumer(int i) {
        this.kind = i;
    }

    /**
     * Does nothing, so the cast at each call site is the only effect of accept.
     */
    private final void discard(Object obj) {
    }

    @Override
    public final void accept(Object obj) {
        // A value of the wrong type throws ClassCastException, while null passes every cast; for
        // example, kind 4 fails on a String but drops a ConsumedEvent.
        switch (this.kind) {
            case 0:
                discard((AudioSample) obj);
                return;
            case 1:
                discard((SessionState) obj);
                return;
            case 2:
                // Kind 2 accepts any value with no cast.
                return;
            case 3:
                discard((OptionsD) obj);
                return;
            case 4:
                discard((ConsumedEvent) obj);
                return;
            case 5:
                discard((OptionsA) obj);
                return;
            case 6:
                discard((OptionsB) obj);
                return;
            case 7:
                discard((ConsumedUpdate) obj);
                return;
            case 8:
                discard((OptionsC) obj);
                return;
            case 9:
                discard((ValueHolder5) obj);
                return;
            // Any kind outside 0 to 9, negatives included, requires a Throwable.
            default:
                discard((Throwable) obj);
                return;
        }
    }
}
