package com.belrorix.camerakit.internal;

public interface ConstantsHolder {
    public static final BoundedPool SHARED_FACTORY = new BoundedPool(14);
    /** The error consumer that hands an error to the global error handler (Consumers kind 10). */
    public static final Consumers ERROR_HANDLER = new Consumers(10);
    /** The completion action that does nothing. */
    public static final EmptyHolder EMPTY_ACTION = new EmptyHolder();
}
