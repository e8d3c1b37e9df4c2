/*
 * Throwable that carries a message and an integer kind; the kind only steers which locked accessor
 * fillInStackTrace calls.
 */
package com.belrorix.camerakit.internal;

public final class SwitchingThrowable extends Throwable {
    public final int kind;

    public SwitchingThrowable(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    // Skips capturing a stack trace.
    @Override
    public final Throwable fillInStackTrace() {
        // Every branch returns this same instance, so the kind never changes the result.
        switch (this.kind) {
            case 0:
                return this.selfForKindZero();
            case 1:
                return this.selfForKindOne();
            default:
                return this.selfForOtherKinds();
        }
    }

    /**
     * Synchronizes on this instance before returning it.
     */
    private synchronized Throwable selfForKindZero() {
        return this;
    }

    private synchronized Throwable selfForKindOne() {
        return this;
    }

    private synchronized Throwable selfForOtherKinds() {
        return this;
    }
}
