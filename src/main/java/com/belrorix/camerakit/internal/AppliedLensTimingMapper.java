/*
 * Maps gesture-related input to a result, with kind choosing the branch. Kind 0 appends a (false,
 * elapsed milliseconds) pair to the incoming list and turns it into an EnumValue. Every other kind
 * wraps AppliedLensTimings, a second elapsed time and the current swipe state in a PromptInput.
 * All timings are read from the shared SwipeGestureSource at call time.
 */
package com.belrorix.camerakit.internal;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AppliedLensTimingMapper implements Function3 {
    /**
     * Selects the branch in apply; only 0 is special, and any other value takes the default
     * branch.
     */
    public final int kind;
    public final SwipeGestureSource gestureSource;

    public AppliedLensTimingMapper(SwipeGestureSource swipeGestureSource, int kind) {
        this.kind = kind;
        this.gestureSource = swipeGestureSource;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0: {
                // The list passed in is changed in place: the new pair is added to it before
                // conversion, so anyone holding the list sees the extra entry.
                List list = (List) obj;
                Preconditions.checkNotNull(list, "");
                Boolean flag = Boolean.FALSE;
                Long millis = this.gestureSource.elapsedTimer.elapsed(TimeUnit.MILLISECONDS);
                list.add(new kotlin.Pair(flag, millis));
                return EnumValue.fromList(list);
            }
            default: {
                AppliedLensTimings timings = (AppliedLensTimings) obj;
                Preconditions.checkNotNull(timings, "appliedLensTimings");
                SwipeGestureSource source = this.gestureSource;
                // Two separate timers are used: sourceType here and elapsedTimer for the kind-0
                // pair, both read in milliseconds.
                return new PromptInput(timings, source.sourceType.elapsed(TimeUnit.MILLISECONDS), source.swipeState.current());
            }
        }
    }
}
