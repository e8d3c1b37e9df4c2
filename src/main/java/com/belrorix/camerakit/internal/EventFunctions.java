// The camera SDK's functions on the touch component's combined events. Behaviour read from the call shape:
// COMBINED turns the latest (touch state, touch view) pair into the view with whether it takes touches
// (Unit, before any option is set, counts as supported).
package com.belrorix.camerakit.internal;

public final class EventFunctions {
    /** (state, view) to (view, touch supported). */
    public static final Function3 COMBINED = value -> {
        Pair2 pair = (Pair2) value;
        return new Pair2(pair.second, !Boolean.FALSE.equals(pair.first));
    };

    private EventFunctions() {
    }
}
