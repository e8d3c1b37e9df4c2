// Stands for the SDK media player's load error action: what to do after a load error (its type) and
// the delay before a retry (-9223372036854775807, "unset", when there is none).
package com.belrorix.camerakit.internal;

public final class ErrorAction {
    public final int type;
    public final long retryDelayMs;
    public final int kind;

    public ErrorAction(int type, long retryDelayMs, int kind) {
        this.type = type;
        this.retryDelayMs = retryDelayMs;
        this.kind = kind;
    }
}
