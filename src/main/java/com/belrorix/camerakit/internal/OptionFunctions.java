// The camera SDK's functions on a session's external options (touch wiring). Behaviour read from the call shape:
// TO_STATE turns the touch options into whether touches are supported.
package com.belrorix.camerakit.internal;

public final class OptionFunctions {
    /** Touch options to their touchSupported flag. */
    public static final Function3 TO_STATE = options -> ((TouchOptions) options).touchSupported;

    private OptionFunctions() {
    }
}
