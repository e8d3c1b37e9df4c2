/*
 * Two shared instances, both with a null exception, created at class load. When
 * UnsafeAccess.DISABLED is set, both stay null.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.CancellationException;

public final class CancellationHolder {
    public static CancellationHolder CANCELLED_TRUE;
    public static CancellationHolder NOT_CANCELLED_FALSE;
    public final CancellationException exception;

    static {
        if (UnsafeAccess.DISABLED) {
            NOT_CANCELLED_FALSE = CANCELLED_TRUE = null;
        } else {
            NOT_CANCELLED_FALSE = new CancellationHolder(null);
            CANCELLED_TRUE = new CancellationHolder(null);
        }
    }

    /**
     * Other instances can carry a specific CancellationException.
     */
    public CancellationHolder(CancellationException exception) {
        this.exception = exception;
    }
}
