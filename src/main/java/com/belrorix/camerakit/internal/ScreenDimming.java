/*
 * Value type holding a single dimming flag, with equality, hash and text based only on that flag.
 */
package com.belrorix.camerakit.internal;

public final class ScreenDimming extends ErrorReporter2 {

    public final boolean dimmingEnabled;

    public ScreenDimming(boolean dimmingEnabled) {
        this.dimmingEnabled = dimmingEnabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenDimming)) {
            return false;
        }
        ScreenDimming that = (ScreenDimming) obj;
        return this.dimmingEnabled == that.dimmingEnabled;
    }

    public final int hashCode() {
        boolean z = this.dimmingEnabled;

        // Hash is 1 for true and 0 for false, which agrees with equals.
        return z ? 1 : 0;

    }

    public final String toString() {
        // The text is assembled from the prefix, the flag and a closing parenthesis.
        return io.sentry.n3.H(new StringBuilder("Screen(dimmingEnabled="), dimmingEnabled, ')');
    }
}
