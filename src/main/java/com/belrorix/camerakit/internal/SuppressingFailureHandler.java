/*
 * Attaches one throwable to another as suppressed. The platform method is used only when the API
 * level allows it.
 */
package com.belrorix.camerakit.internal;

public class SuppressingFailureHandler extends ThrowableUtils {

    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Integer version = Util.API_LEVEL;
        // Older platform versions fall back to the base implementation
        if (version != null && version.intValue() < 19) {
            super.addSuppressed(cause, exception);
            return;
        }
        // A null API level also ends up here and uses Throwable.addSuppressed directly.
        cause.addSuppressed(exception);
    }
}
